package es.seldatro.android.tui.ui

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Gestos sobre el carné mostrado al acercarlo a un lector. Como GestureListener de la vista del
 * carné, pero el carné gira sobre su eje horizontal: un deslizamiento sobre todo vertical, hacia
 * arriba o hacia abajo, le da la vuelta.
 */
class GestureListenerNFC(
    private val onSwipe: () -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        e1?.let {
            if (abs(e2.y - e1.y) > abs(e2.x - e1.x)) {
                onSwipe()
                return true
            }
        }
        return false
    }
}
