/*
 * Inflates a layout into itself and switches it between two color schemes: enabled paints the card
 * with the main action color and the top text, bottom text and arrow white; not enabled paints the
 * card white and those three light gray. Each method looks up its children by id on every call, so
 * those ids must exist in the inflated layout.
 */
package es.seldatro.android.tui.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import es.seldatro.android.tui.R

class LargeFloatingButton(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    init {
        // Passing this as the parent attaches the layout's views as children, which is what lets
        // the later findViewById calls locate them.
        inflate(context, R.layout.large_floating_button_layout, this)
    }

    fun setBottomText(text: String) {
        val textView: TextView = findViewById(R.id.tv_bottom)
        textView.text = text
    }

    fun setButtonEnabled() {
        val container: CardView = findViewById(R.id.container_large_floating_button)
        container.setCardBackgroundColor(resources.getColor(R.color.colorActionMainDefault,context.theme))

        val textView: TextView = findViewById(R.id.tv_bottom)
        textView.setTextColor(resources.getColor(net.cyritro.base.R.color.white,context.theme))

        val textTop: TextView = findViewById(R.id.tv_top)
        textTop.setTextColor(resources.getColor(net.cyritro.base.R.color.white,context.theme))

        val arrow: ImageView = findViewById(R.id.iv_arrow_esc)
        // The single-color setColorFilter overload uses SRC_ATOP mode, so the arrow keeps its
        // shape and takes the white tint.
        arrow.setColorFilter(resources.getColor(net.cyritro.base.R.color.white,context.theme ))
    }

    fun setButtonNotEnabled() {
        val container: CardView = findViewById(R.id.container_large_floating_button)
        // This is the inverse of setButtonEnabled, with white moved to the card and the content
        // dimmed to light gray.
        container.setCardBackgroundColor(resources.getColor(net.cyritro.base.R.color.white,context.theme))

        val textView: TextView = findViewById(R.id.tv_bottom)
        textView.setTextColor(resources.getColor(R.color.lightSanGray,context.theme))

        val textTop: TextView = findViewById(R.id.tv_top)
        textTop.setTextColor(resources.getColor(R.color.lightSanGray,context.theme))

        val arrow: ImageView = findViewById(R.id.iv_arrow_esc)
        arrow.setColorFilter(resources.getColor(R.color.lightSanGray,context.theme))
    }
}
