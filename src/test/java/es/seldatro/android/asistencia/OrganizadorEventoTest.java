/*
 * Exercises the organiser's side against stubbed backends and Robolectric shadows of location and
 * Bluetooth. openEvent signs in as profesor1, picks the first activity and creates an event,
 * leaving the event screen open; each test then checks what the stub server stored, what the
 * advertiser was given and what the screens show. One test signs in an attendee through the
 * backend while the screen is open, to see the count refresh, lists enrolled against present, and
 * ends the event. Another marks an attendee by hand from the pending list.
 */
package es.seldatro.android.asistencia;

import static es.seldatro.android.asistencia.AsistenciaTestHost.awaitDestination;
import static es.seldatro.android.asistencia.AsistenciaTestHost.clickRow;
import static es.seldatro.android.asistencia.AsistenciaTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.ByteBuffer;
import java.time.Duration;

import stub.backend.asistencia.AttendanceServer;

/**
 * Job A1: the organiser opens an event at a location, its code is shown and advertised, attendees are counted, the
 * event is closed; job A3: the organiser marks an enrolled attendee by hand and ends the event.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizadorEventoTest {
    private AsistenciaTestHost host;

    @Before
    public void start() throws Exception {
        host = new AsistenciaTestHost();
    }

    @After
    public void stop() {
        host.close();
    }

    /** From the organiser's activities, opens an event of the first one. */
    private MainActivity openEvent() {
        MainActivity activity = host.open("profesor1");
        // An organiser lands on the activities list, whose topics load asynchronously, hence the
        // wait for at least one row.
        awaitDestination(activity, R.id.navigation_auto);
        RecyclerView topics = activity.findViewById(R.id.recyclerViewTopics);
        AsistenciaTestHost.await(() -> topics.getAdapter().getItemCount() > 0);
        clickRow(topics, 0);
        awaitDestination(activity, R.id.navigation_confirmacion_evento);
        assertEquals("Programación", text(activity, R.id.id_textView_nombre_topic_confirmacion));

        // Creating the event is what makes the stub server hold it, so tests read
        // host.server.events() only after this returns.
        activity.findViewById(R.id.id_button_crear_evento).performClick();
        awaitDestination(activity, R.id.navigation_evento_asistencia);
        return activity;
    }

    @Test
    public void organiserOpensAdvertisesCountsAndClosesAnEvent() throws Exception {
        // Location is sent with the event only when this backend parameter is on, so it is set
        // before the event is opened.
        host.server.setParam("attendance.location_ip.enabled", "true");
        // Location needs both permissions granted, an enabled GPS provider and a simulated fix,
        // all in place before openEvent asks for a position.
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location classroom = new Location(LocationManager.GPS_PROVIDER);
        classroom.setLatitude(37.3772);
        classroom.setLongitude(-5.9869);
        classroom.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(classroom);

        MainActivity activity = openEvent();
        AttendanceServer.Event event = host.server.events().get(0);
        assertEquals("Programación", host.server.topicName(event.topicId));
        // The stored latitude must match the simulated fix to within 1e-9.
        assertEquals(37.3772, event.location.getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
        assertEquals(event.code, text(activity, R.id.id_textView_codigo_asistencia));
        assertEquals("0", text(activity, R.id.id_textView_numero_asistentes_evento));
        BluetoothLeAdvertiser advertiser = BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser();
        // The advertisement carries the code as manufacturer data under ID_FABRICANTE; reading it
        // with ByteBuffer's default big-endian order must give the code back.
        byte[] advertised = shadowOf(advertiser).getLastAdvertisingData().getManufacturerSpecificData()
                .get(BLEEmisorBeaconViewModel.ID_FABRICANTE);
        assertEquals(Integer.parseInt(event.code), ByteBuffer.wrap(advertised).getInt());
        assertEquals(activity.getString(R.string.text_ayuda_transmision_ble), text(activity, R.id.id_textView_estado_transmision_ble));

        // another device checks in; the event screen refreshes its count
        assertTrue(host.call("alumno1", "POST", "signUp/" + event.id, "{\"code\":\"" + event.code + "\",\"mode\":\"PRESENTIAL\"}").startsWith("200"));
        // Moves the main looper clock five seconds ahead so delayed main-thread tasks due in that
        // time run before the count is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AsistenciaTestHost.await(() -> text(activity, R.id.id_textView_numero_asistentes_evento).equals("1"));

        // enrolled against present: the one who checked in, then the two who did not
        activity.findViewById(R.id.id_imageView_mostrar_asistentes).performClick();
        awaitDestination(activity, R.id.navigation_asistentes_evento);
        // The title shows present over enrolled: one checked in out of three.
        assertEquals(activity.getString(R.string.text_titulo_asistentes_evento) + " (1/3)", text(activity, R.id.textViewAsistentes));
        RecyclerView attendees = activity.findViewById(R.id.id_lista_asistentes_evento);
        // Waiting for row 2 to be bound makes sure all three rows exist before any is read.
        AsistenciaTestHost.await(() -> attendees.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Luis Pérez", ((TextView) attendees.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.id_textView_nombre_asistente)).getText().toString());
        // The last row is someone who did not check in, and its name is drawn at alpha 0.3.
        assertEquals(0.3f, attendees.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.id_textView_nombre_asistente).getAlpha(), 0f);
        activity.getOnBackPressedDispatcher().onBackPressed();
        awaitDestination(activity, R.id.navigation_evento_asistencia);

        // Ending asks for confirmation in an AlertDialog; only its positive button goes on to the
        // end screen.
        activity.findViewById(R.id.id_button_finalizar_evento).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitDestination(activity, R.id.navigation_fin_evento);
        assertEquals("1", text(activity, R.id.id_textView_numero_asistentes_fin_evento));
        assertNotNull(event.end);
        // No advertisement request is left once the event is closed, so the code is no longer
        // broadcast.
        assertEquals(0, shadowOf(advertiser).getAdvertisementRequestCount());
    }

    @Test
    public void withBluetoothOffTheCodeIsNotAdvertisedAndBluetoothIsRequested() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With the adapter off, opening an event must not advertise but must ask the system to
        // enable Bluetooth.
        shadowOf(adapter).setEnabled(false);
        MainActivity activity = openEvent();
        assertEquals(activity.getString(R.string.error_ble_no_activo), text(activity, R.id.id_textView_estado_transmision_ble));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, shadowOf(adapter.getBluetoothLeAdvertiser()).getAdvertisementRequestCount());
    }

    @Test
    public void organiserMarksAnEnrolledAttendeeByHandAndEndsTheEvent() {
        MainActivity activity = openEvent();
        AttendanceServer.Event event = host.server.events().get(0);
        activity.findViewById(R.id.id_button_marcaje_manual).performClick();
        awaitDestination(activity, R.id.navigation_asistencia_manual_alumno);
        ListView pending = activity.findViewById(R.id.id_lista_asistentes_evento);
        // All three enrolled members are pending, since nobody has checked in to this event.
        AsistenciaTestHost.await(() -> pending.getCount() == 3);
        // Each pending row is the full name followed by an identity number.
        assertEquals("Marta López 33333333P", pending.getItemAtPosition(1));
        // Selecting row 1 picks alumno2, as the stored attendance later shows.
        pending.performItemClick(null, 1, 0);
        ((EditText) activity.findViewById(R.id.text_notas_alumno_manual)).setText("Sin móvil");
        activity.findViewById(R.id.buttonAsistenciaAlumnoManual).performClick();
        // The marked member leaves the pending list, so the count drops from three to two.
        AsistenciaTestHost.await(() -> pending.getCount() == 2);
        // The count label comes from a string resource in another module, formatted with one
        // attendee.
        assertEquals(activity.getString(net.cyritro.R.string.text_numero_asistentes_manual, 1), text(activity, R.id.id_textView_numero_asistentes_evento));
        JsonObject attendance = event.attendances.get(0);
        assertEquals("alumno2", attendance.getAsJsonObject("member").get("username").getAsString());
        // A hand-marked attendance is typed MANUAL and keeps the organiser's note.
        assertEquals("MANUAL", attendance.get("attendanceType").getAsString());
        assertEquals("Sin móvil", attendance.get("note").getAsString());

        activity.findViewById(R.id.id_button_finalizar_evento).performClick();
        awaitDestination(activity, R.id.navigation_fin_evento);
        assertEquals("1", text(activity, R.id.id_textView_numero_asistentes_fin_evento));
        assertNotNull(event.end);
    }
}
