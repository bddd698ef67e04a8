/*
 * Forwards a click on a PermisoRechazadoFragment view to one of two static handlers, picked by the
 * index given at construction.
 */
package es.seldatro.android.iseolock.ui;

import android.view.View;

public final class PermisoRechazadoClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final PermisoRechazadoFragment fragment;

    public PermisoRechazadoClickListener(PermisoRechazadoFragment permisoRechazadoFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = permisoRechazadoFragment;
    }

    public final void onClick(View view) {
        // Only index 0 falls through its empty case to the primary handler; any other value,
        // negative or large, takes the default secondary one.
        switch (this.actionIndex) {
            default: {
                PermisoRechazadoFragment.onSecondaryClick(this.fragment, view);
                return;
            }
            case 0: 
        }
        PermisoRechazadoFragment.onPrimaryClick(this.fragment, view);
    }
}
