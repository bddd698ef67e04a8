/*
 * Lets one Observer class serve both help status streams of the fragment, choosing the handler and
 * the cast by the kind given at construction.
 */
package es.seldatro.android.tui.ui.fragmenthelp;

import androidx.lifecycle.Observer;

public final class HelpFragmentObserverDispatcher implements Observer {
    public final int kind;
    public final HelpFragment fragment;

    public HelpFragmentObserverDispatcher(HelpFragment helpFragment, int kind) {
        this.kind = kind;
        this.fragment = helpFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                HelpFragment.onConfigHelpStatusChanged(this.fragment, (HelpViewModel.ConfigHelpStatusAndResponse) value);
                return;
            // Any kind other than 0 goes to the mail handler, so the observed value must then be a
            // SendMailStatusAndResponse or the cast throws ClassCastException.
            default:
                HelpFragment.onSendMailStatusChanged(this.fragment, (HelpViewModel.SendMailStatusAndResponse) value);
                return;
        }
    }
}
