package es.seldatro.android.tui.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.ViewFilterButtonBinding

/**
 * This class allows you to easily create a filter button by inflating it via XML.
 *
 * The following custom properties are allowed:
 *      textFilterButton : sets a string for the interior text
 *      iconFilterButton : sets a drawable for the interior icon
 *      filterButtonState : sets the state of the object, between default, pressed or disabled
 */
class FilterButton : ConstraintLayout {

    /**
     * Null only until the constructor inflates the layout; the getter throws if it is read before
     * that.
     */
    private var _binding: ViewFilterButtonBinding? = null
    private val binding get() = _binding!!

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflate first, because construirAspecto and configurarImagenBoton both go through
        // binding.
        _binding = ViewFilterButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // This array is used only for the icon. The finally block recycles it even if applying the
        // attributes throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FilterButton,
            0,
            0
        )

        try {
            // With no attrs, no state look, icon or text is applied, so the inflated layout's own
            // values stay.
            attrs?.let {
                context.obtainStyledAttributes(attrs, R.styleable.FilterButton).apply {
                    // The XML state is an int matched against State ordinals. 0 or a missing value
                    // gives the default look.
                    construirAspecto(getInt(R.styleable.FilterButton_filterButtonState, 0), context)
                    configurarImagenBoton(typedArray)
                    binding.tvFilterButton.text =
                        getString(R.styleable.FilterButton_textFilterButton) ?: "Texto"
                }.recycle()
            }
        } finally {
            typedArray.recycle()
        }
    }

    var filterButtonState = State.DEFAULT

        /**
         * Setting the state of the FilterButton by its value:
         *      1: PRESSED.
         *      2: DISABLED.
         *      Otherwise: DEFAULT.
         */
        get () = field

        set(value) {
            field = value
            // Every assignment redraws the look, even when the value does not change.
            this.construirAspecto(value.ordinal, context)
        }

    /**
     * Sets the icon or image that will be displayed for the FilterButton
     */
    fun setIcon(drawable: Drawable) {
        binding.ivIconFilterButton.setImageDrawable(drawable)
    }

    /**
     * Sets the click listener on the FilterButton container
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // The listener is attached to the inner container, so only clicks that land on it trigger
        // the callback.
        binding.clFilterButtonContainer.setOnClickListener(onClickListener)
    }

    /**
     * Adds text to TextView inside the FilterButton
     */
    fun setText(text: String) {
        binding.tvFilterButton.text = text
    }

    private fun configurarImagenBoton(typedArray: TypedArray) {
        val icono = typedArray.getDrawable(R.styleable.FilterButton_iconFilterButton)

        if(icono != null) {
            binding.ivIconFilterButton.setImageDrawable(icono)
        } else {
            binding.ivIconFilterButton.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_help)
            )
        }
    }

    /**
     * Any estado other than the PRESSED or DISABLED ordinal keeps the default values set below.
     */
    private fun construirAspecto(estado: Int, context: Context) {
        var drawable = R.drawable.filter_button
        var fill = R.color.colorActionAlternativeDefault
        var textColor = R.color.colorActionAlternativeDefault
        var hasElevation = 3f
        var opacidad = View.GONE

        when (estado) {
            State.PRESSED.ordinal -> {
                drawable = R.drawable.filter_button_pressed
                fill = R.color.colorActionAlternativeDefault
                textColor = R.color.colorActionAlternativeDefault
                hasElevation = 0f
                // Pressed drops the elevation to 0 and shows the overlay icon. Every other state
                // hides the overlay.
                opacidad = View.VISIBLE
            }

            State.DISABLED.ordinal -> {
                fill = R.color.colorIconDisabled
                textColor = R.color.colorTextDisabled
                drawable = R.drawable.filter_button
            }

            else -> drawable = R.drawable.filter_button
        }

        binding.clFilterButtonContainer.setBackgroundResource(drawable)

        binding.clFilterButtonContainer.elevation = hasElevation
        binding.ivIconFilterButtonPressed.visibility = opacidad

        // SRC_IN keeps the icon's alpha shape and replaces its colours with fill.
        binding.ivIconFilterButton.setColorFilter(
            ContextCompat.getColor(context, fill),
            PorterDuff.Mode.SRC_IN
        )

        binding.tvFilterButton.setTextColor(ContextCompat.getColor(context, textColor))
    }

    /**
     * construirAspecto compares ordinals, not state. Reordering the entries changes which XML
     * value maps to which look.
     */
    enum class State(val state: Int) {
        DEFAULT(0),
        PRESSED(1),
        DISABLED(2)
    }
}
