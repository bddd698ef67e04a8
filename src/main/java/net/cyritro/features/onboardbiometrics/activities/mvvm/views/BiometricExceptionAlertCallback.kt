package net.cyritro.features.onboardbiometrics.activities.mvvm.views

import net.cyritro.libuniversiacore.AppCrueAlert

/**
 * Accepting a refusal of the biometric check: a failed check (GATHER) starts the onboarding again,
 * a refused photo (UPLOAD_TUI) leaves the user on the photo screen to choose another, and a
 * refused card (FINISH) goes back to the photo screen.
 */
class BiometricExceptionAlertCallback(
    private val endpoint: OnboardTuiActivity.BiometricExceptionOBEndpoints,
    private val activity: OnboardTuiActivity
) : AppCrueAlert.AppCrueAlertListener {

    override fun onAccept() {
        when (endpoint) {
            OnboardTuiActivity.BiometricExceptionOBEndpoints.GATHER -> activity.navToFragment(OnboardTuiActivity.FragmentOBName.INIT)
            OnboardTuiActivity.BiometricExceptionOBEndpoints.UPLOAD_TUI -> {}
            OnboardTuiActivity.BiometricExceptionOBEndpoints.FINISH -> activity.navToFragment(OnboardTuiActivity.FragmentOBName.FINISH)
        }
    }

    override fun onCancel() {
        onAccept()
    }

    override fun onCustomButtonClicked() {}
}
