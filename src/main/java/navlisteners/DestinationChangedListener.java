/*
 * Hands each NavController destination change (the controller, the new destination and its
 * arguments) to MainActivity's static handler for the activity captured at construction.
 */
package navlisteners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import es.seldatro.android.asistencia.ui.main.MainActivity;

/**
 * Routes navigation destination changes to the activity.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final int action;
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        // The arguments are null when the destination was reached without a bundle. They are
        // passed on as they are, so the handler must accept null.
        MainActivity.handleDestinationChanged(this.activity, controller, destination, arguments);
    }
}
