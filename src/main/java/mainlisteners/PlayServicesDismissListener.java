/*
 * Passes each cancel of a dialog, along with the dialog itself, to MainActivity's static handler
 * for the activity given at construction.
 */
package mainlisteners;

import android.content.DialogInterface;

import es.seldatro.android.asistencia.ui.main.MainActivity;

/**
 * Routes the closing of the Play Services error dialog to the activity.
 */
public final class PlayServicesDismissListener implements DialogInterface.OnCancelListener {
    public final int action;
    public final MainActivity activity;

    public PlayServicesDismissListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Under the OnCancelListener contract, only a cancel reaches this method; a plain dismiss
        // does not call it.
        MainActivity.handlePlayServicesDialogClosed(this.activity, dialogInterface);
    }
}
