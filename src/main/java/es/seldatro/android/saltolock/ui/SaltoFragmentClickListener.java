/*
 * Lets one listener class serve four clickable views of the same fragment: kind 0 is the lock, 1
 * the Bluetooth icon, 2 the Bluetooth background, and anything else the help button.
 */
package es.seldatro.android.saltolock.ui;

import android.view.View;

// Forwards clicks to the fragment handler selected by kind.
public final class SaltoFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final SaltoFragment fragment;

    public SaltoFragmentClickListener(SaltoFragment saltoFragment, int kind) {
        this.kind = kind;
        this.fragment = saltoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SaltoFragment.onLockClick(this.fragment, view);
                return;
            case 1:
                SaltoFragment.onBluetoothIconClick(this.fragment, view);
                return;
            case 2:
                SaltoFragment.onBluetoothBackgroundClick(this.fragment, view);
                return;
            // Unlisted kinds, such as 3 or -1, all reach the help handler, so a wrong kind does
            // not fail but opens help.
            default:
                SaltoFragment.onHelpButtonClick(this.fragment, view);
                return;
        }
    }
}
