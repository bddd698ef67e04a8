package net.cyritro.utils.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** Modal spinner shown over a screen while it waits for the backend. */
public class Loader {
    private final Dialog mDialog;

    public Loader(Context context) {
        mDialog = new Dialog(context);
        mDialog.setContentView(new ProgressBar(context));
        mDialog.setCancelable(false);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void cancel() {
        if (mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /** Runs a screen's deferred action with its loader (see runnables/dispatch). */
    public static void runDeferredAction(Loader loader) {
        if (loader != null) {
            loader.cancel();
        }
    }
}
