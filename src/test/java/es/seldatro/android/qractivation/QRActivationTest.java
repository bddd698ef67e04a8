/*
 * Runs the QR activation screen in Robolectric against a QrActivationBackend started per test.
 * CameraFeed serves a still image that showQr draws from a generated QR code. Each test sets the
 * camera permission and the image before open, which launches QRActivationActivity through the
 * provider helper with the backend's URL. The activity then fills its result texts, and waitFor
 * polls for them. tearDown clears the CameraFeed image, which is static, so no image carries into
 * the next test, and stops the backend.
 */
package es.seldatro.android.qractivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;


import es.seldatro.android.tui.QRActivationProviderHelper;

import java.io.File;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.qractivation.QrActivationBackend;
import stub.camera.CameraFeed;

/** Q1: scanning a QR code with the camera activates the service it names. */
@RunWith(RobolectricTestRunner.class)
public class QRActivationTest {

    /**
     * Holds the PGM files that showQr writes; the rule deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final QrActivationBackend backend = new QrActivationBackend();

    @Before
    public void setUp() throws Exception {
        // Started with port 0; the address actually in use is read back later through
        // backend.url().
        backend.start(0);
        // Only the token is set; the server URL is null here, and the backend's URL reaches the
        // module through the map passed in open.
        TestCommons.install("token-ana", null);
    }

    @After
    public void tearDown() {
        CameraFeed.setImage(null);
        backend.stop();
    }

    /**
     * Renders text as a 240 by 240 QR matrix and stores it as one grey byte per pixel, row by row.
     * A set module becomes 0 (black) and any other pixel becomes 255 (white), kept as the signed
     * byte -1, bit pattern 0xFF. For example, pixel x=3, y=2 lands at index 2*240+3 = 483.
     */
    private void showQr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        byte[] grey = new byte[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                grey[y * 240 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // TemporaryFolder.newFile fails if the name already exists, so a given text can be shown
        // only once per test; each code gets its own file.
        File file = folder.newFile(text + ".pgm");
        CameraFeed.writePgm(file, 240, 240, grey);
        CameraFeed.setImage(file);
    }

    /** Opens the module the way the host's NavigationManager does: the provider helper with the service URL. */
    private QRActivationActivity open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new QRActivationProviderHelper().show(host, Collections.singletonMap("serviceUrl", backend.url()));
        // The helper only starts an intent from the host. That intent is taken from the host's
        // shadow and used to build the real activity, which setup drives through to resumed.
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(QRActivationActivity.class, started).setup().get();
    }

    /**
     * Checks the condition first, then runs up to 1200 rounds of a 25 ms sleep followed by a
     * main-looper idle, roughly 1200 × 25 ms = 30 s. The final assertTrue fails the test if the
     * condition never became true.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns null while the view isn't in the layout, which is what the waits poll on; a TextView
     * with no text gives an empty string, not null.
     */
    private static String text(QRActivationActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void scanningAKnownCodeActivatesItsService() throws Exception {
        grantCamera();
        showQr("QR-BIBLIOTECA-0001");
        QRActivationActivity activity = open();

        // A known code: the title and description come from the backend's service, and exactly one
        // activation is recorded, carrying the token installed in setUp.
        waitFor(() -> text(activity, R.id.id_texto_titulo_resultado) != null);
        assertEquals("Biblioteca", text(activity, R.id.id_texto_titulo_resultado));
        assertEquals("Servicio Biblioteca activado", text(activity, R.id.id_texto_descripcion_resultado));
        assertEquals(1, backend.activations().size());
        assertEquals("token-ana", backend.activations().get(0).token);
    }

    @Test
    public void anUnknownOrRepeatedCodeShowsTheServiceError() throws Exception {
        grantCamera();
        showQr("QR-NO-EXISTE");
        QRActivationActivity activity = open();
        waitFor(() -> text(activity, R.id.id_texto_titulo_resultado) != null);
        // An unknown code shows the error title from resources and the backend's description text,
        // and records no activation, as the final count of 1 shows.
        assertEquals(activity.getString(R.string.error_activation_qr_service), text(activity, R.id.id_texto_titulo_resultado));
        assertEquals("El código QR no corresponde a ningún servicio", text(activity, R.id.id_texto_descripcion_resultado));

        showQr("QR-GIMNASIO-0002");
        // The same code is opened in two activities: the first activates it and the second gets
        // the already-activated description, so the total stays 1.
        QRActivationActivity first = open();
        waitFor(() -> text(first, R.id.id_texto_titulo_resultado) != null);
        QRActivationActivity again = open();
        waitFor(() -> text(again, R.id.id_texto_titulo_resultado) != null);
        assertEquals("El servicio Gimnasio ya está activado", text(again, R.id.id_texto_descripcion_resultado));
        assertEquals(1, backend.activations().size());
    }

    @Test
    public void aRefusedCameraShowsItsDialogAndCancelCloses() {
        // No grantCamera here, so the activity asks for CAMERA when it starts; the test answers by
        // denying that single permission.
        QRActivationActivity activity = open();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        // The denial shows an AlertDialog with the permission message, and its negative button
        // finishes the activity.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.qr_activation_camera_permission_required), message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
