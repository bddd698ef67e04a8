package es.seldatro.android.tui.ui

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Gestos sobre el carné mostrado al acercarlo a un lector: un toque le da la vuelta.
 */
class GestureListenerNFC(private val onFlip: () -> Unit) : GestureDetector.SimpleOnGestureListener() {

    // Taking ACTION_DOWN lets the detector follow the gesture up to the tap.
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        onFlip()
        return true
    }
}
