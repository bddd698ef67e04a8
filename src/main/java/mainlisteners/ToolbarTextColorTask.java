/*
 * Defers a toolbar text colour change as a Runnable. The activity, menu item id, colour id and
 * context are captured at construction and handed unchanged to MainActivity's static
 * applyMenuToolbarTextColor when the task runs.
 */
package mainlisteners;

import android.content.Context;

import es.seldatro.android.asistencia.ui.main.MainActivity;

/**
 * Posted to the toolbar: applies a text colour to one of its menu items.
 */
public final class ToolbarTextColorTask implements Runnable {
    public final int action;
    public final MainActivity activity;
    public final int menuItemId;
    public final int textColorId;
    public final Context context;

    public ToolbarTextColorTask(MainActivity mainActivity, int menuItemId, int textColorId, Context context, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.menuItemId = menuItemId;
        this.textColorId = textColorId;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Nothing is checked here: the ids and the context go to the handler exactly as they were
        // given.
        MainActivity.applyMenuToolbarTextColor(this.activity, this.menuItemId, this.textColorId, this.context);
    }
}
