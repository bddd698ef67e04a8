/*
 * Opens the help form the way HelpHelper launches it and checks that a request is sent with a
 * reason from the backend's form configuration, and that an incomplete form is not sent.
 * startBackend registers one user and installs the login provider. openHelp shows the helper from
 * a plain host activity, starts HelpActivity from the captured intent through TuiHost.start so
 * that tearDown destroys it, and waits until the backend's reasons are loaded. The tests then
 * check the backend's recorded help bodies and its request log.
 */
package es.seldatro.android.tui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import es.seldatro.android.tui.ui.HelpActivity;
import es.seldatro.android.tui.ui.util.HelpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.tui.TuiBackend;

/** Job T7: a help request with the form configuration from the backend. */
@RunWith(RobolectricTestRunner.class)
public class TuiHelpTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TuiBackend backend = new TuiBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start(0);
        backend.addUser("u1", "app-token-1", "Ana García");
        TuiHost.setUp(backend, "u1", "app-token-1");
    }

    @After
    public void stopBackend() throws Exception {
        TuiHost.tearDown(backend);
    }

    private HelpActivity openHelp() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The email is passed empty, so the required email field starts blank; the second test
        // relies on this.
        new HelpHelper.Builder().setFullname("Ana García").setDocument("00000000T").setEmail("")
                .setTipoFormulario(HelpHelper.TipoFormulario.FORMULARIO_AYUDA_TUS).build().show(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        HelpActivity help = TuiHost.start(Robolectric.buildActivity(HelpActivity.class, intent));
        // The spinner only reaches three entries once the form configuration has arrived, so the
        // tests select reasons only after that.
        TuiHost.waitUntil(() -> ((Spinner) help.findViewById(R.id.spinnerReason)).getCount() == 3);
        return help;
    }

    @Test
    public void aHelpRequestIsSentWithTheReasonChosenFromTheBackendsForm() throws Exception {
        HelpActivity help = openHelp();
        assertEquals("Ana García", ((TextView) help.findViewById(R.id.textViewFullName)).getText().toString());
        ((EditText) help.findViewById(R.id.editTextEmailAddress)).setText("ana@uni.example");
        ((Spinner) help.findViewById(R.id.spinnerReason)).setSelection(1);
        // The first child of the additional-fields container is filled in, and the sent request
        // carries it under additional.description.
        LinearLayout extra = help.findViewById(R.id.additionalFieldsContainer);
        ((EditText) extra.getChildAt(0)).setText("No aparece mi carné");
        help.findViewById(R.id.buttonSend).performClick();

        TuiHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The subject is the label of the reason selected at position 1.
        JsonObject sent = backend.helpRequests.get(0);
        assertEquals("El carné no se descarga", sent.get("subject").getAsString());
        assertEquals("No aparece mi carné", sent.getAsJsonObject("additional").get("description").getAsString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button of the confirmation dialog finishes the help screen.
        assertTrue(help.isFinishing());
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedBeforeSending() throws Exception {
        HelpActivity help = openHelp();
        help.findViewById(R.id.buttonSend).performClick();
        TuiHost.waitUntil(() -> true);

        // The blank required email gets an error, and neither the parsed help bodies nor the
        // request log show that anything reached the backend.
        assertNotNull(((EditText) help.findViewById(R.id.editTextEmailAddress)).getError());
        assertTrue(backend.helpRequests.isEmpty());
        assertTrue(!backend.requests.contains("POST /v6/user/help/HELP_FORM_TUS"));
    }
}
