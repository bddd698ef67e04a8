/*
 * Serves as the fragment's result callback for four launchers and as its swipe-to-refresh
 * listener, with kind picking the launcher and being ignored on refresh. Kinds 0 and 3 expect an
 * ActivityResult from starting an activity, kinds 1 and 2 a Map from a multiple-permission
 * request.
 */
package es.seldatro.android.saltolock.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Map;

// Forwards activity results to the fragment handler selected by kind, and refreshes to the retry handler.
public final class SaltoFragmentListener implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final SaltoFragment fragment;

    public SaltoFragmentListener(SaltoFragment saltoFragment, int kind) {
        this.kind = kind;
        this.fragment = saltoFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                // The result type must match the launcher registered with this kind; a mismatch
                // fails with ClassCastException at the cast.
                SaltoFragment.onLocationEnableResult(this.fragment, (ActivityResult) result);
                return;
            case 1:
                SaltoFragment.onLocationPermissionsResult(this.fragment, (Map) result);
                return;
            case 2:
                SaltoFragment.onBlePermissionsResult(this.fragment, (Map) result);
                return;
            default:
                SaltoFragment.onBleEnableResult(this.fragment, (ActivityResult) result);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Runs the retry handler whatever the kind, so any instance can be used as the refresh
        // listener.
        SaltoFragment.onRetryRefresh(this.fragment);
    }
}
