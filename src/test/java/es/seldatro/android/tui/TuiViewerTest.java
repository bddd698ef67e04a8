/*
 * Drives TuiViewer's public entry points against a TuiBackend that each test fills and starts:
 * showing the default card, downloading and wiping cards, and handing back shortcuts. Each test
 * checks what the screens show and which "METHOD path" strings the backend recorded in its
 * requests list. Setup leaves one user with two cards, binds TuiHost to that user and token, and
 * fixes the device id in secure settings. The card work finishes off the test thread, so the tests
 * poll with TuiHost.waitUntil instead of asserting at once. Stored state is read from the Room
 * database through onDb.
 */
package es.seldatro.android.tui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.makeramen.roundedimageview.RoundedDrawable;

import es.seldatro.android.commons.TouchAtCentre;
import es.seldatro.android.enrolment.ui.EnrolmentActivity;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.room.VirtualDatabase;
import es.seldatro.android.tui.ui.MainVtuiActivity;
import es.seldatro.android.tui.ui.views.TuiCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.tui.TuiBackend;

/** Jobs T1 (open my card) and T2 (background download and wipe), started as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class TuiViewerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend.
     */
    private final TuiBackend backend = new TuiBackend();
    /**
     * Kept so tests can match the ids the backend gave the cards, as in the image name
     * "front_<id>.jpg" or the idBackend of stored rows.
     */
    private TuiBackend.Card firstCard;
    private TuiBackend.Card secondCard;

    @Before
    public void startBackend() throws Exception {
        backend.start(0);
        backend.addUser("u1", "app-token-1", "Ana García");
        // Added first, so this is the card the first test expects to see shown.
        firstCard = backend.addCard("u1", "ESTUDIANTE", "Facultad de Informática");
        secondCard = backend.addCard("u1", "PERSONAL", "Biblioteca");
        // Binds the viewer to this backend as u1. aUserWithNoCardsIsOfferedTheEnrolment calls it
        // again to switch to u2.
        TuiHost.setUp(backend, "u1", "app-token-1");
        // The device id is set to device-A. aCardInstalledOnAnotherDeviceAsksBeforeMovingItHere
        // expects the backend's device id to change from device-B to this value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-A");
    }

    @After
    public void stopBackend() throws Exception {
        TuiHost.tearDown(backend);
    }

    /**
     * Runs the query on a new single-thread executor and blocks until it returns, because Room
     * refuses queries on the main thread. A failure in the query comes back wrapped in an
     * ExecutionException from get().
     */
    private <T> T onDb(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private int storedCards() {
        return TuiHost.storedCards(app);
    }

    /** T1 on a device with no stored card: enrolment finds the user enrolled and opens the card. */
    @Test
    public void showDefaultCardShowsTheUsersCardsFromTheBackend() throws Exception {
        // No card is stored yet, so the card is reached through the enrolment check.
        MainVtuiActivity activity = TuiHost.showDefaultCardThroughEnrolment();
        // The card view appears before its front image is loaded, so the wait needs both. imageOf
        // stays null until the drawable is a RoundedDrawable.
        TuiHost.waitUntil(() -> !TuiHost.find(activity, TuiCardView.class).isEmpty()
                && imageOf(TuiHost.find(activity, TuiCardView.class).get(0)) != null);

        Bitmap front = imageOf(TuiHost.find(activity, TuiCardView.class).get(0));
        // The front shown is the image the backend drew for the first card (172x108, turned upright).
        assertTrue(shadowOf(front).getDescription().contains("front_" + firstCard.id + ".jpg"));
        assertEquals(108, front.getWidth());
        assertEquals(172, front.getHeight());
        // Both cards are stored, even though only the first is shown.
        assertEquals(2, storedCards());
        // The first open signs in fully, fetches the cards and synchronises the enrolment status.
        assertTrue(backend.requests.contains("POST /v7/logint"));
        assertTrue(backend.requests.contains("POST /v7/user/cards"));
        assertTrue(backend.requests.contains("POST /v7/enrollment/status/synchronize"));
    }

    /** T1: the card screen shows the FAQ pills of the card's context, also beside a pill with no context. */
    @Test
    public void theCardScreenShowsItsFaqPillsBesideAPillWithNoContext() throws Exception {
        // One pill has the context GENERAL_DOUBTS and one has a null context. The test only waits
        // for the first pill's title, so it passes only if the null context does not keep the
        // pills from showing.
        backend.addPill("¿Cómo uso el carné?", "GENERAL_DOUBTS", "Acércalo al lector.");
        backend.addPill("Novedades", null, "Sin contexto.");
        MainVtuiActivity activity = TuiHost.showDefaultCardThroughEnrolment();
        TuiHost.waitUntil(() -> TuiHost.showsText(activity, "¿Cómo uso el carné?"));
    }

    /** T1 for a user with no card at the service: enrolment opens its wizard instead of the card. */
    @Test
    public void aUserWithNoCardsIsOfferedTheEnrolment() throws Exception {
        backend.addUser("u2", "app-token-2", "Luis Pérez");
        // The second setUp switches the viewer to a user who has no cards at the service.
        TuiHost.setUp(backend, "u2", "app-token-2");
        // A bare Activity is enough as host, because showDefaultCard only starts another activity
        // from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TuiViewer.showDefaultCard(host);
        // peek leaves the started intent queued, so it can still be taken out on the next line.
        TuiHost.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(EnrolmentActivity.class.getName(), intent.getComponent().getClassName());

        // The enrolment is built from the very intent the viewer sent, so it receives the same
        // extras.
        EnrolmentActivity enrolment = TuiHost.start(Robolectric.buildActivity(EnrolmentActivity.class, intent));
        // layoutWellcome is the wizard's first screen.
        TuiHost.waitUntil(() -> enrolment.findViewById(es.seldatro.android.enrolment.R.id.layoutWellcome).getVisibility() == View.VISIBLE);
        assertEquals("Solicita tu TUI", enrolment.getSupportActionBar().getTitle());
        assertTrue(!enrolment.isFinishing());
        // The enrolment stays open and starts no further activity, such as the card screen.
        assertNull(shadowOf(enrolment).peekNextStartedActivity());
        assertEquals("STATUS_NEW_USER", backend.enrolment.enrolment("u2").status);
    }

    /**
     * Returns null until the front ImageView holds a RoundedDrawable, so a drawable of any other
     * type counts as not loaded yet. After that it returns the bitmap that drawable was made from.
     */
    private static Bitmap imageOf(View cardView) {
        android.widget.ImageView image = cardView.findViewById(es.seldatro.android.tui.R.id.imageViewFront);
        if (!(image.getDrawable() instanceof RoundedDrawable)) return null;
        return ((RoundedDrawable) image.getDrawable()).getSourceBitmap();
    }

    @Test
    public void aBannedUserSeesTheBackendsMessageAndNoCard() throws Exception {
        backend.user("u1").banned = true;
        MainVtuiActivity activity = TuiHost.showDefaultCardThroughEnrolment();

        String message = "Tu carné está bloqueado. Contacta con tu universidad.";
        TuiHost.waitUntil(() -> TuiHost.showsText(activity, message));
        // A banned user gets no stored cards and no card view.
        assertEquals(0, storedCards());
        assertTrue(TuiHost.find(activity, TuiCardView.class).isEmpty());
    }

    @Test
    public void downloadCardsStoresTheCardsAndLogoutWipesThem() throws Exception {
        // The application serves as both context arguments, as a host with no screen would pass
        // it.
        TuiViewer.downloadCards(app, app);
        TuiHost.waitUntil(() -> {
            try {
                return storedCards() == 2;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The download also stores the service token that logout must remove.
        assertNotNull(new TuiSettings(app).readServiceToken());

        TuiViewer.performLogout(app, app);
        TuiHost.waitUntil(() -> {
            try {
                return storedCards() == 0;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Logout removes the token and empties the shortcuts table along with the cards.
        assertNull(new TuiSettings(app).readServiceToken());
        assertEquals(0, (int) onDb(() -> VirtualDatabase.getInstance(app).shortcutsTuiDao().count()));
    }

    @Test
    public void anExpiredSessionIsRefreshedAndTheRequestRetried() throws Exception {
        TuiHost.showDefaultCardThroughEnrolment();
        // The wait covers the esc/config request and both stored cards, so that the next open
        // takes the stored-card path.
        TuiHost.waitUntil(() -> backend.requests.contains("GET /v7/esc/config") && storedCards() == 2);
        backend.expireSessions();
        // The sessions are expired first, and the log is cleared so the asserts below see only
        // requests from the second open.
        backend.requests.clear();

        // The cards are stored now: the card opens directly.
        MainVtuiActivity again = TuiHost.showDefaultCard();
        TuiHost.waitUntil(() -> !TuiHost.find(again, TuiCardView.class).isEmpty()
                && imageOf(TuiHost.find(again, TuiCardView.class).get(0)) != null);
        // The expired session is renewed with refreshToken rather than a new logint.
        assertTrue(backend.requests.contains("POST /v7/refreshToken"));
        assertTrue(!backend.requests.contains("POST /v7/logint"));
    }

    @Test
    public void aDownloadFinishingWhileTheCardIsShownStoresNothing() throws Exception {
        // The host is up before the download starts: building it runs the main looper, which would hand the
        // download its answer before the card is shown.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The download starts before the card screen asks for the cards, so both are in flight
        // together.
        TuiViewer.downloadCards(app, app);
        TuiViewer.showDefaultCard(host);
        TuiHost.waitUntil(() -> backend.requests.contains("POST /v7/user/cards"));
        // Advances the main looper's clock by two seconds to run the download's delayed callbacks.
        // The sleep then gives background threads time to write anything they were going to store.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Thread.sleep(500);
        List<Long> stored = onDb(() -> {
            List<Long> ids = new ArrayList<>();
            for (var c : VirtualDatabase.getInstance(app).cardsTuiDao().getAll()) ids.add(c.getIdBackend());
            return ids;
        });
        // Neither card id was written, and the viewer reports that it is ignoring the download
        // that finished while the card was shown.
        assertTrue(!stored.contains((long) firstCard.id) && !stored.contains((long) secondCard.id));
        assertTrue(TuiViewer.isIgnoring());
    }

    /** Job T5: from the card settings the selected card becomes the favourite, and an update downloads the cards again. */
    @Test
    public void cardSettingsChooseTheFavouriteCardAndForceAnUpdate() throws Exception {
        // The cards are stored first, so the card screen opens without enrolment.
        TuiHost.downloadCards(app, 2);
        MainVtuiActivity activity = TuiHost.showDefaultCard();
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(activity, R.id.fragmentContainerViewVtui);
        TuiHost.waitUntil(() -> TuiHost.onPrincipal(nav)
                && !TuiHost.find(activity, TuiCardView.class).isEmpty());
        es.seldatro.android.tui.ui.views.synchropagers.SynchronizedPagers pager = activity.findViewById(R.id.container_tui_cards);
        // setCurrentItem is retried inside the wait until the pager accepts index 1, which holds
        // the second card, since its pages may not exist yet.
        TuiHost.waitUntil(() -> {
            pager.setCurrentItem(1);
            return pager.getCurrentItem() == 1;
        });
        // The settings button of the card shown.
        TuiHost.waitUntil(() -> TuiHost.shownCard(activity) != null);
        View settings = TuiHost.shownCard(activity).findViewById(R.id.cb_config);
        assertEquals(View.VISIBLE, settings.getVisibility());
        // The tap goes to the inner circle of the settings button.
        TouchAtCentre.tap(settings.findViewById(R.id.cl_cicle_button));
        // The navigation to the card configuration happens on the tap itself, so it is checked
        // without waiting.
        assertEquals(R.id.tuiCardConfigFragment, nav.getCurrentDestination().getId());
        TuiHost.waitUntil(() -> !TuiHost.find(activity, com.google.android.material.switchmaterial.SwitchMaterial.class).isEmpty());

        View favourite = TuiHost.find(activity, com.google.android.material.switchmaterial.SwitchMaterial.class).get(0);
        // The favourite switch starts off, because the shown second card is not yet the default.
        assertTrue(!((android.widget.Checkable) favourite).isChecked());
        TouchAtCentre.tap(favourite);
        // Turning it on saves the second card's id as the default card id.
        assertEquals(secondCard.id, new TuiSettings(app).readDefaultCardId());

        // Downloads are counted before the update, so the wait below can expect exactly one more.
        int downloads = java.util.Collections.frequency(backend.requests, "POST /v7/user/cards");
        TouchAtCentre.tap(activity.findViewById(R.id.bt_actualizar_datos));
        TuiHost.waitUntil(() -> !TuiHost.find(activity, com.google.android.material.button.MaterialButton.class).isEmpty()
                && activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof es.seldatro.android.tui.ui.views.ConfigUpdateBottomSheetDialogFragment));
        // Taps continue on the confirmation sheet that the update button opened.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof es.seldatro.android.tui.ui.views.ConfigUpdateBottomSheetDialogFragment) {
                TouchAtCentre.tap(f.getView().findViewById(R.id.bt_actualizacion_continuar));
            }
        }
        // The update is done when one more cards download has been recorded and the last request
        // is GET /v7/pill.
        TuiHost.waitUntil(() -> java.util.Collections.frequency(backend.requests, "POST /v7/user/cards") == downloads + 1
                && backend.requests.get(backend.requests.size() - 1).equals("GET /v7/pill"));
    }

    @Test
    public void aCardInstalledOnAnotherDeviceAsksBeforeMovingItHere() throws Exception {
        // The backend reports the card on device-B, while this device is device-A.
        backend.user("u1").deviceId = "device-B";
        MainVtuiActivity activity = TuiHost.showDefaultCardThroughEnrolment();

        String warning = "Tu carné está instalado en otro dispositivo. Si continúas, dejará de funcionar en él.";
        TuiHost.waitUntil(() -> TuiHost.showsText(activity, warning) && TuiHost.showsText(activity, "Continuar"));
        // Nothing moves until the user confirms.
        assertEquals("device-B", backend.user("u1").deviceId);
        // Clicks every shown view whose text is exactly "Continuar".
        for (View v : TuiHost.find(activity, TextView.class)) {
            if (v.isShown() && "Continuar".contentEquals(((TextView) v).getText())) v.performClick();
        }

        TuiHost.waitUntil(() -> !TuiHost.find(activity, TuiCardView.class).isEmpty());
        assertEquals("device-A", backend.user("u1").deviceId);
    }

    /** T2: the host gets the stored shortcuts that show a code (QR, barcode, secure code), not the others. */
    @Test
    public void returnShortcutsHandsTheHostItsCodeShortcuts() throws Exception {
        // Two of the three shortcuts show a code, SECURECODE and QRCODE, so titles 7 and 9 are
        // expected and the "salto" one (8) is not.
        backend.addShortcut("u1", 7, "Comedor", "SECURECODE", java.util.Map.of());
        backend.addShortcut("u1", 8, "Puerta del aula", "salto", java.util.Map.of("lock", "A-12"));
        backend.addShortcut("u1", 9, "Biblioteca", "QRCODE", java.util.Map.of());
        // The shortcuts are stored by the card screen's first full download on this device.
        TuiHost.showDefaultCardThroughEnrolment();
        // Waits until all three shortcuts are stored, including the one the callback must leave
        // out.
        TuiHost.waitUntil(() -> {
            try {
                return onDb(() -> VirtualDatabase.getInstance(app).shortcutsTuiDao().count()) == 3;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        List<String> titles = new ArrayList<>();
        TuiViewer.returnShortcuts(app, new ReturnShortcutsCallback<List<ShortcutSeldatro>>() {
            @Override public void onReturnShortcutsSuccess(List<ShortcutSeldatro> result) {
                for (ShortcutSeldatro s : result) titles.add(s.getTitle());
            }
            @Override public void onReturnShortcutsError(Exception e) {
                throw new AssertionError(e);
            }
        });
        TuiHost.waitUntil(() -> !titles.isEmpty());
        // Expected: ["Comedor", "Biblioteca"], the code shortcuts in the order they were added,
        // with "Puerta del aula" left out.
        assertEquals(List.of("Comedor", "Biblioteca"), titles);
    }
}
