/*
 * Shows an error bottom sheet with a title, a message, an icon and two buttons. What the buttons
 * do depends on which optional callbacks the constructor received. onCreateView inflates the view
 * binding. onViewCreated fills the texts and icon and attaches ErrorBottomSheetClickListener
 * instances built with integer codes, and the companion handlers are reached through those
 * listeners. The handlers log an analytics event on MainVtuiActivity, run a stored callback and
 * dismiss the sheet. The binding exists only from onCreateView on, so every setter here must run
 * after it.
 */
package es.seldatro.android.tui.ui.views.error

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.DialogError2buttonsBottomSheetFragmentBinding
import es.seldatro.android.tui.ui.MainVtuiActivity
import errors.clicks.ErrorBottomSheetClickListener

class Error2ButtonsBottomSheetDialogFragment(
    private val title:String?,
    private val textButton:String,
    private val text: String?,
    private val drawable: Drawable?,
    private val superiorButtonFunc: (() -> Unit?)?,
    private val inferiorButtonFunc: (() -> Unit?)?
): BottomSheetDialogFragment(){

    private var _binding : DialogError2buttonsBottomSheetFragmentBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView assigns the binding throws
     * NullPointerException.
     */
    private val binding get() = _binding!!



    private fun setIcon(icon: Drawable?) {
        // Tints the icon with colorPrimary from the activity theme; a null icon skips the tint and
        // clears the image view.
        icon?.setTint(resources.getColor(R.color.colorPrimary, requireActivity().theme))
        binding.ivError.setImageDrawable(icon)
    }

    /**
     * One listener serves both the Cancelar button and the close icon, so the two behave the same.
     */
    private fun setInferiorButtonFunction(onClickListener: View.OnClickListener) {
        binding.btCancelar.setOnClickListener(onClickListener)
        binding.ivCerrarDialogError.setOnClickListener(onClickListener)
    }

    private fun setSuperiorButtonFunction(onClickListener: View.OnClickListener) {
        binding.btSuperior.setOnClickListener(onClickListener)
    }

    private fun setTexts(title: String?, text: String?, buttonText: String) {
        // A null or empty title falls back to R.string.error_title; for example, a title of ""
        // shows that resource string.
        val textTitle = title.let {
            if (it.isNullOrEmpty()) {
                this.getString(R.string.error_title)
            } else {
                it
            }
        }
        binding.tvErrorTitle.text = textTitle
        binding.tvErrorText.text = text
        binding.btSuperior.text = buttonText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stops a tap outside the sheet from dismissing it; the safe call does nothing when no
        // dialog exists.
        dialog?.setCanceledOnTouchOutside(false)
        _binding = DialogError2buttonsBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnClose = view.findViewById<ImageView>(R.id.iv_cerrar_dialog_error)
        // This code-0 listener does not last, because setInferiorButtonFunction below sets a
        // listener on the same close icon again and replaces it.
        btnClose.setOnClickListener(ErrorBottomSheetClickListener(this, 0))
        setTexts(title, text, textButton)
        // Without a supplied drawable the default ic_error_dialog is used, or null if the fragment
        // has no context.
        if (drawable != null)
            setIcon(drawable)
        else
            setIcon(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_error_dialog) })
        val deleteClickListener = ErrorBottomSheetClickListener(this, 1)
        val cancelarOrCerrarClickListener = ErrorBottomSheetClickListener(this, 2)
        val cancelarClickLister = ErrorBottomSheetClickListener(this, 3)
        val cerrarClickListener = ErrorBottomSheetClickListener(this, 4)
        // Picks code 1 when a superior callback exists and 2 otherwise; the inferior side picks 3
        // or 4 in the same way.
        setSuperiorButtonFunction(if (superiorButtonFunc != null) deleteClickListener else cancelarOrCerrarClickListener)
        setInferiorButtonFunction(if (inferiorButtonFunc != null) cancelarClickLister else cerrarClickListener)
    }

    /** The sheet's click handlers, reached through ErrorBottomSheetClickListener. */
    companion object {
        /**
         * Each handler casts the host to MainVtuiActivity, so hosting the sheet in any other
         * activity throws ClassCastException.
         */
        @JvmStatic
        fun closeClick(fragment: Error2ButtonsBottomSheetDialogFragment, view: View) {
            (fragment.requireActivity() as MainVtuiActivity).eventoClickAnalytics("cerrar")
            fragment.dismiss()
        }

        /**
         * Logs the button text, runs the superior callback if there is one, then dismisses.
         */
        @JvmStatic
        fun superiorButtonClick(fragment: Error2ButtonsBottomSheetDialogFragment, view: View) {
            (fragment.requireActivity() as MainVtuiActivity).eventoClickAnalytics(fragment.textButton)
            fragment.superiorButtonFunc?.invoke()
            fragment.dismiss()
        }

        /**
         * Logs the same event as superiorButtonClick but dismisses without running any callback.
         */
        @JvmStatic
        fun textButtonClick(fragment: Error2ButtonsBottomSheetDialogFragment, view: View) {
            (fragment.requireActivity() as MainVtuiActivity).eventoClickAnalytics(fragment.textButton)
            fragment.dismiss()
        }

        /**
         * Only runs the inferior callback, with no analytics and no dismiss, so the sheet stays
         * open unless the callback closes it.
         */
        @JvmStatic
        fun inferiorButtonClick(fragment: Error2ButtonsBottomSheetDialogFragment, view: View) {
            fragment.inferiorButtonFunc?.invoke()
        }

        /**
         * Dismisses with no analytics event and no callback.
         */
        @JvmStatic
        fun dismissClick(fragment: Error2ButtonsBottomSheetDialogFragment, view: View) {
            fragment.dismiss()
        }
    }
}
