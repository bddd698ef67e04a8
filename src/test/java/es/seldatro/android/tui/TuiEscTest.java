/*
 * Drives the card screen under Robolectric against a local TuiBackend and checks that the European
 * Student Card can be activated, shown and deactivated. startBackend gives user u1 a university
 * card and a European card marked PENDING, then points the shared host set-up at that backend.
 * escPage downloads both cards, opens the default card screen and keeps selecting the second pager
 * page until the wanted text shows. Each test then works through the screens and checks the
 * backend's card status and its log of requests.
 */
package es.seldatro.android.tui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import es.seldatro.android.commons.TouchAtCentre;
import es.seldatro.android.tui.ui.MainVtuiActivity;
import es.seldatro.android.tui.ui.views.synchropagers.SynchronizedPagers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.tui.TuiBackend;

/** Job T6: activating the European Student Card (notice, legal terms, one-time code, confirmation) and deactivating it. */
@RunWith(RobolectricTestRunner.class)
public class TuiEscTest {

    private final TuiBackend backend = new TuiBackend();
    /**
     * The backend's own card object: tests write its status before opening the UI and read it
     * afterwards to see what the server side holds.
     */
    private TuiBackend.Card esc;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the backend take a free port, which TuiHost reads back through
        // backend.port() when it builds the server URL.
        backend.start(0);
        backend.addUser("u1", "app-token-1", "Ana García");
        backend.addCard("u1", "ESTUDIANTE", "Facultad de Informática");
        esc = backend.addCard("u1", TuiBackend.ESC_ROLE, "European Student Card");
        // PENDING is the state in which the page offers "Activar ahora", as the deactivation test
        // checks when the card returns to it.
        esc.status = "PENDING";
        // Runs after the users and cards exist; it resets the process-wide singletons and installs
        // a login provider that answers with this user and token.
        TuiHost.setUp(backend, "u1", "app-token-1");
    }

    @After
    public void stopBackend() throws Exception {
        // Destroys the activities started through TuiHost.start, stops the backend and idles the
        // main looper so that late work does not reach the next test.
        TuiHost.tearDown(backend);
    }

    /**
     * Returns the first shown TextView whose text matches exactly, or null, which the waitUntil
     * conditions read as "not yet".
     */
    private static View withText(MainVtuiActivity activity, String text) {
        for (View v : TuiHost.find(activity, TextView.class)) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    /** Opens the card screen on the second page (the European card) once the pager shows the text there. */
    private static MainVtuiActivity escPage(String text) throws Exception {
        // The 2 matches the two cards added in startBackend; the wait holds until the database
        // stores exactly that many, or fails after 45 seconds.
        TuiHost.downloadCards(org.robolectric.RuntimeEnvironment.getApplication(), 2);
        MainVtuiActivity activity = TuiHost.showDefaultCard();
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainerViewVtui);
        TuiHost.waitUntil(() -> TuiHost.onPrincipal(nav)
                && activity.findViewById(R.id.container_tui_cards) != null);
        SynchronizedPagers cards = activity.findViewById(R.id.container_tui_cards);
        // setCurrentItem is repeated on every poll because the pager may not have its second page
        // yet when the first calls run.
        TuiHost.waitUntil(() -> {
            cards.setCurrentItem(1);
            return withText(activity, text) != null;
        });
        return activity;
    }

    @Test
    public void theEuropeanStudentCardIsActivatedWithTheCodeTheBackendSent() throws Exception {
        MainVtuiActivity activity = escPage("Activar ahora");
        NavController nav = Navigation.findNavController(activity, R.id.fragmentContainerViewVtui);
        TouchAtCentre.tap(withText(activity, "Activar ahora"));
        // Each step waits for both the destination and one of its views, since navigation and
        // inflation finish asynchronously.
        TuiHost.waitUntil(() -> nav.getCurrentDestination().getId() == R.id.avisoGenerarESCFragment
                && activity.findViewById(R.id.bt_activacion_aceptar) != null);
        TouchAtCentre.tap(activity.findViewById(R.id.bt_activacion_aceptar));
        TuiHost.waitUntil(() -> nav.getCurrentDestination().getId() == R.id.avisoLegalESCFragment
                && activity.findViewById(R.id.cb_aceptar_terminos) != null);
        View accept = activity.findViewById(R.id.bt_aceptar_aviso_legal_esc);
        // The accept button stays disabled until the terms checkbox is ticked.
        assertTrue(!accept.isEnabled());
        TouchAtCentre.tap(activity.findViewById(R.id.cb_aceptar_terminos));
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_aceptar_terminos)).isChecked());
        assertTrue(accept.isEnabled());
        TouchAtCentre.tap(accept);

        // The one-time code only exists on the backend once it has been requested, so the wait
        // covers that too.
        TuiHost.waitUntil(() -> nav.getCurrentDestination().getId() == R.id.OTPESCFragment && backend.user("u1").otp != null
                && activity.findViewById(R.id.et_cell1) != null);
        String otp = backend.user("u1").otp;
        // Types one character of the code into each of the four cells; a code shorter than four
        // characters would make substring throw.
        int[] cells = {R.id.et_cell1, R.id.et_cell2, R.id.et_cell3, R.id.et_cell4};
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(cells[i])).setText(otp.substring(i, i + 1));
        }
        TouchAtCentre.tap(activity.findViewById(R.id.bt_aceptar_validacion_pin_esc));

        TuiHost.waitUntil(() -> nav.getCurrentDestination().getId() == R.id.confirmarActivacionESCFragment);
        assertEquals("ENABLED", esc.status);
        assertTrue(backend.requests.contains("POST /v7/esc/terms/accept"));
        assertTrue(backend.requests.contains("POST /v7/esc/terms/sign"));
    }

    /** T1 for a user whose one card is the European card: its page shows it in the European card's selector. */
    @Test
    public void aUserWithOnlyTheEuropeanCardSeesItOnTheCardScreen() throws Exception {
        // A second user whose only card is the European one; calling setUp again switches the
        // login provider to that user.
        backend.addUser("u2", "app-token-2", "Luis Pérez");
        TuiBackend.Card only = backend.addCard("u2", TuiBackend.ESC_ROLE, "European Student Card");
        TuiHost.setUp(backend, "u2", "app-token-2");
        TuiHost.downloadCards(org.robolectric.RuntimeEnvironment.getApplication(), 1);
        MainVtuiActivity activity = TuiHost.showDefaultCard();
        // Passes once the front image is a RoundedDrawable whose Robolectric bitmap description
        // names front_<id>.jpg for this card.
        TuiHost.waitUntil(() -> {
            View card = activity.findViewById(R.id.escCardView);
            android.widget.ImageView front = card == null ? null : card.findViewById(R.id.imageViewFront);
            return front != null && front.isShown() && front.getDrawable() instanceof com.makeramen.roundedimageview.RoundedDrawable
                    && org.robolectric.Shadows.shadowOf(((com.makeramen.roundedimageview.RoundedDrawable) front.getDrawable())
                            .getSourceBitmap()).getDescription().contains("front_" + only.id + ".jpg");
        });
    }

    @Test
    public void anActiveEuropeanStudentCardIsDeactivatedFromItsPage() throws Exception {
        // With the card already ENABLED, the page offers "Desactivar" instead of activation.
        esc.status = "ENABLED";
        MainVtuiActivity activity = escPage("Desactivar");
        SynchronizedPagers cards = activity.findViewById(R.id.container_tui_cards);
        assertTrue(TuiHost.tapText(activity, "Desactivar"));
        // The confirmation can sit in a dialog fragment, which TuiHost.find also searches.
        TuiHost.waitUntil(() -> withText(activity, "Sí, desactivar") != null);
        assertTrue(TuiHost.tapText(activity, "Sí, desactivar"));

        // Once the service has dropped it, the card is offered for activation again.
        TuiHost.waitUntil(() -> {
            cards.setCurrentItem(1);
            return "PENDING".equals(esc.status) && withText(activity, "Activar ahora") != null;
        });
        assertTrue(backend.requests.contains("DELETE /v7/esc"));
    }
}
