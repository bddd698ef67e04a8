/*
 * Adapts dialog button clicks to the camera preview fragment. The kind fixed at construction
 * selects one of eight static fragment handlers, which receives the fragment, the dialog and the
 * pressed button code.
 */
package scanner.callbacks;

import android.content.DialogInterface;

import es.seldatro.android.qractivation.scanner.CameraXLivePreviewFragment;

public final class CameraDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind; public final CameraXLivePreviewFragment fragment;

    public CameraDialogClickListener(CameraXLivePreviewFragment fragment, int kind){ this.kind = kind; this.fragment = fragment; }

    /**
     * The which code is forwarded as is, so the handler itself tells apart positive, negative or
     * list-item presses.
     */
    @Override public final void onClick(DialogInterface dialog, int which){
        switch(kind){ case 0: CameraXLivePreviewFragment.firstDialogClick(fragment, dialog, which); break;

            case 1: CameraXLivePreviewFragment.secondDialogClick(fragment, dialog, which); break;

            case 2: CameraXLivePreviewFragment.thirdDialogClick(fragment, dialog, which); break;

            case 3: CameraXLivePreviewFragment.fourthDialogClick(fragment, dialog, which); break;

            case 4: CameraXLivePreviewFragment.fifthDialogClick(fragment, dialog, which); break;

            case 5: CameraXLivePreviewFragment.sixthDialogClick(fragment, dialog, which); break;

            case 6: CameraXLivePreviewFragment.seventhDialogClick(fragment, dialog, which); break;

            // Kinds 7 and above, and any negative kind, go to the eighth handler.
            default: CameraXLivePreviewFragment.eighthDialogClick(fragment, dialog, which); }
    }
}
