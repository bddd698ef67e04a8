/*
 * Lets one click-listener class serve both buttons of the fragment: kind 0 is the primary button
 * and every other value is the secondary, fixed once at construction.
 */
package es.seldatro.android.saltolock.ui;

import android.view.View;

// Forwards clicks to the fragment handler selected by kind.
public final class PermisoRechazadoClickListener implements View.OnClickListener {
    public final int kind;
    public final PermisoRechazadoFragment fragment;

    public PermisoRechazadoClickListener(PermisoRechazadoFragment permisoRechazadoFragment, int kind) {
        this.kind = kind;
        this.fragment = permisoRechazadoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PermisoRechazadoFragment.onPrimaryButtonClick(this.fragment, view);
                return;
            // Any kind other than 0, including negative values, reaches the secondary handler.
            default:
                PermisoRechazadoFragment.onSecondaryButtonClick(this.fragment, view);
                return;
        }
    }
}
