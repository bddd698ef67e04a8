/*
 * A circular button view that inflates its own layout and styles it from the CircleButton XML
 * attributes: an icon drawable, an icon tint and a background color. When no attributes are given,
 * the layout keeps its own defaults. Click listeners go to the inner container, not to this outer
 * layout.
 */
package es.seldatro.android.tui.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.ViewCircleButtonBinding

class CircleButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: ViewCircleButtonBinding? = null
    /**
     * Throws if read before init assigns _binding. Init inflates first, so the styling helpers
     * called after it can use it.
     */
    private val binding get() = _binding!!

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    )

    init {
        _binding = ViewCircleButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // The theme-resolved array supplies the icon, and the array from obtainStyledAttributes
        // supplies both colors. Each array is recycled, and the theme one is recycled in finally
        // even if styling throws.
        val themeAttrs: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircleButton, 0, 0
        )
        try {
            if (attrs != null) {
                context.obtainStyledAttributes(attrs, R.styleable.CircleButton).also {
                    configurarImagenBoton(themeAttrs)
                    configurarColorImagenVector(it, context)
                    configurarColorFondoBoton(it, context)
                    it.recycle()
                }
            }
        } finally {
            themeAttrs.recycle()
        }
    }

    private fun configurarColorFondoBoton(attrs: TypedArray, context: Context) {
        val color = attrs.getResourceId(
            R.styleable.CircleButton_colorBgCircleButton,
            android.R.color.white
        )
        // Only a ShapeDrawable or GradientDrawable background is recolored; any other background
        // keeps its color. Without the attribute, the color falls back to white.
        if (binding.clCicleButton.background is ShapeDrawable) {
            (binding.clCicleButton.background as ShapeDrawable).paint
                .color = ContextCompat.getColor(context, color)
        } else if (binding.clCicleButton.background is GradientDrawable) {
            (binding.clCicleButton.background as GradientDrawable)
                .setColor(ColorStateList.valueOf(ContextCompat.getColor(context, color)))

        }
    }

    private fun configurarColorImagenVector(attrs: TypedArray, context: Context) {
        // Without the attribute, the icon is tinted black.
        val colorRes = attrs.getResourceId(
            R.styleable.CircleButton_iconTintCircleButton,
            android.R.color.black
        )
        val color = ContextCompat.getColor(
            context,
            colorRes
        )
        ImageViewCompat.setImageTintList(binding.ivCicleButton, ColorStateList.valueOf(color))
    }

    private fun configurarImagenBoton(attrs: TypedArray) {
        // If the attribute is absent, getDrawable gives null and the image is cleared.
        val resId =
            attrs.getDrawable(R.styleable.CircleButton_iconCircleButton)
        binding.ivCicleButton.setImageDrawable(resId)
    }

    /**
     * Listeners attach to the inner container, so taps on it reach them instead of this outer
     * layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.clCicleButton.setOnClickListener(l)
    }
}
