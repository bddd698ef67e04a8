/*
 * Routes clicks from a two-button error bottom sheet to the fragment's static handlers. The kind
 * fixed at construction picks the handler, which receives the fragment and the clicked view, so
 * one listener class can serve every button of the sheet.
 */
package errors.clicks;

import android.view.View;

import es.seldatro.android.tui.ui.views.error.Error2ButtonsBottomSheetDialogFragment;

public final class ErrorBottomSheetClickListener implements View.OnClickListener {

    public final int kind; public final Error2ButtonsBottomSheetDialogFragment fragment;

    public ErrorBottomSheetClickListener(Error2ButtonsBottomSheetDialogFragment fragment, int kind){
        this.kind = kind; this.fragment = fragment; }

    @Override public final void onClick(View view){
        switch(kind){ case 0: Error2ButtonsBottomSheetDialogFragment.closeClick(fragment, view); break;

            case 1: Error2ButtonsBottomSheetDialogFragment.superiorButtonClick(fragment, view); break;

            case 2: Error2ButtonsBottomSheetDialogFragment.textButtonClick(fragment, view); break;

            case 3: Error2ButtonsBottomSheetDialogFragment.inferiorButtonClick(fragment, view); break;

            // Any kind outside 0 to 3 falls through to the dismiss handler.
            default: Error2ButtonsBottomSheetDialogFragment.dismissClick(fragment, view); }
    }
}
