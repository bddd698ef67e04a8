package net.cyritro.libuniversiacore;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second click arriving within a second of the one it accepted, so
 * a double tap does not open a screen or send a request twice.
 */
public abstract class OnSafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 1000;
    private long mLastClick = -1;

    public void onSafeClick(View v) {
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClick >= 0 && now - mLastClick < MIN_INTERVAL_MS) {
            return;
        }
        mLastClick = now;
        onSafeClick(v);
    }
}
