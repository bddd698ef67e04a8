package es.seldatro.android.didenty.ui.ble;

import android.view.View;

/**
 * Selector 0 routes the click to the first initUi handler; any other value goes to the second.
 */
public final class BLEFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final BLEFragment fragment;

    public BLEFragmentClickListener(BLEFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        BLEFragment fragment = this.fragment;
        switch (selector) {
            case 0:
                BLEFragment.initUi$lambda$3(fragment, view);
                return;
            default:
                BLEFragment.initUi$lambda$4(fragment, view);
                return;
        }
    }
}
