/*
 * Routes clicks in the ESC bottom sheet to its static close, deactivate-confirm or cancel handler
 * according to the kind fixed at construction, so one listener class covers the buttons of that
 * sheet.
 */
package es.seldatro.android.tui.ui.views;

import android.view.View;

public final class EscBottomSheetClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final ESCBottomSheetDialogFragment fragment;

    public EscBottomSheetClickDispatcher(ESCBottomSheetDialogFragment eSCBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = eSCBottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ESCBottomSheetDialogFragment.onCloseClick(this.fragment, view);
                return;
            case 1:
                ESCBottomSheetDialogFragment.onDeactivateConfirmClick(this.fragment, view);
                return;
            // Any kind other than 0 or 1 falls through to the cancel handler.
            default:
                ESCBottomSheetDialogFragment.onCancelClick(this.fragment, view);
                return;
        }
    }
}
