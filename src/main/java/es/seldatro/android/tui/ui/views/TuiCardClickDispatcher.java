/*
 * Sends a click on the card view either to the zoom navigation or to the config navigation,
 * depending on the kind given at construction.
 */
package es.seldatro.android.tui.ui.views;

import android.view.View;

public final class TuiCardClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final TuiCardView card;

    public TuiCardClickDispatcher(TuiCardView tuiCardView, int kind) {
        this.kind = kind;
        this.card = tuiCardView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TuiCardView.navigateToZoom(this.card, view);
                return;
            // Every kind except 0 leads to the config screen.
            default:
                TuiCardView.navigateToConfig(this.card, view);
                return;
        }
    }
}
