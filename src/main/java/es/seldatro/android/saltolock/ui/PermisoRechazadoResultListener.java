/*
 * Routes a permission-request result into one of two static handlers on the fragment, chosen once
 * at construction by kind, so one class can back both permission launchers.
 */
package es.seldatro.android.saltolock.ui;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

// Forwards permission results to the fragment handler selected by kind.
public final class PermisoRechazadoResultListener implements ActivityResultCallback {
    public final int kind;
    public final PermisoRechazadoFragment fragment;

    public PermisoRechazadoResultListener(PermisoRechazadoFragment permisoRechazadoFragment, int kind) {
        this.kind = kind;
        this.fragment = permisoRechazadoFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                // The raw Object is cast without a type check, so a result that is not a Map
                // throws ClassCastException here.
                PermisoRechazadoFragment.onPrimaryPermissionsResult(this.fragment, (Map) result);
                return;
            // Every kind except 0 goes to the secondary handler.
            default:
                PermisoRechazadoFragment.onSecondaryPermissionsResult(this.fragment, (Map) result);
                return;
        }
    }
}
