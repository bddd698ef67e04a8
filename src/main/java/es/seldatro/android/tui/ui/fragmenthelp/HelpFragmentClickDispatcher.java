/*
 * Routes a button click in the help fragment to one of five static HelpFragment handlers. The
 * integer kind, fixed at construction, picks the handler, so one listener class can serve send,
 * cancel, accept, reject and back buttons.
 */
package es.seldatro.android.tui.ui.fragmenthelp;

import android.view.View;

public final class HelpFragmentClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final HelpFragment fragment;

    public HelpFragmentClickDispatcher(HelpFragment helpFragment, int kind) {
        this.kind = kind;
        this.fragment = helpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HelpFragment.onSendClick(this.fragment, view);
                return;
            case 1:
                HelpFragment.onCancelClick(this.fragment, view);
                return;
            case 2:
                HelpFragment.onAcceptClick(this.fragment, view);
                return;
            case 3:
                HelpFragment.onRejectClick(this.fragment, view);
                return;
            // Any kind outside 0 to 3, including negative values, reaches the back handler.
            default:
                HelpFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
