/*
 * Shows and hides a message card inside a given root view, not in a separate window. A builder
 * fills in one instance with a title, a message, an icon level, a progress flag and up to three
 * button listeners. mostrarMensaje first hides the card and reports false to the visibility
 * listener. It then makes the card visible, applies fonts, text, icon, buttons and progress bar,
 * and reports true. Each shown button hides the card before calling its own listener.
 */
package es.seldatro.android.commons.utils.view

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.utils.R
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider

import timber.log.Timber

/**
 * Because the constructor is private, instances come only from Builder. rootView must contain the
 * card, text, icon and button ids looked up below, because those lookups are assigned to non-null
 * types and a missing one throws; only the progress bar lookup is optional.
 */
class MensajeModal private constructor(private val rootView: View) {

    /**
     * INFO_NONE hides the icon; the other four levels each pick an Android system dialog icon and
     * a background colour from this module's resources in setupIcon.
     */
    enum class INFO_LEVEL {
        INFO_NONE, INFO_ERROR, INFO_OK, INFO_NORMAL, INFO_WARNING
    }

    /**
     * Null and empty are treated alike: in both cases setupTitle and setupMessage hide the
     * matching text view.
     */
    private var message: String? = null
    private var title: String? = null

    private var onVisibleListener : MensajeModal.OnVisibleListener? = null
    /**
     * A null listener hides its button; a non-null one shows the button and is wrapped so that the
     * card is hidden first.
     */
    private var acceptOnClickListener: View.OnClickListener? = null
    private var cancelOnClickListener: View.OnClickListener? = null
    private var helpOnClickListener: View.OnClickListener? = null
    private var infoLevel: INFO_LEVEL = INFO_LEVEL.INFO_NONE

    private var showProgress:Boolean = false

    /**
     * Each setter writes straight into the single MensajeModal created with the builder and
     * returns the builder for chaining. build returns that same instance, so setter calls made
     * after build still change the built modal.
     */
    class Builder(val rootView: View) {
        val objeto: MensajeModal = MensajeModal(rootView)

        /**
         * The string id is resolved at once through the root view's resources, so the text is
         * fixed when the setter is called.
         */
        fun setMessage(value: Int): Builder {
            objeto.message = rootView.resources.getString(value)

            return this
        }

        fun setTitle(value: Int): Builder {
            objeto.title = rootView.resources.getString(value)
            return this
        }

        fun setMessage(value: String?): Builder {
            objeto.message = value
            return this
        }

        fun setTitle(value: String?): Builder {
            objeto.title = value
            return this
        }

        fun build(): MensajeModal {
            return objeto
        }

        fun setAcceptOnClickListener(value: View.OnClickListener?): Builder {
            objeto.acceptOnClickListener = value
            return this
        }

        fun setCancelOnClickListener(value: View.OnClickListener?): Builder {
            objeto.cancelOnClickListener = value
            return this
        }

        fun setHelpOnClickListenerer(value: View.OnClickListener?): Builder {
            objeto.helpOnClickListener = value
            return this
        }

        fun setInfoLevel(value: INFO_LEVEL): Builder {
            objeto.infoLevel = value
            return this
        }

        /**
         * Unlike the other listener setters, this one takes a non-null value, so the visibility
         * listener cannot be cleared through the builder.
         */
        fun setOnVisibleListener(value: MensajeModal.OnVisibleListener): Builder {
            objeto.onVisibleListener = value
            return this
        }
        fun setShowProgress(value: Boolean):Builder{
            objeto.showProgress = value
            return this
        }
    }

    private fun setupAcceptButton() {
        val button: Button = rootView
            .findViewById(R.id.buttonAceptar)

        button.visibility = if (acceptOnClickListener != null) View.VISIBLE else View.GONE
        // When the listener is null, no click handler is set, so a handler from an earlier showing
        // stays on the hidden button.
        if (acceptOnClickListener != null) {
            button.setOnClickListener { view: View ->
                rootView.findViewById<View>(R.id.frameCardViewMessage)
                    .visibility = View.GONE
                // The card is hidden directly here, not through ocultarMensaje, so
                // onVisibleListener is not told false on a button click. Hiding before the
                // listener runs means a listener that calls mostrarMensaje again leaves the new
                // message visible.
                acceptOnClickListener!!.onClick(view)
            }
        }
        // Text colour and rounded background are applied whether the button is shown or hidden.
        button.setTextColor(Color.WHITE)
        button.background = DrawableUtils.getDrawableRoundedButton(rootView.context)
    }

    /**
     * Same pattern as the accept button, applied to the cancel button and its listener.
     */
    private fun setupCancelButton() {
        val button: Button = rootView
            .findViewById(R.id.buttonCancelar)
        button.visibility = if (cancelOnClickListener != null) View.VISIBLE else View.GONE
        if (cancelOnClickListener != null) {
            button.setOnClickListener { view: View ->
                rootView.findViewById<View>(R.id.frameCardViewMessage)
                    .visibility = View.GONE
                cancelOnClickListener!!.onClick(view)
            }
        }
        button.setTextColor(Color.WHITE)
        button.background = DrawableUtils.getDrawableRoundedButton(rootView.context)
    }

    /**
     * Same pattern as the accept button, applied to the help button and its listener.
     */
    private fun setupHelpButton() {
        val button: Button = rootView
            .findViewById(R.id.buttonAyuda)
        button.visibility = if (helpOnClickListener != null) View.VISIBLE else View.GONE
        if (helpOnClickListener != null) {
            button.setOnClickListener { view: View ->
                rootView.findViewById<View>(R.id.frameCardViewMessage)
                    .visibility = View.GONE
                helpOnClickListener!!.onClick(view)
            }
        }
        button.setTextColor(Color.WHITE)
        button.background = DrawableUtils.getDrawableRoundedButton(rootView.context)
    }

    private fun setupIcon() {
        val imageView: ImageView = rootView
            .findViewById(R.id.imageViewIcon)
        // Example: INFO_WARNING shows the icon with the system alert drawable on
        // warning_background. INFO_NONE hides it and falls to the empty else branch, which leaves
        // the previous image and colour in place.
        imageView.visibility = if (infoLevel != INFO_LEVEL.INFO_NONE) View.VISIBLE else View.GONE
        when (infoLevel) {
            INFO_LEVEL.INFO_ERROR -> {
                imageView.setImageResource(android.R.drawable.ic_dialog_alert)
                imageView
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            imageView.context,
                            R.color.error_background
                        )
                    )
            }
            INFO_LEVEL.INFO_OK -> {
                imageView.setImageResource(android.R.drawable.ic_dialog_info)
                imageView
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            imageView.context,
                            R.color.ok_background
                        )
                    )
            }
            INFO_LEVEL.INFO_NORMAL -> {
                imageView.setImageResource(android.R.drawable.ic_dialog_info)
                imageView
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            imageView.context,
                            R.color.info_background
                        )
                    )
            }
            INFO_LEVEL.INFO_WARNING -> {
                imageView.setImageResource(android.R.drawable.ic_dialog_alert)
                imageView
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            imageView.context,
                            R.color.warning_background
                        )
                    )
            }
            else -> {}
        }
    }

    private fun setupMessage() {
        val textView: TextView = rootView
            .findViewById(R.id.textViewMessage)
        if (thereIsMessage()) {
            textView.visibility = View.VISIBLE
            textView.text = message
            // Linkify.ALL turns web addresses, emails, phone numbers and similar text into link
            // spans, and LinkMovementMethod makes those spans respond to taps.
            Linkify.addLinks(textView, Linkify.ALL)
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            textView.visibility = View.GONE
        }
    }

    private fun setupProgressBar(){
        // Unlike the other views, the progress bar is optional: if the layout lacks it, this step
        // is skipped instead of throwing.
        val progressBar:View? = rootView.findViewById<ProgressBar?>(R.id.progressBarLoading)
        if ( progressBar != null ){
            progressBar.visibility = if ( this.showProgress) View.VISIBLE else View.GONE
        }
    }

    private fun setupTitle() {
        val textView: TextView = rootView
            .findViewById(R.id.textViewTitle)
        if (thereIsTitle()) {
            textView.visibility = View.VISIBLE
            textView.text = title
        } else {
            textView.visibility = View.GONE
        }
    }

    private fun showMessage() {
        this.rootView
            .findViewById<View>(R.id.frameCardViewMessage)
            .visibility = View.VISIBLE
        // Any exception raised while overriding fonts is only logged as a warning, so the
        // remaining setup steps still run.
        try {
            TypeFaceProvider.overrideFonts(
                this.rootView.context,
                this.rootView.findViewById(R.id.layoutMessage),
                CommonsBase.getTypeFaceProvider().fontRegular
            )
        } catch (e : Exception) {
            Timber.w("No se ha podido aplicar las fuentes")
        }

        // Each step reads the fields at call time, so changing a value through the builder and
        // calling mostrarMensaje again shows the new value.
        setupTitle()
        setupMessage()
        setupIcon()
        setupAcceptButton()
        setupCancelButton()
        setupHelpButton()
        setupProgressBar()

        // True is reported only after every view has been configured.
        if ( this.onVisibleListener != null){
            this.onVisibleListener!!.onVisible(true)
        }

    }

    /**
     * Example: null and "" both return false, but a single space returns true, because
     * isNullOrEmpty does not trim.
     */
    private fun thereIsMessage(): Boolean {
        return !message.isNullOrEmpty()
    }

    private fun thereIsTitle(): Boolean {
        return !title.isNullOrEmpty()
    }

    fun mostrarMensaje() {
        // Hiding first means the listener always gets false and then true, even if the card was
        // already visible or never shown.
        ocultarMensaje()
        showMessage()
    }

    fun ocultarMensaje() {
        val view  = rootView
            .findViewById<View>(R.id.frameCardViewMessage)
        // The check only skips a redundant write; the listener below is notified either way.
        if (view.visibility != View.GONE){
            view.visibility = View.GONE
        }
        if ( this.onVisibleListener != null){
            this.onVisibleListener!!.onVisible(false)
        }
    }

    /**
     * As a fun interface it can be passed as a lambda. It receives true after a showing and false
     * on every call to ocultarMensaje.
     */
    fun interface OnVisibleListener{
        fun onVisible(value:Boolean)
    }
}
