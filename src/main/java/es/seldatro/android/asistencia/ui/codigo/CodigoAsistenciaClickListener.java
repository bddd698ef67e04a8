/*
 * Sends a click to one of two static handlers on CodigoAsistenciaFragment, passing along the
 * fragment and the clicked view. The action code fixed at construction decides which handler is
 * used.
 */
package es.seldatro.android.asistencia.ui.codigo;

import android.view.View;

public final class CodigoAsistenciaClickListener implements View.OnClickListener {
    public final int action;
    public final CodigoAsistenciaFragment fragment;

    public CodigoAsistenciaClickListener(CodigoAsistenciaFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only action 0 reaches the primary handler; every other value, negative ones included,
        // falls to the secondary handler.
        switch (this.action) {
            case 0:
                CodigoAsistenciaFragment.handlePrimaryClick(this.fragment, view);
                return;
            default:
                CodigoAsistenciaFragment.handleSecondaryClick(this.fragment, view);
                return;
        }
    }
}
