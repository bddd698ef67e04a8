package es.seldatro.android.asistencia;

import static es.seldatro.android.asistencia.AsistenciaTestHost.awaitDestination;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import es.seldatro.android.asistencia.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.asistencia.AttendanceServer;

/** Job A3: the organiser records a manual attendance for one of the activities. */
@RunWith(RobolectricTestRunner.class)
public class AsistenciaManualTest {
    private AsistenciaTestHost host;

    @Before
    public void start() throws Exception {
        host = new AsistenciaTestHost();
    }

    @After
    public void stop() {
        host.close();
    }

    private MainActivity openOrganiser() {
        MainActivity activity = host.open("profesor1");
        awaitDestination(activity, R.id.navigation_auto);
        RecyclerView topics = activity.findViewById(R.id.recyclerViewTopics);
        AsistenciaTestHost.await(() -> topics.getAdapter().getItemCount() > 0);
        return activity;
    }

    private MainActivity openManualForm() {
        MainActivity activity = openOrganiser();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_bienvenida_organizador_manual);
        awaitDestination(activity, R.id.navigation_bienvenida_organizador_manual);
        activity.findViewById(R.id.id_button_iniciar_asistencia_manual).performClick();
        awaitDestination(activity, R.id.navigation_manual);
        return activity;
    }

    @Test
    public void organiserRecordsAManualAttendance() {
        MainActivity activity = openManualForm();
        ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewActividades)).setText("Programación");
        ((EditText) activity.findViewById(R.id.text_observaciones_manual)).setText("Práctica en el laboratorio");
        activity.findViewById(R.id.buttonAsistenciaManual).performClick();
        awaitDestination(activity, R.id.navigation_confirmacion_evento);

        activity.findViewById(R.id.id_button_crear_evento).performClick();
        awaitDestination(activity, R.id.navigation_evento_asistencia);
        // events().get(0) is the first recorded event; each test starts a new server, so no event
        // from an earlier test is in the list.
        AttendanceServer.Event event = host.server.events().get(0);
        assertEquals("MANUAL", event.type);
        assertEquals("Práctica en el laboratorio", event.note);
        assertEquals("Programación", host.server.topicName(event.topicId));
    }

    @Test
    public void theManualTabIsHiddenWhenTheBackendDisablesIt() {
        // The param is set before the activity opens, so the backend already answers false when
        // the module builds its menu, and findItem then returns null.
        host.server.setParam("attendance.event.manual.enabled", "false");
        MainActivity activity = openOrganiser();
        assertNull(((BottomNavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.navigation_bienvenida_organizador_manual));
    }

    @Test
    public void anUnknownActivityIsNotRecorded() {
        MainActivity activity = openManualForm();
        AutoCompleteTextView activityName = activity.findViewById(R.id.autoCompleteTextViewActividades);
        // This name is not among the topics, so the click must set the field's error and stay on
        // the manual form.
        activityName.setText("Química");
        activity.findViewById(R.id.buttonAsistenciaManual).performClick();
        assertEquals(activity.getString(R.string.text_error_topic_unknown), activityName.getError().toString());
        assertEquals(R.id.navigation_manual, AsistenciaTestHost.nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void theActivityTypedAfterAPickIsRecorded() {
        MainActivity activity = openManualForm();
        AutoCompleteTextView activityName = activity.findViewById(R.id.autoCompleteTextViewActividades);
        // A throwaway ListView only carries the field's adapter, so the field's item-click
        // listener can be called with a real position, as a dropdown pick would be.
        ListView list = new ListView(activity);
        list.setAdapter(activityName.getAdapter());
        int picked = 0;
        while (!"Bases de datos".equals(list.getItemAtPosition(picked))) picked++;
        activityName.getOnItemClickListener().onItemClick(list, null, picked, picked);
        // Typing over the pick must win: the test checks that the recorded topic is "Programación"
        // and not the picked one.
        activityName.setText("Programación");
        activity.findViewById(R.id.buttonAsistenciaManual).performClick();
        awaitDestination(activity, R.id.navigation_confirmacion_evento);

        activity.findViewById(R.id.id_button_crear_evento).performClick();
        awaitDestination(activity, R.id.navigation_evento_asistencia);
        assertEquals("Programación", host.server.topicName(host.server.events().get(0).topicId));
    }
}
