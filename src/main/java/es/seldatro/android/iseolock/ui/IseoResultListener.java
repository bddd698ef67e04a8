/*
 * Bridges activity-result and swipe-to-refresh callbacks to static handlers on an IseoFragment,
 * with the construction index choosing which result handler gets the value. Each index casts the
 * result to a different type, so the index must match the kind of launcher the listener is
 * registered with.
 */
package es.seldatro.android.iseolock.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;

public final class IseoResultListener implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final int actionIndex;
    public final IseoFragment fragment;

    public IseoResultListener(IseoFragment iseoFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = iseoFragment;
    }

    public final void onActivityResult(Object object) {
        // Indexes 1 and 2 receive a Map. Index 3 falls through its empty case to the secondary
        // handler after the switch. Index 0, or any other value, takes the default ActivityResult
        // path.
        switch (this.actionIndex) {
            default: {
                IseoFragment.onActivityResult(this.fragment, (ActivityResult) object);
                return;
            }
            case 1: {
                IseoFragment.onActivityResult(this.fragment, (Map) object);
                return;
            }
            case 2: {
                IseoFragment.onStartActivityResult(this.fragment, (Map) object);
                return;
            }
            case 3: 
        }
        IseoFragment.onSecondaryActivityResult(this.fragment, (ActivityResult) object);
    }

    /**
     * Refresh ignores the index, so every instance reports swipes the same way.
     */
    public final void onRefresh() {
        IseoFragment.onSwipeRefresh(this.fragment);
    }
}
