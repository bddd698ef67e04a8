/*
 * A non-cancellable dialog anchored to the bottom of the screen with a transparent window
 * background, reporting to one listener set through setCallbacks. The caller drives it: goSuccess
 * shows the success image and reports onSuccess one second later through runDeferredAction, while
 * goError shows the error image and reports onError at once. The cancel button only forwards
 * onCancel, and this code never dismisses the dialog itself.
 */
package net.cyritro.features.login.fingerprint

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import net.cyritro.databinding.FingerprintValidatorBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.us.R

/**
 * Bottom dialog shown while the finger to enrol is read: it shows whether the finger matched and, after the
 * success animation, tells the listener; cancel stops the enrolment.
 */
class ValidateFingerprintDialog : BaseDialogFragment() {

    private lateinit var mBinding: FingerprintValidatorBinding
    /**
     * Null until setCallbacks runs; every report uses ?., so a dialog without a listener reports
     * nothing.
     */
    private var mListener: ValidateFingerprintDialogListener? = null

    fun setCallbacks(listener: ValidateFingerprintDialogListener) {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A window feature has to be requested before the dialog's content is set, which happens
        // after this view is returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.inflate(inflater, net.cyritro.R.layout.fingerprint_validator, container, false)
        // dialog is null when the fragment is not shown as a dialog, and the window settings are
        // then skipped.
        dialog?.window?.run {
            // The window is full width, as tall as its content and placed at the bottom of the
            // screen.
            attributes = attributes.apply { gravity = Gravity.BOTTOM }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // The title string comes from the imported app R, while the layout comes from
        // net.cyritro.R.
        mBinding.fingerprintDialogTitle.text = getString(R.string.SETTINGS_FINGERPRINT)
        mBinding.btnFingerprintDialogCancel.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                mListener?.onCancel()
            }
        })
        return mBinding.root
    }

    /** The finger matched: the success animation plays, then the listener hears onSuccess. */
    fun goSuccess() {
        // The error image is hidden first so that a success after goError shows only the success
        // image.
        mBinding.imgVerifyFingerprintError.visibility = View.INVISIBLE
        mBinding.imgVerifyFingerprintSuccess.visibility = View.VISIBLE
        mBinding.imgVerifyFingerprintSuccess.playAnimation()
        // onSuccess fires SUCCESS_DELAY_MS (1000 ms) after the animation starts. The posted
        // runnable keeps this dialog until then and reads whatever listener is set at that moment.
        Handler(Looper.getMainLooper()).postDelayed({ runDeferredAction(this) }, SUCCESS_DELAY_MS)
    }

    /** The finger did not match: the error animation plays and the dialog waits for another finger. */
    fun goError() {
        mBinding.imgVerifyFingerprintSuccess.visibility = View.INVISIBLE
        mBinding.imgVerifyFingerprintError.visibility = View.VISIBLE
        mBinding.imgVerifyFingerprintError.playAnimation()
        // onError reaches the listener immediately, with no delay.
        mListener?.onError()
    }

    interface ValidateFingerprintDialogListener {
        fun onCancel()
        fun onSuccess()
        fun onError()
    }

    companion object {
        /**
         * Milliseconds between the start of the success animation and onSuccess.
         */
        const val SUCCESS_DELAY_MS = 1000L

        @JvmStatic
        fun runDeferredAction(dialog: ValidateFingerprintDialog) {
            dialog.mListener?.onSuccess()
        }
    }
}
