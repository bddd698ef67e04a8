/*
 * Passes touch events on a card face to TuiCardView together with a shared GestureDetector. The
 * kind chooses the front or the back handler, and that handler's boolean becomes the value onTouch
 * returns.
 */
package es.seldatro.android.tui.ui.views;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TuiCardTouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final GestureDetector detector;

    public TuiCardTouchDispatcher(GestureDetector gestureDetector, int kind) {
        this.kind = kind;
        this.detector = gestureDetector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return TuiCardView.forwardFrontTouch(this.detector, view, motionEvent);
            // Any kind other than 0 is handled as a touch on the back face.
            default:
                return TuiCardView.forwardBackTouch(this.detector, view, motionEvent);
        }
    }
}
