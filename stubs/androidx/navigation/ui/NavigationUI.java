// Stand-in for androidx.navigation:navigation-ui (not served here): the members the app calls.
package androidx.navigation.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

public final class NavigationUI {

    private NavigationUI() {
    }

    /**
     * Shows each destination's label as the action bar title, with the up arrow on every
     * destination that is not top level.
     */
    public static void setupActionBarWithNavController(AppCompatActivity activity, NavController navController,
                                                       AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar == null) return;
            if (destination.getLabel() != null) actionBar.setTitle(destination.getLabel());
            actionBar.setDisplayHomeAsUpEnabled(!configuration.getTopLevelDestinations().contains(destination.getId()));
        });
    }

    public static boolean navigateUp(NavController navController, AppBarConfiguration configuration) {
        if (navController.navigateUp()) return true;
        AppBarConfiguration.OnNavigateUpListener fallback = configuration.getFallbackOnNavigateUpListener();
        return fallback != null && fallback.onNavigateUp();
    }
}
