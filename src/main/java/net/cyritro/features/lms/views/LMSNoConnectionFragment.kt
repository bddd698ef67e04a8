/*
 * Shows a no-connection dialog at the bottom of the screen, built from a view binding in
 * onCreateDialog and sized and placed in onStart. The host passes a retry callback through
 * setItemClickListener. The shared safe-click listener then either dismisses and calls it, or
 * finishes the host activity.
 */
package net.cyritro.features.lms.views

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import net.cyritro.R
import net.cyritro.databinding.LmsNoConnectionFragmentBinding
import net.cyritro.libuniversiacore.OnSafeClickListener

class LMSNoConnectionFragment: DialogFragment() {

    interface LMSNoConnectionClickListener {
        fun onRetryClick()
    }

    private var mBinding: LmsNoConnectionFragmentBinding? = null
    /**
     * This is lateinit with no default, so setItemClickListener must run before the retry button
     * is tapped, or reading it throws.
     */
    private lateinit var mLMSClickListener: LMSNoConnectionClickListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            mBinding = LmsNoConnectionFragmentBinding.inflate(layoutInflater)
            mBinding?.let { setContentView(it.root) }
            setupViews()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun setupViews() {
        mBinding?.llLmsAlertNoConnection?.visibility = View.VISIBLE

        mBinding?.btnNoConnectionRetry?.setOnCustomClickListener(mSafeClickListener)

        mBinding?.ivCloseNoConnection?.setOnClickListener(mSafeClickListener)
    }

    fun setItemClickListener(lmsClickListener: LMSNoConnectionClickListener) {
        mLMSClickListener = lmsClickListener
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.apply {
            // This runs after super.onStart has shown the dialog, so the window exists. The window
            // spans the screen width and wraps its content height.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomUpDialogAnimation)
        }
    }

    private val mSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when(v.id) {
                R.id.btnNoConnectionRetry -> {
                    // The dialog is dismissed before the host is told to retry. State loss is
                    // allowed so the dismissal does not throw once the host has saved its state.
                    this@LMSNoConnectionFragment.dismissAllowingStateLoss()
                    mLMSClickListener.onRetryClick()
                }
                else -> {
                    // Any other id, such as the close icon, finishes the whole host activity, not
                    // just the dialog.
                    activity?.finish()
                }
            }
        }
    }

    companion object {
        const val TAG = "LMSNoConnectionFragment"
    }
}
