/*
 * Shows the fingerprint login prompt as a non-cancelable dialog at the bottom of the screen, with
 * success and error animations that the host drives. onAttach keeps the host LoginActivity.
 * onCreateView inflates the binding, sets up the window, title and cancel button, and logs a
 * screen view. The host calls goSuccessFulAnimation or goErrorAnimation with an animator listener
 * to follow playback, and resetAnimation to rewind both views. Tapping cancel opens a warning
 * alert whose buttons go to a listener built around this dialog, and also logs a cancel click.
 */
package net.cyritro.features.login.fingerprint

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import net.cyritro.databinding.FingerprintLoginBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.features.login.activities.mvvm.view.LoginActivity
import net.cyritro.features.login.analytics.AnalyticsLogin
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.us.R
import net.cyritro.utils.alerts.AlertManager

class LoginFingerprintDialog : BaseDialogFragment() {

    private var mActivity: LoginActivity? = null
    private lateinit var mBinding: FingerprintLoginBinding
    internal lateinit var mAlertDialogListener : AppCrueAlert.AppCrueAlertListener
    internal lateinit var mAlertLogoutUser: AppCrueAlert

    companion object {
        const val LOGIN_DIALOG_FRAGMENT_TAG = "LoginFingerprintAuthenticationFragment"
    }


    /**
     * Hides the success view, shows the error view and plays its frames 110 to 238 at 1.5 times
     * speed. At least one listener is needed, since listener[0] is read directly, and only that
     * first one is attached. Listeners are added, not replaced, so each call adds another listener
     * to the same view.
     */
    fun goErrorAnimation(vararg listener: Animator.AnimatorListener) {
        mBinding.imgVerifyFingerprintSuccess.visibility = View.INVISIBLE
        mBinding.imgVerifyFingerprintError.visibility = View.VISIBLE
        mBinding.imgVerifyFingerprintError.setMinAndMaxFrame(110, 238)
        mBinding.imgVerifyFingerprintError.speed = 1.5f
        mBinding.imgVerifyFingerprintError.addAnimatorListener(listener[0])
        mBinding.imgVerifyFingerprintError.playAnimation()
    }

    /**
     * Same steps as goErrorAnimation with the two views swapped.
     */
    fun goSuccessFulAnimation(vararg listener: Animator.AnimatorListener) {
        mBinding.imgVerifyFingerprintSuccess.visibility = View.VISIBLE
        mBinding.imgVerifyFingerprintError.visibility = View.INVISIBLE
        mBinding.imgVerifyFingerprintSuccess.setMinAndMaxFrame(110, 238)
        mBinding.imgVerifyFingerprintSuccess.speed = 1.5f
        mBinding.imgVerifyFingerprintSuccess.addAnimatorListener(listener[0])
        mBinding.imgVerifyFingerprintSuccess.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off cancelable stops back presses and outside taps from closing the dialog, so
        // leaving goes through the cancel button and its alert.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.inflate(inflater, net.cyritro.R.layout.fingerprint_login,
                container, false)

        dialog?.apply {
            setContentView(net.cyritro.R.layout.fingerprint_login)

            window?.run {
                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM
                    windowAnimations = net.cyritro.R.style.DialogTheme
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            mBinding.fingerprintDialogTitle.text = String.format("%s%s%s", mActivity?.resources?.getString(R.string.LOGIN_TOUCH_AUTHENTICATION_LOGIN), " ", mActivity?.resources?.getString(net.cyritro.R.string.appcrue_name))
            mBinding.btnFingerprintDialogCancel.setOnClickListener(mClickListener)
        }

        // Both animations start parked at frame 100, before the 110 to 238 range that either play
        // call uses.
        mBinding.imgVerifyFingerprintSuccess.setFrame(100)
        mBinding.imgVerifyFingerprintError.setFrame(100)
        setupAnalytics()
        return mBinding.root
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LoginActivity or this cast throws. The title strings and the alert's
        // fragment transaction are both read through this field.
        mActivity = activity as LoginActivity?
    }

    /**
     * Sets both views' progress to 0 without changing their visibility, frame range or attached
     * listeners.
     */
    fun resetAnimation() {
        mBinding.imgVerifyFingerprintError.progress = 0f
        mBinding.imgVerifyFingerprintSuccess.progress = 0f
    }

    private fun setupAnalytics() {
        logAnalyticsNew(AnalyticsLogin.paramsScreenViewLoginFinger, "screen_view")
    }

    fun setLoginCancelAlertCallbacks(alertListener : AppCrueAlert.AppCrueAlertListener) {
        this@LoginFingerprintDialog.mAlertDialogListener = alertListener
    }

    private val mClickListener = object : OnSafeClickListener(){
        override fun onSafeClick(v: View) {
            when(v.id) {
                net.cyritro.R.id.btnFingerprintDialogCancel -> {
                    showCancelFingerPrintAlert()
                    logCancelAnalytics()
                }
            }
        }

        private fun showCancelFingerPrintAlert() {
            // Without an alert manager no alert is shown
            val builder =  AlertManager.getInstance(activity)?.getCustomAlert(
                AlertManager.AlertType.WARNING,
                ShowCancelFingerPrintAlertListener(this@LoginFingerprintDialog)
            )
                ?.setButtonOkText(getString(R.string.BTN_ACCEPT))
                ?.setButtonCancelText(getString(R.string.BTN_CANCEL))
                ?.setDescText(getString(R.string.FINGERPRINT_DISSASOC))
                ?.create() ?: return

            // The built alert is kept in mAlertLogoutUser. It is shown on a new transaction from
            // the host activity, with state loss allowed so showing it after saved state does not
            // throw.
            mAlertLogoutUser = builder.build()
            mAlertLogoutUser.showAllowingStateLoss(
                mActivity?.supportFragmentManager?.beginTransaction(),
                AppCrueAlert.TAG
            )

        }

        private fun logCancelAnalytics() {
            logAnalyticsNew(AnalyticsLogin.paramsCancelLoginFinger, "event_click")
        }
    }

}
