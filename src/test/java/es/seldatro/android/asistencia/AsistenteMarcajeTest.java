package es.seldatro.android.asistencia;

import static es.seldatro.android.asistencia.AsistenciaTestHost.awaitDestination;
import static es.seldatro.android.asistencia.AsistenciaTestHost.modalMessage;
import static es.seldatro.android.asistencia.AsistenciaTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import es.seldatro.android.asistencia.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.asistencia.AttendanceServer;

/** Job A2: an attendee checks in with the event's code (a wrong code is refused); job A4: the check-in is in the history. */
@RunWith(RobolectricTestRunner.class)
public class AsistenteMarcajeTest {
    private AsistenciaTestHost host;
    private AttendanceServer.Event event;

    @Before
    public void start() throws Exception {
        host = new AsistenciaTestHost();
        assertTrue(host.call("profesor1", "POST", "openEvent", "{\"topicId\":\"T1\",\"eventType\":\"AUTO\"}").startsWith("200"));
        event = host.server.events().get(0);
    }

    @After
    public void stop() {
        host.close();
    }

    /** From the welcome screen, online check-in with the typed code; ends on the confirmation screen. */
    private MainActivity typeCodeOnline(String user, String code) {
        MainActivity activity = host.open(user);
        awaitDestination(activity, R.id.navigation_bienvenida_asistente);
        activity.findViewById(R.id.rb_online_attendance).performClick();
        activity.findViewById(R.id.id_button_iniciar_asistencia_alumno).performClick();
        awaitDestination(activity, R.id.navigation_codigo_asistencia);
        ((EditText) activity.findViewById(R.id.id_editText_codigo_asistencia)).setText(code);
        activity.findViewById(R.id.id_button_verificar_codigo).performClick();
        return activity;
    }

    private void checkIn(MainActivity activity) {
        awaitDestination(activity, R.id.navigation_confirmar_asistencia_asistente);
        activity.findViewById(R.id.id_button_asistir_alumno).performClick();
        awaitDestination(activity, R.id.navigation_fin_asistencia_asistente);
    }

    @Test
    public void attendeeChecksInOnlineWithTheEventCode() {
        MainActivity activity = typeCodeOnline("alumno1", event.code);
        awaitDestination(activity, R.id.navigation_confirmar_asistencia_asistente);
        assertEquals("Programación", text(activity, R.id.id_textView_nombre_topic_confirmacion2));
        assertEquals("Organizador: Ana García", text(activity, R.id.id_textView_organizador_actividad));
        checkIn(activity);

        assertEquals("Programación", text(activity, R.id.id_textView_nombre_actividad_asistencia_alumno));
        assertEquals(1, event.attendances.size());
        JsonObject attendance = event.attendances.get(0);
        assertEquals("alumno1", attendance.getAsJsonObject("member").get("username").getAsString());
        assertEquals("REMOTE", attendance.get("mode").getAsString());
    }

    @Test
    public void aWrongCodeIsRefused() {
        String wrong = event.code.equals("123456") ? "654321" : "123456";
        MainActivity activity = typeCodeOnline("alumno1", wrong);
        AsistenciaTestHost.await(() -> modalMessage(activity) != null && !modalMessage(activity).equals(activity.getString(R.string.text_rotulo_espera)));
        assertEquals(activity.getString(R.string.error_codigo_asistencia), modalMessage(activity));
        assertEquals(R.id.navigation_codigo_asistencia, AsistenciaTestHost.nav(activity).getCurrentDestination().getId());
        assertTrue(event.attendances.isEmpty());
    }

    @Test
    public void checkingInTwiceShowsTheBackendRefusal() throws Exception {
        host.call("alumno1", "POST", "signUp/" + event.id, "{\"code\":\"" + event.code + "\",\"mode\":\"PRESENTIAL\"}");
        MainActivity activity = typeCodeOnline("alumno1", event.code);
        awaitDestination(activity, R.id.navigation_confirmar_asistencia_asistente);
        activity.findViewById(R.id.id_button_asistir_alumno).performClick();
        AsistenciaTestHost.await(() -> "Ya has registrado tu asistencia en este evento".equals(modalMessage(activity)));
        assertEquals(1, event.attendances.size());
    }

    @Test
    public void theCheckInIsInTheHistory() {
        MainActivity activity = typeCodeOnline("alumno2", event.code);
        checkIn(activity);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_history);
        awaitDestination(activity, R.id.navigation_history);
        RecyclerView history = activity.findViewById(R.id.id_lista_historicos);
        AsistenciaTestHost.await(() -> history.getAdapter().getItemCount() == 1);
        AsistenciaTestHost.await(() -> history.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Programación", ((android.widget.TextView) history.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.textViewNombreActividadRegistro)).getText().toString());
    }
}
