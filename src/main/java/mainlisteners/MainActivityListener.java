/*
 * Forwards two callbacks to static handlers on MainActivity, each time passing the activity stored
 * at construction: a bottom navigation item selection and a change in the modal message's
 * visibility. One instance can be registered for both kinds of callback, and it keeps no other
 * state.
 */
package mainlisteners;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.commons.utils.view.MensajeModal;

/**
 * Routes the bottom bar's item selection and the modal message's visibility changes to the
 * activity's handlers.
 */
public final class MainActivityListener implements NavigationBarView.OnItemSelectedListener, MensajeModal.OnVisibleListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // The handler's boolean goes straight back to the navigation bar, which shows the item as
        // selected only when it is true.
        return MainActivity.handleNavItemSelected(this.activity, menuItem);
    }

    @Override // es.seldatro.android.commons.utils.view.MensajeModal.OnVisibleListener
    public final void onVisible(boolean visible) {
        MainActivity.handleModalVisibilityChanged(this.activity, visible);
    }
}
