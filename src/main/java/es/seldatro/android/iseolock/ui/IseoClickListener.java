/*
 * Forwards a view click to one of three static handlers on an IseoFragment, chosen by the index
 * fixed at construction: 0 runs the primary handler, 1 the secondary one, and any other value the
 * tertiary one.
 */
package es.seldatro.android.iseolock.ui;

import android.view.View;

public final class IseoClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final IseoFragment fragment;

    public IseoClickListener(IseoFragment iseoFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = iseoFragment;
    }

    public final void onClick(View view) {
        switch (this.actionIndex) {
            case 0: {
                IseoFragment.onPrimaryClick(this.fragment, view);
                return;
            }
            case 1: {
                IseoFragment.onSecondaryClick(this.fragment, view);
                return;
            }
        }
        IseoFragment.onTertiaryClick(this.fragment, view);
    }
}
