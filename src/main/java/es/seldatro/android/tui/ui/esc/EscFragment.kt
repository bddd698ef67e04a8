/*
 * Abstract base fragment that builds and runs an ESCAcceptTermsTask from its own context, the
 * global untrusted-server setting and a caller's listener, logging instead of throwing any
 * exception raised by execute.
 */
package es.seldatro.android.tui.ui.esc

import androidx.fragment.app.Fragment

import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.tui.network.task.ESCAcceptTermsTask

import timber.log.Timber

abstract class EscFragment : Fragment() {

    private var txtDialog: String = ""

    private fun getAllowUntrustedServer() = CommonsBase.isAllowUntrustedServerEnabled()

    fun acceptTerms(listener: ESCAcceptTermsTask.Listener) {
        // requireContext() runs before the try, so calling this on an unattached fragment throws
        // here rather than being logged.
        val task = ESCAcceptTermsTask.Builder()
            .context(requireContext())
            .allowUntrustedServer(getAllowUntrustedServer())
            .listener(listener)
            .build()
        try {
            task.execute()
        } catch (e: Exception) {
            Timber.e("Excepción al AcceptTerms", e)
        }
    }

    fun setTxtDialog(txtDialog: String) {
        this.txtDialog = txtDialog
    }

}
