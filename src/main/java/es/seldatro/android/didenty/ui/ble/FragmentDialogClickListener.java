/*
 * Forwards dialog button clicks according to the selector. With 0 the fragment is treated as a
 * BLEFragment and told that the invalid-params dialog was accepted. Any other value passes the
 * fragment, the dialog and the pressed button to SurveyDetailFragment's static handler.
 */
package es.seldatro.android.didenty.ui.ble;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import org.sigmaaie.mobile.survey.ui.detail.SurveyDetailFragment;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int selector;
    public final Fragment fragment;

    public FragmentDialogClickListener(Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int selector = this.selector;
        Fragment fragment = this.fragment;
        // The held fragment must match the type that its selector expects, or the cast throws
        // ClassCastException. Only the second branch uses which.
        switch (selector) {
            case 0:
                ((BLEFragment) fragment).onInvalidParamsAccepted(dialogInterface);
                return;
            default:
                SurveyDetailFragment.onDialogButtonClick((SurveyDetailFragment) fragment, dialogInterface, which);
                return;
        }
    }
}
