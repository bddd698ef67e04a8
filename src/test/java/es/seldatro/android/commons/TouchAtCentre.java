package es.seldatro.android.commons;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * A user's tap: a touch down and up at the centre of a shown view, dispatched to its window as the screen
 * would. Fails when the touch does not reach that view (another view lies over it, or it is off the window).
 */
public final class TouchAtCentre {

    private TouchAtCentre() {
    }

    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown", view.isShown());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View.OnTouchListener own = shadowOf(view).getOnTouchListener();
        boolean[] reached = {false};
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return own != null && own.onTouch(v, event);
        });
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        view.setOnTouchListener(own);
        assertTrue("the touch at its centre reaches another view", reached[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
