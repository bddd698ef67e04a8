/*
 * ViewGroup that draws its first child turned by a multiple of 90 degrees. At 90 and 270 degrees,
 * measuring swaps the width and height constraints. Layout then centres the child at its unrotated
 * size and rotates it around its own centre, so the turned child fills the swapped bounds.
 */
package es.seldatro.android.tui.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import es.seldatro.android.tui.R

/**
 * Muestra su único hijo girado el ángulo del atributo `angle` (múltiplo de 90 grados); a 90 y 270
 * grados el ancho y el alto se intercambian.
 */
class RotateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    var angle: Int = 0
        set(value) {
            // Truncates toward zero to a multiple of 90, then wraps into 0 to 270. For example,
            // 450 gives 90, -90 gives 270, 100 gives 90 and -100 gives 270.
            field = ((value / 90) * 90 % 360 + 360) % 360
            requestLayout()
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RotateLayout)
        angle = array.getInt(R.styleable.RotateLayout_angle, 0)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return setMeasuredDimension(0, 0)
        if (angle % 180 == 90) {
            // The child gets the height spec as its width and the width spec as its height, and
            // this view takes the child's height by width as its own size.
            measureChild(child, heightMeasureSpec, widthMeasureSpec)
            setMeasuredDimension(resolveSize(child.measuredHeight, widthMeasureSpec), resolveSize(child.measuredWidth, heightMeasureSpec))
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(resolveSize(child.measuredWidth, widthMeasureSpec), resolveSize(child.measuredHeight, heightMeasureSpec))
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0) ?: return
        // Centres the child at its unrotated size. A 200 by 100 child in a 100 by 200 box gets
        // left -50 and top 50. Turning it 90 degrees around its centre at (50, 100) makes it cover
        // exactly 0 to 100 by 0 to 200.
        val left = (r - l - child.measuredWidth) / 2
        val top = (b - t - child.measuredHeight) / 2
        child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        child.pivotX = child.measuredWidth / 2f
        child.pivotY = child.measuredHeight / 2f
        child.rotation = angle.toFloat()
    }
}
