package es.seldatro.android.tui.ui.views

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * This is actually not a view. There is no XML for this "class".
 *
 * It is a helper class that detects mostly horizontal flings and reports them through onSwipeDown.
 */
class GestureListener(
    private val onSwipeDown: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Without a start event this returns false. A fling fires when the horizontal travel beats
        // the vertical travel, for example dx=-120 and dy=30, in either direction.
        e1?.let {
            val xDiff = e2.x - e1.x
            val yDiff = e2.y - e1.y
            val minHorizontalDiff = abs(xDiff) > abs(yDiff)
            if (minHorizontalDiff) {
                onSwipeDown()
                return true
            }
        }
        return false
    }
}
