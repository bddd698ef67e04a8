/*
 * Routes activity results back to BLEFragment, with the selector fixed at construction choosing
 * the handler: 0 for a resolution result, 1 for the Bluetooth enable result, and any other value
 * for the permissions map. As a task failure listener it ignores the selector and always reports
 * to onLocationSettingsFailure.
 */
package es.seldatro.android.didenty.ui.ble;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.Map;

public final class BLEFragmentResultCallback implements ActivityResultCallback, OnFailureListener {
    public final int selector;
    public final BLEFragment fragment;

    public BLEFragmentResultCallback(BLEFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.selector) {
            case 0:
                // The cast relies on the launcher registered with this selector delivering an
                // ActivityResult, and a mismatched selector throws ClassCastException.
                this.fragment.onResolutionResult((ActivityResult) result);
                return;
            case 1:
                this.fragment.onBluetoothEnableResult((ActivityResult) result);
                return;
            default:
                this.fragment.onPermissionsResult((Map) result);
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        this.fragment.onLocationSettingsFailure(e);
    }
}
