/*
 * Shows a non-cancelable error bottom sheet with a title, a message, an optional icon, a close
 * icon and one contact button. onCreateDialog blocks cancelling by back press and by outside tap.
 * onCreateView inflates the layout, and onViewCreated fills the texts and icon and wires
 * ErrorContactarClickListener instances built with integer codes. Through those listeners the
 * companion handlers are reached. They log to MainVtuiActivity analytics and then dismiss the
 * sheet, finish the activity or run the supplied callback.
 */
package es.seldatro.android.tui.ui.views.error

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.seldatro.android.tui.R
import es.seldatro.android.tui.ui.MainVtuiActivity
import errors.clicks.ErrorContactarClickListener

/**
 * closeFuncDismiss chooses which listener code the close icon receives.
 */
class ErrorContactarBottomSheetDialogFragment(
    val title:String?,
    val text: String?,
    val drawable: Drawable?,
    private val buttonText: String,
    private val buttonFunc: (() -> Unit?)?,
    private val closeFuncDismiss: Boolean
): BottomSheetDialogFragment(){

    /**
     * Tints with the theme's colorPrimary; the safe call skips setting the image if the layout has
     * no iv_warning.
     */
    private fun setIcon(view: View, drawable: Drawable) {
        drawable.setTint(resources.getColor(R.color.colorPrimary, requireActivity().theme))
        view.findViewById<ImageView>(R.id.iv_warning)?.setImageDrawable(drawable)
    }

    private fun setTexts(view: View, title: String?, text: String?, buttonText: String) {
        // A null or empty title shows R.string.error_title instead.
        val textTitle = title.let {
            if (it.isNullOrEmpty()) {
                this.getString(R.string.error_title)
            } else {
                it
            }
        }
        val tvTitle = view.findViewById<TextView>(R.id.tv_error_title)
        tvTitle?.text = textTitle

        val tvText= view.findViewById<TextView>(R.id.tv_error_text)
        tvText?.text = text

        view.findViewById<Button>(R.id.bt_contactar)?.text = buttonText
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // setCancelable(false) stops the back button from closing the sheet, so leaving it depends
        // on the click handlers.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_error_contactar_bottom_sheet_fragment,container,false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnClose = view.findViewById<ImageView>(R.id.iv_cerrar_dialog)
        val deleteClickListenerClose = ErrorContactarClickListener(this, 0)

        val deleteClickListenerFinish = ErrorContactarClickListener(this, 1)
        // Code 0 is used when closeFuncDismiss is true, code 1 otherwise.
        if (closeFuncDismiss)
            btnClose.setOnClickListener(deleteClickListenerClose)
        else
            btnClose.setOnClickListener(deleteClickListenerFinish)

        val btnContactar = view.findViewById<Button>(R.id.bt_contactar)
        val deleteClickListenerContact = ErrorContactarClickListener(this, 2)
        btnContactar.setOnClickListener(deleteClickListenerContact)

        setTexts(view, title, text, buttonText)
        // Without a drawable, the icon declared in the layout stays as it is.
        drawable?.let { setIcon(view, it) }
    }

    /** The sheet's click handlers, reached through ErrorContactarClickListener. */
    companion object {
        /**
         * Each handler casts the host to MainVtuiActivity, so another host activity throws
         * ClassCastException.
         */
        @JvmStatic
        fun closeClick(fragment: ErrorContactarBottomSheetDialogFragment, view: View) {
            (fragment.requireActivity() as MainVtuiActivity).eventoClickAnalytics("cerrar")
            fragment.dismiss()
        }

        /**
         * Finishes the host activity instead of dismissing the sheet.
         */
        @JvmStatic
        fun finishClick(fragment: ErrorContactarBottomSheetDialogFragment, view: View) {
            (fragment.requireActivity() as MainVtuiActivity).eventoClickAnalytics("cerrar")
            (fragment.requireActivity() as MainVtuiActivity).finish()
        }

        @JvmStatic
        fun contactClick(fragment: ErrorContactarBottomSheetDialogFragment, view: View) {
            // Both branches log contact_click. With no callback the sheet is dismissed; otherwise
            // the callback runs and this handler leaves the sheet open.
            if (fragment.buttonFunc == null){
                (fragment.requireActivity() as MainVtuiActivity).eventoPersonalizadoAnalytics("contact_click")
                fragment.dismiss()
            }
            else{
                (fragment.requireActivity() as MainVtuiActivity).eventoPersonalizadoAnalytics("contact_click")
                // The smart cast to non-null works because buttonFunc is a private val checked
                // just above.
                fragment.buttonFunc.invoke()
            }
        }
    }
}
