/*
 * Routes dialog button clicks to one of three handlers on a CameraXLivePreviewFragment, chosen by
 * an action code fixed at construction. Codes 0 and 1 pick the first two handlers. Any other
 * value, such as 2 or -1, reaches the third, so no code is ever rejected.
 */
package app.scanner.callbacks;

import android.content.DialogInterface;

import es.seldatro.android.asistencia.ui.scanner.CameraXLivePreviewFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which of the fragment's dialog handlers receives the click
    public final int action;
    public final CameraXLivePreviewFragment fragment;

    public DialogClickListener(CameraXLivePreviewFragment cameraXLivePreviewFragment, int action) {
        this.action = action;
        this.fragment = cameraXLivePreviewFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and the pressed button's which value are forwarded unchanged, whichever
        // handler is chosen.
        switch (this.action) {
            case 0:
                CameraXLivePreviewFragment.handleDialogClick(this.fragment, dialogInterface, which);
                return;
            case 1:
                CameraXLivePreviewFragment.handleSecondaryDialogClick(this.fragment, dialogInterface, which);
                return;
            default:
                CameraXLivePreviewFragment.handleTertiaryDialogClick(this.fragment, dialogInterface, which);
                return;
        }
    }
}
