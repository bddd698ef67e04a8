package es.seldatro.android.didenty.ui.ble;

import android.view.View;

/**
 * Selector 0 routes the click to the services button handler; any other value to the device tap.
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
        switch (this.selector) {
            case 0:
                this.fragment.onServicesClick();
                return;
            default:
                this.fragment.onDeviceClick();
                return;
        }
    }
}
