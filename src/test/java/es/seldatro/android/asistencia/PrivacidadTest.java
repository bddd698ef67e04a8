/*
 * Checks the privacy terms gate: a member who has not accepted (alumno3) sees the terms screen
 * instead of the welcome screen, can go on only after ticking the box, and the acceptance is
 * stored on the stub server. When the backend's needPrivacyAcceptance parameter is false, the gate
 * is skipped and nothing is recorded.
 */
package es.seldatro.android.asistencia;

import static es.seldatro.android.asistencia.AsistenciaTestHost.awaitDestination;
import static es.seldatro.android.asistencia.AsistenciaTestHost.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import es.seldatro.android.asistencia.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job A5: a member who has not accepted the privacy terms sees them and accepts them. */
@RunWith(RobolectricTestRunner.class)
public class PrivacidadTest {
    private AsistenciaTestHost host;

    @Before
    public void start() throws Exception {
        host = new AsistenciaTestHost();
    }

    @After
    public void stop() {
        host.close();
    }

    @Test
    public void privacyTermsAreShownAndAccepted() {
        MainActivity activity = host.open("alumno3");
        awaitDestination(activity, R.id.terminosCondicionesFragment);
        // The terms text loads asynchronously, so the test waits for it before checking the
        // checkbox label.
        AsistenciaTestHost.await(() -> text(activity, R.id.tv_inicial_terminos_condiciones).startsWith("El servicio de asistencia"));
        CheckBox accept = activity.findViewById(R.id.check_terminos_condiciones);
        assertTrue(accept.getText().toString().contains("acepto la política de privacidad"));
        // The continue button stays disabled until the box is ticked.
        assertFalse(activity.findViewById(R.id.button_terminos_condiciones).isEnabled());

        accept.performClick();
        activity.findViewById(R.id.button_terminos_condiciones).performClick();
        awaitDestination(activity, R.id.navigation_bienvenida_asistente);
        // The acceptance reaches the stub server's record of the member, not just local state.
        assertTrue(host.server.member("alumno3").privacyAccepted);
    }

    @Test
    public void termsAreSkippedWhenTheBackendNeedsNoAcceptance() {
        // Set before opening, so the check at sign-in already sees it.
        host.server.setParam("needPrivacyAcceptance", "false");
        MainActivity activity = host.open("alumno3");
        awaitDestination(activity, R.id.navigation_bienvenida_asistente);
        // Still false: skipping the screen does not count as acceptance.
        assertFalse(host.server.member("alumno3").privacyAccepted);
    }
}
