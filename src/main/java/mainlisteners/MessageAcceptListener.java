package mainlisteners;

import android.view.View;

import es.seldatro.android.asistencia.ui.main.MainActivity;

/**
 * Routes the modal message's accept click: action 0 accepts and finishes the activity, any other
 * action only accepts.
 */
public final class MessageAcceptListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MessageAcceptListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity.handleErrorAcceptedAndFinish(this.activity, view);
                return;
            default:
                MainActivity.handleErrorAccepted(this.activity, view);
                return;
        }
    }
}
