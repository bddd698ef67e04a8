/*
 * Exercises an attendee's check-in end to end against stubbed backends: each test opens the app as
 * a given member through AsistenciaTestHost, drives the screens by clicks, waits for navigation
 * destinations, then checks the attendances the stub server recorded. The code reaches the app
 * typed on the code screen, as a BLE scan result handed to the app's scanner callback, or as a QR
 * image served by the stub camera. Every test shares one event, opened by the organiser in setUp
 * before any attendee signs in, so `event` is the one whose attendances are asserted.
 */
package es.seldatro.android.asistencia;

import static es.seldatro.android.asistencia.AsistenciaTestHost.awaitDestination;
import static es.seldatro.android.asistencia.AsistenciaTestHost.modalMessage;
import static es.seldatro.android.asistencia.AsistenciaTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import stub.backend.asistencia.AttendanceServer;
import stub.camera.CameraFeed;

/** Job A2: an attendee checks in with the event's code, typed, read over BLE or from a QR code (a wrong code is refused); job A4: the check-in is in the history. */
@RunWith(RobolectricTestRunner.class)
public class AsistenteMarcajeTest {
    private AsistenciaTestHost host;
    private AttendanceServer.Event event;

    @Before
    public void start() throws Exception {
        host = new AsistenciaTestHost();
        // The organiser opens an AUTO event for topic T1 through the backend directly; only a 200
        // reply lets the tests go on.
        assertTrue(host.call("profesor1", "POST", "openEvent", "{\"topicId\":\"T1\",\"eventType\":\"AUTO\"}").startsWith("200"));
        // The stub server starts empty here, so the event just opened is the first and only one.
        event = host.server.events().get(0);
    }

    @After
    public void stop() {
        host.close();
    }

    /** From the welcome screen, online check-in with the typed code; ends on the confirmation screen. */
    private MainActivity typeCodeOnline(String user, String code) {
        // Drives the online path: the radio button picks typed entry before the start button, so
        // the start button leads to the code screen rather than the BLE reader.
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
        // Needs the code to have been accepted already, since it waits for the confirmation screen
        // before pressing the attend button.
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
        // Exactly one attendance proves the single confirmation posted once; typed entry is
        // recorded as REMOTE.
        assertEquals(1, event.attendances.size());
        JsonObject attendance = event.attendances.get(0);
        assertEquals("alumno1", attendance.getAsJsonObject("member").get("username").getAsString());
        assertEquals("REMOTE", attendance.get("mode").getAsString());
    }

    /** The card service's session ends while the module is open: the refused call signs in again and goes on. */
    @Test
    public void aRefusedSessionSignsInAgain() {
        MainActivity activity = host.open("alumno1");
        awaitDestination(activity, R.id.navigation_bienvenida_asistente);
        // Logins are counted before the sessions expire, so the later assertion can demand exactly
        // one extra sign-in and not just some.
        long logins = host.tui.requests.stream().filter("POST /v7/logint"::equals).count();
        // Every open session on the card service stub is invalidated, so the next call the app
        // makes is refused and must sign in again.
        host.tui.expireSessions();
        activity.findViewById(R.id.rb_online_attendance).performClick();
        activity.findViewById(R.id.id_button_iniciar_asistencia_alumno).performClick();
        awaitDestination(activity, R.id.navigation_codigo_asistencia);
        ((EditText) activity.findViewById(R.id.id_editText_codigo_asistencia)).setText(event.code);
        activity.findViewById(R.id.id_button_verificar_codigo).performClick();
        checkIn(activity);
        assertEquals(logins + 1, host.tui.requests.stream().filter("POST /v7/logint"::equals).count());
        // The attendance still belongs to alumno1, so the call retried after the new sign-in went
        // out as the same member.
        assertEquals("alumno1", event.attendances.get(0).getAsJsonObject("member").get("username").getAsString());
    }

    @Test
    public void attendeeChecksInWithTheCodeReadOverBle() {
        MainActivity activity = host.open("alumno2");
        awaitDestination(activity, R.id.navigation_bienvenida_asistente);
        // No radio button is clicked, so the start button takes its default branch, which the next
        // wait shows is the BLE reader.
        activity.findViewById(R.id.id_button_iniciar_asistencia_alumno).performClick();
        awaitDestination(activity, R.id.navigation_lectura_BLE);
        BluetoothLeScanner scanner = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
        // The scan result can only be delivered once the app has registered a scan callback;
        // delivering earlier would reach nobody.
        AsistenciaTestHost.await(() -> !shadowOf(scanner).getScanCallbacks().isEmpty());
        // the organiser's advertisement: manufacturer data (0xFF) with the code as a 4-byte int
        byte[] code = ByteBuffer.allocate(4).putInt(Integer.parseInt(event.code)).array();
        // Length byte 7 counts the type byte, two manufacturer id bytes sent low byte first, and
        // four code bytes in ByteBuffer's big-endian order; code 123456 would give 00 01 E2 40.
        byte[] record = {7, (byte) 0xFF, (byte) (BLEEmisorBeaconViewModel.ID_FABRICANTE & 0xFF),
                (byte) (BLEEmisorBeaconViewModel.ID_FABRICANTE >> 8), code[0], code[1], code[2], code[3]};
        // ScanRecord.parseFromBytes is not public API, so it is reached by reflection to turn the
        // raw bytes into a record.
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, record));
        BluetoothDevice organiser = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB");
        // Only the first registered callback gets the single result, with RSSI -50 and timestamp
        // 0.
        shadowOf(scanner).getScanCallbacks().iterator().next()
                .onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(organiser, scanRecord, -50, 0));
        // No code is typed: the code taken from the advertisement alone must bring the app to the
        // confirmation screen.
        checkIn(activity);

        JsonObject attendance = event.attendances.get(0);
        assertEquals("alumno2", attendance.getAsJsonObject("member").get("username").getAsString());
        // A code read over BLE counts as presence in the room, unlike the REMOTE mode of typed
        // entry.
        assertEquals("PRESENTIAL", attendance.get("mode").getAsString());
    }

    @Test
    public void attendeeChecksInWithTheCodeReadFromAQr() throws Exception {
        // QR capture is off unless the backend parameter enables it.
        host.server.setParam("attendance.qr.capture.enabled", "true");
        // The event code is encoded as a 200 by 200 module matrix, one pixel per module.
        BitMatrix qr = new QRCodeWriter().encode(event.code, BarcodeFormat.QR_CODE, 200, 200);
        // The image is a binary greyscale PGM: the P5 header gives width, height and maximum grey
        // 255, then one byte per pixel row by row.
        File image = File.createTempFile("codigo", ".pgm");
        try (OutputStream out = new FileOutputStream(image)) {
            out.write(("P5\n200 200\n255\n").getBytes(StandardCharsets.US_ASCII));
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    // x runs in the inner loop so pixels are written row after row; set modules
                    // become black 0, the rest white 255.
                    out.write(qr.get(x, y) ? 0 : 255);
                }
            }
        }
        // The stub camera serves this file as its frames; it is cleared in the finally block so
        // later tests see no image.
        CameraFeed.setImage(image);
        // The camera permission is granted up front so the live preview can start without a
        // prompt.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        try {
            MainActivity activity = host.open("alumno1");
            awaitDestination(activity, R.id.navigation_bienvenida_asistente);
            activity.findViewById(R.id.rb_qrcode_attendance).performClick();
            activity.findViewById(R.id.id_button_iniciar_asistencia_alumno).performClick();
            awaitDestination(activity, R.id.cameraXLivePreviewFragment);
            // Reaching confirmation with no typing shows the code was decoded from the image.
            checkIn(activity);
        } finally {
            CameraFeed.setImage(null);
        }
        JsonObject attendance = event.attendances.get(0);
        assertEquals("alumno1", attendance.getAsJsonObject("member").get("username").getAsString());
        assertEquals("PRESENTIAL", attendance.get("mode").getAsString());
    }

    @Test
    public void requiredNotesAreAskedForAndSent() {
        // With notes visible and required, pressing attend opens a notes dialog instead of posting
        // at once.
        host.server.setParam("attendance.note.visible", "true");
        host.server.setParam("attendance.note.required", "true");
        MainActivity activity = typeCodeOnline("alumno1", event.code);
        awaitDestination(activity, R.id.navigation_confirmar_asistencia_asistente);
        activity.findViewById(R.id.id_button_asistir_alumno).performClick();
        AsistenciaTestHost.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog").requireView();
        // Continuing with empty notes must show the error and post nothing, as the next two
        // assertions check.
        dialog.findViewById(R.id.id_button_continuar_notas).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textView_error_notas_asistente).getVisibility());
        assertTrue(event.attendances.isEmpty());

        ((EditText) dialog.findViewById(R.id.textInputNotasAsistencia)).setText("Llego del laboratorio");
        dialog.findViewById(R.id.id_button_continuar_notas).performClick();
        awaitDestination(activity, R.id.navigation_fin_asistencia_asistente);
        assertEquals("Llego del laboratorio", event.attendances.get(0).get("note").getAsString());
    }

    @Test
    public void aWrongCodeIsRefused() {
        // Either fixed value works as long as it differs from the event's code, so the check
        // cannot pass by chance.
        String wrong = event.code.equals("123456") ? "654321" : "123456";
        MainActivity activity = typeCodeOnline("alumno1", wrong);
        // A waiting label is shown first while the code is checked, so the test waits for a
        // message other than that label.
        AsistenciaTestHost.await(() -> modalMessage(activity) != null && !modalMessage(activity).equals(activity.getString(R.string.text_rotulo_espera)));
        assertEquals(activity.getString(R.string.error_codigo_asistencia), modalMessage(activity));
        // A refused code leaves the user on the code screen.
        assertEquals(R.id.navigation_codigo_asistencia, AsistenciaTestHost.nav(activity).getCurrentDestination().getId());
        assertTrue(event.attendances.isEmpty());
    }

    @Test
    public void checkingInTwiceShowsTheBackendRefusal() throws Exception {
        // The check-in is posted straight to the backend first, so the app's attempt is a
        // duplicate.
        host.call("alumno1", "POST", "signUp/" + event.id, "{\"code\":\"" + event.code + "\",\"mode\":\"PRESENTIAL\"}");
        MainActivity activity = typeCodeOnline("alumno1", event.code);
        awaitDestination(activity, R.id.navigation_confirmar_asistencia_asistente);
        activity.findViewById(R.id.id_button_asistir_alumno).performClick();
        // The backend's refusal text is shown to the user as it comes.
        AsistenciaTestHost.await(() -> "Ya has registrado tu asistencia en este evento".equals(modalMessage(activity)));
        // The count stays at one: the refusal adds no second attendance.
        assertEquals(1, event.attendances.size());
    }

    @Test
    public void theCheckInIsInTheHistory() {
        MainActivity activity = typeCodeOnline("alumno2", event.code);
        checkIn(activity);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_history);
        awaitDestination(activity, R.id.navigation_history);
        RecyclerView history = activity.findViewById(R.id.id_lista_historicos);
        // Items load asynchronously, so the test waits for the count and then for row 0 to be
        // bound before reading its views.
        AsistenciaTestHost.await(() -> history.getAdapter().getItemCount() == 1);
        AsistenciaTestHost.await(() -> history.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Programación", ((android.widget.TextView) history.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.textViewNombreActividadRegistro)).getText().toString());

        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitDestination(activity, R.id.navigation_resumen);
        assertEquals("Programación", text(activity, R.id.id_tv_asignatura));
        // The summary shows remote mode because this check-in came from a typed code.
        assertEquals(activity.getString(R.string.text_valor_modo_remoto), text(activity, R.id.id_tv_modo));
        assertEquals(activity.getString(R.string.text_valor_rol_asistente), text(activity, R.id.id_tv_rol));
    }
}
