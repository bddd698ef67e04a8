/*
 * Routes clicks from the contact error bottom sheet to the fragment's static handlers, choosing
 * one by the kind fixed at construction and passing along the fragment and the clicked view.
 */
package errors.clicks;

import android.view.View;

import es.seldatro.android.tui.ui.views.error.ErrorContactarBottomSheetDialogFragment;

public final class ErrorContactarClickListener implements View.OnClickListener {

    public final int kind; public final ErrorContactarBottomSheetDialogFragment fragment;

    public ErrorContactarClickListener(ErrorContactarBottomSheetDialogFragment fragment, int kind){
        this.kind = kind; this.fragment = fragment; }

    @Override public final void onClick(View view){
        switch(kind){ case 0: ErrorContactarBottomSheetDialogFragment.closeClick(fragment, view); break;

            case 1: ErrorContactarBottomSheetDialogFragment.finishClick(fragment, view); break;

            // Kinds other than 0 and 1 reach the contact handler.
            default: ErrorContactarBottomSheetDialogFragment.contactClick(fragment, view); }
    }
}
