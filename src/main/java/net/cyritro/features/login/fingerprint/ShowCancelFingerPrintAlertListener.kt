package net.cyritro.features.login.fingerprint

import net.cyritro.libuniversiacore.AppCrueAlert

/** The cancel alert of the fingerprint login hands its answer on to the login screen's listener. */
class ShowCancelFingerPrintAlertListener(private val dialog: LoginFingerprintDialog) :
    AppCrueAlert.AppCrueAlertListener {

    override fun onAccept() {
        dialog.mAlertDialogListener.onAccept()
    }

    override fun onCancel() {
        dialog.mAlertDialogListener.onCancel()
    }

    override fun onCustomButtonClicked() {
        dialog.mAlertDialogListener.onCustomButtonClicked()
    }
}
