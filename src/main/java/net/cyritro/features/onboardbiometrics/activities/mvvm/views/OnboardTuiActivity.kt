/*
 * Hosts the onboarding steps as fragments that take turns in one container, starting with the INIT
 * step as soon as the activity is created. Fragments move the flow along by calling navToFragment,
 * toggle the shared progress Loader through showLoader, and report failed requests through
 * showBiometricExceptionAlert. The companion properties are static, so data written by one step
 * can be read by the next. CoreActivity.tuiAlreadyExist is a second piece of shared state, written
 * through setTuiAlreadyExist.
 */
package net.cyritro.features.onboardbiometrics.activities.mvvm.views

import android.content.Intent
import android.os.Bundle

import net.cyritro.R
import net.cyritro.features.base.CoreActivity
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiBiometricsFragment
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiFinalFragment
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiInitFragment
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiResultFragment
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.network.responses.OnboardFinishResponse
import net.cyritro.network.responses.OnboardInfoResponse
import net.cyritro.network.responses.OnboardPhotoResponse
import net.cyritro.network.responses.OnboardStartResponse
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.views.Loader

class OnboardTuiActivity : CoreActivity() {

    // Fragment management
    enum class FragmentOBName {
        /**
         * Each value maps to exactly one fragment class in navToFragment, so a new value needs its
         * own branch there before it shows anything.
         */
        INIT, RESULT, FINISH, BIOMETRICS
    }

    companion object {
        /**
         * These live in the companion, so they belong to the process rather than to one activity
         * instance. Nothing in this class resets them, so values from an earlier pass remain until
         * they are overwritten.
         */
        var onboardStartData: OnboardStartResponse? = null
        var onboardPhotoData: OnboardPhotoResponse? = null
        var onboardInfoData: OnboardInfoResponse? = null
        var onboardFinishData: OnboardFinishResponse? = null
    }

    enum class BiometricExceptionOBEndpoints {
        /**
         * Passed with this activity to BiometricExceptionAlertCallback, so the alert's callback is
         * told which step's request failed.
         */
        GATHER, UPLOAD_TUI, FINISH
    }

    /**
     * Set in onCreate, so calling showLoader before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoader: Loader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.onboardtui_activity)
        mLoader = Loader(this)
        // This runs on every onCreate, including when savedInstanceState is non-null, so a
        // recreated activity shows INIT again.
        navToFragment(FragmentOBName.INIT)
    }

    fun setTuiAlreadyExist(mTuiAlreadyExist: Boolean) {
        CoreActivity.tuiAlreadyExist = mTuiAlreadyExist
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLog.d("OnboardTuiActivity", "Volviendo a la actividad....")
    }

    fun showLoader(isVisible: Boolean) {
        // Both branches return Unit. cancel is the hide path, so showLoader(false) closes the
        // loader.
        return if(isVisible) mLoader.show() else mLoader.cancel()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Routing through the dispatcher lets any registered OnBackPressedCallback take the back
        // event first.
        return onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Every call builds a new fragment instance and replaces the container's content. Because
     * nothing is added to the back stack, back does not return to the previous step. commit() is
     * asynchronous, so the new fragment appears after the current message finishes.
     */
    fun navToFragment(name: FragmentOBName?) {
        when (name) {
            FragmentOBName.INIT -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_from_right,  // enter
                        R.anim.slide_to_left // exit
                    )
                    .replace(R.id.container, OnboardTuiInitFragment()).commit()
            }
            FragmentOBName.FINISH -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_from_right,  // enter
                        R.anim.slide_to_left // exit
                    )
                    .replace(R.id.container, OnboardTuiFinalFragment()).commit()
            }

            FragmentOBName.BIOMETRICS -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_from_right,  // enter
                        R.anim.slide_to_left // exit
                    )
                    .replace(R.id.container, OnboardTuiBiometricsFragment()).commit()
            }

            FragmentOBName.RESULT -> {
                supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                R.anim.slide_from_right,  // enter
                R.anim.slide_to_left // exit
                )
                .replace(R.id.container, OnboardTuiResultFragment()).commit()
            }
        // A null name is a no-op, so callers can pass a nullable value without checking it first.
        null -> {

        }
        }
    }

    fun showBiometricExceptionAlert(message: String?, biometricExceptionOBEndpoints: BiometricExceptionOBEndpoints) {
        // Each step is a safe call, so a null from getInstance or from any builder step skips the
        // alert without an error.
        AlertManager.getInstance(this)?.getCustomAlert(AlertManager.AlertType.ERROR, BiometricExceptionAlertCallback(biometricExceptionOBEndpoints, this))
            ?.setDescText(message)?.create()
            ?.build()?.showAllowingStateLoss(supportFragmentManager.beginTransaction(), AppCrueAlert.TAG)
    }
}
