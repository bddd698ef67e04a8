/*
 * Stand-in for androidx.navigation.ui.NavigationUI (navigation-ui is not served here): keeps an
 * action bar's title and Up arrow, and a bottom bar's selected item, in step with a NavController.
 * Only the members the app calls.
 */
package androidx.navigation.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Keeps an action bar and bottom bar in step with a NavController via destination listeners.
 */
public final class NavigationUI {

    private NavigationUI() {
    }

    public static void setupActionBarWithNavController(@NonNull AppCompatActivity activity, @NonNull NavController navController,
                                                       @NonNull AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar == null) {
                return;
            }
            if (destination.getLabel() != null) {
                actionBar.setTitle(destination.getLabel());
            }
            actionBar.setDisplayHomeAsUpEnabled(!configuration.getTopLevelDestinations().contains(destination.getId()));
        });
    }

    /** Navigates to the destination with the selected item's id; an unknown id selects nothing. */
    public static boolean onNavDestinationSelected(@NonNull MenuItem item, @NonNull NavController navController) {
        try {
            // Unlike the library, no single-top or pop-up-to-start options are passed, so each tap
            // adds a back-stack entry.
            navController.navigate(item.getItemId());
            NavDestination current = navController.getCurrentDestination();
            return current != null && current.getId() == item.getItemId();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static void setupWithNavController(@NonNull NavigationBarView navigationBarView, @NonNull NavController navController) {
        navigationBarView.setOnItemSelectedListener(item -> onNavDestinationSelected(item, navController));
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            Menu menu = navigationBarView.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.getItemId() == destination.getId()) {
                    item.setChecked(true);
                }
            }
        });
    }

    public static boolean navigateUp(@NonNull NavController navController, @NonNull AppBarConfiguration configuration) {
        // Unlike the library, the openable layout is never opened at a top-level destination.
        if (navController.navigateUp()) {
            return true;
        }
        AppBarConfiguration.OnNavigateUpListener fallback = configuration.getFallbackOnNavigateUpListener();
        return fallback != null && fallback.onNavigateUp();
    }
}
