/*
 * Sends a click in the configuration update bottom sheet to the close or the cancel handler,
 * chosen by the kind given at construction.
 */
package es.seldatro.android.tui.ui.views;

import android.view.View;

public final class ConfigUpdateClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final ConfigUpdateBottomSheetDialogFragment fragment;

    public ConfigUpdateClickDispatcher(ConfigUpdateBottomSheetDialogFragment configUpdateBottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = configUpdateBottomSheetDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfigUpdateBottomSheetDialogFragment.onCloseClick(this.fragment, view);
                return;
            // Every kind except 0, including values added later, invokes the cancel handler.
            default:
                ConfigUpdateBottomSheetDialogFragment.onCancelClick(this.fragment, view);
                return;
        }
    }
}
