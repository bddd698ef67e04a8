/*
 * Drives the badge module end to end on Robolectric. A bare host activity calls
 * DIdentyProviderHelper.show with reader params, and the intent it starts is replayed into
 * DIDentyActivity. A BadgeReaderStandIn supplies the scan result and answers over the phone's GATT
 * server, which it can reach only through the PhoneBluetoothManager shadow named in the config.
 * Each reader test registers an advertisement, opens the module and taps the device image. It then
 * either runs the reader's exchange or lets main-looper time pass, and checks which success or
 * error views the activity shows. The permission and missing-key tests use no reader.
 */
package es.seldatro.android.didenty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import es.seldatro.android.commons.TouchAtCentre;
import es.seldatro.android.didenty.ui.DIDentyActivity;
import es.seldatro.android.tui.DIdentyProviderHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Job D1: the host opens the badge module, which presents the user's credential to a BLE reader. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BadgeReaderStandIn.PhoneBluetoothManager.class)
public class DIdentyBadgeTest {
    /**
     * Hex AES key shared by the params and the matching readers. readerWithAnotherKey gives its
     * reader a different key, so the challenge check fails.
     */
    private static final String KEY = "2b7e151628aed2a6abf7158809cf4f3c";
    /**
     * Service UUID that the params ask for and the matching readers advertise. The unmatched
     * reader in the not-found test advertises a different one.
     */
    private static final UUID READER_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    /**
     * Every test except the refusal test grants these before opening, so the module skips its
     * permission request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the enabled adapter in deviceReady. Readers add their scan results to this
     * scanner's shadow.
     */
    private BluetoothLeScanner scanner;

    /**
     * Turns on the Bluetooth adapter and the GPS location provider before each test, so every test
     * starts with both on.
     */
    @Before
    public void deviceReady() {
        BluetoothManager manager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        shadowOf(manager.getAdapter()).setEnabled(true);
        scanner = manager.getAdapter().getBluetoothLeScanner();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The params the host's "genericBle" destination hands to DIdentyProviderHelper. */
    private static Map<String, String> params() {
        Map<String, String> p = new HashMap<>();
        p.put("serviceUuid", READER_SERVICE.toString());
        p.put("deviceName", "Lector Biblioteca");
        // The tests pair datioMobile10 with the APDU reader and mobileBadge20 with the badge
        // reader.
        p.put("protocolType", "datioMobile10");
        // The credential each successful exchange is expected to read back.
        p.put("field", "U-2024-000731");
        p.put("key", KEY);
        // Signal floor compared with the reader's RSSI. The tests advertise at -55 to pass it and
        // at -85 to trigger the come-closer warning.
        p.put("minimumTransmissionThreshold", "-70");
        // The not-found test times against this value: there is no error after 3 s of looper time,
        // and the error appears after 1 s more.
        p.put("readerSearchTime", "4");
        p.put("mainTitleLabel", "Préstamo");
        p.put("mainActionLabel", "Pulsa sobre el lector");
        p.put("notFoundErrorLabel", "No encontramos el lector");
        p.put("secundaryNotFoundErrorLabel", "Acércate más y vuelve a intentarlo");
        p.put("commErrorLabel", "No se pudo enviar tu identificador");
        p.put("secundaryCommErrorLabel", "Inténtalo de nuevo");
        return p;
    }

    private DIDentyActivity open(Map<String, String> params) {
        return openModule(params).get();
    }

    /**
     * Goes through the host instead of starting DIDentyActivity directly, so the activity gets
     * exactly the intent the helper builds from the params. The controller is returned so that a
     * test can pause and resume the module.
     */
    private ActivityController<DIDentyActivity> openModule(Map<String, String> params) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new DIdentyProviderHelper().show(host, params);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<DIDentyActivity> controller = Robolectric.buildActivity(DIDentyActivity.class, intent).setup();
        // Runs the work the activity posted during setup.
        idle(Duration.ZERO);
        return controller;
    }

    /**
     * Adds 50 ms to every wait so that work posted exactly at the deadline also runs.
     * Duration.ZERO therefore still advances the clock by 50 ms.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time.plusMillis(50));
    }

    /**
     * isShown is true only if the view and all of its ancestors are visible.
     */
    private static boolean shown(DIDentyActivity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    private static String text(DIDentyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private DIDentyActivity tapDevice() {
        return tapDevice(params());
    }

    /**
     * Permissions are granted first so the module opens straight on its main screen. The title and
     * label checks confirm the params reached it before the tap starts the search.
     */
    private DIDentyActivity tapDevice(Map<String, String> params) {
        shadowOf(app).grantPermissions(PERMISSIONS);
        DIDentyActivity activity = open(params);
        assertEquals("Préstamo", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Pulsa sobre el lector", text(activity, R.id.main_action_label_textview));
        TouchAtCentre.tap(activity.findViewById(R.id.device_image_view));
        idle(Duration.ZERO);
        return activity;
    }

    @Test
    public void readerPresent_credentialSentAndSuccessShown() throws Exception {
        // Both the name and the service match the params. The advertisement is registered before
        // the tap so that the search can find it.
        BadgeReaderStandIn reader = new BadgeReaderStandIn("00:11:22:33:44:55", "Lector Biblioteca", READER_SERVICE, KEY);
        reader.advertise(scanner, -55);
        DIDentyActivity activity = tapDevice();

        // exchange returns false when the phone has opened no GATT connection to the reader. A
        // true result therefore also shows that the scan matched and the app connected.
        assertTrue(reader.exchange());
        // Lets the activity react on the main thread to the finished exchange.
        idle(Duration.ZERO);

        assertEquals("U-2024-000731", reader.credential);
        assertTrue(shown(activity, R.id.image_success));
        assertFalse(shown(activity, R.id.error_big_title_text));
    }

    @Test
    public void readerDropsLinkAfterCredential_successStays() throws Exception {
        BadgeReaderStandIn reader = new BadgeReaderStandIn("00:11:22:33:44:56", "Lector Biblioteca", READER_SERVICE, KEY);
        reader.advertise(scanner, -55);
        DIDentyActivity activity = tapDevice();

        assertTrue(reader.exchange());
        // The reader drops the link after success. The checks below show that this drop is not
        // turned into a communication error.
        reader.disconnect();
        idle(Duration.ZERO);

        assertTrue(shown(activity, R.id.image_success));
        assertFalse(shown(activity, R.id.error_big_title_text));
    }

    @Test
    public void mobileBadgeReader_credentialSent() throws Exception {
        // The badge reader advertises the badge service and manufacturer data and runs three
        // writes on one characteristic instead of APDUs, so protocolType is switched to match.
        BadgeReaderStandIn reader = BadgeReaderStandIn.mobileBadge("00:11:22:33:44:99", KEY);
        reader.advertise(scanner, -55);
        Map<String, String> p = params();
        p.put("protocolType", "mobileBadge20");
        DIDentyActivity activity = tapDevice(p);

        assertTrue(reader.exchange());
        idle(Duration.ZERO);

        assertEquals("U-2024-000731", reader.credential);
        assertTrue(shown(activity, R.id.image_success));
    }

    @Test
    public void noReaderInSearchTime_notFoundShown() throws Exception {
        // Neither the name nor the service matches the params, so the module should never connect
        // to this reader despite its strong -40 signal.
        BadgeReaderStandIn other = new BadgeReaderStandIn("00:11:22:33:44:66", "Otro lector",
                UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb"), KEY);
        other.advertise(scanner, -40);
        DIDentyActivity activity = tapDevice();
        // 3.05 s of looper time, still inside the search time.
        idle(Duration.ofSeconds(3));
        assertFalse(shown(activity, R.id.error_big_title_text));

        // Another 1.05 s passes the search time of 4, so the not-found labels from the params
        // appear.
        idle(Duration.ofSeconds(1));

        // false, because the phone opened no GATT connection to this device.
        assertFalse(other.exchange());
        assertTrue(shown(activity, R.id.error_big_title_text));
        assertEquals("No encontramos el lector", text(activity, R.id.error_big_title_text));
        assertEquals("Acércate más y vuelve a intentarlo", text(activity, R.id.error_big_subtitle_text));
    }

    @Test
    public void readerWithAnotherKey_getsNoCredential() throws Exception {
        // Its key differs from the params. The phone's answer to the reader's challenge therefore
        // does not match, and the reader disconnects before it asks for the credential.
        BadgeReaderStandIn reader = new BadgeReaderStandIn("00:11:22:33:44:77", "Lector Biblioteca", READER_SERVICE,
                "000102030405060708090a0b0c0d0e0f");
        reader.advertise(scanner, -55);
        DIDentyActivity activity = tapDevice();

        assertFalse(reader.exchange());
        idle(Duration.ZERO);

        // Stays null because READ DATA is never sent.
        assertNull(reader.credential);
        // The failed exchange must show commErrorLabel and no success image.
        assertFalse(shown(activity, R.id.image_success));
        assertEquals("No se pudo enviar tu identificador", text(activity, R.id.error_big_title_text));
        assertTrue(shown(activity, R.id.error_big_title_text));
    }

    @Test
    public void weakSignal_warnsToComeCloser() {
        BadgeReaderStandIn reader = new BadgeReaderStandIn("00:11:22:33:44:88", "Lector Biblioteca", READER_SERVICE, KEY);
        // -85 is below the -70 threshold. Only the warning views are checked, and no exchange is
        // run.
        reader.advertise(scanner, -85);
        DIDentyActivity activity = tapDevice();

        assertTrue(shown(activity, R.id.small_error_text_view));
        assertTrue(shown(activity, R.id.phone_image_view));
    }

    @Test
    public void permissionsRefused_notGrantedScreen_thenGrantedInSettings() {
        // Permissions are not granted here, so the module requests them when it opens.
        ActivityController<DIDentyActivity> module = openModule(params());
        DIDentyActivity activity = module.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers every requested permission as denied.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle(Duration.ZERO);

        assertEquals(app.getString(R.string.no_aceptado_permiso_sdk_31_didenty),
                text(activity, R.id.not_granted_permissions_text));
        // The allow link leads to this app's details page in system settings.
        activity.findViewById(R.id.allow_permissions_text).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions(PERMISSIONS);
        // Pausing and resuming plays the user's return from settings. With the permissions now
        // granted, the main screen shows and the device image takes taps.
        module.pause().resume();
        idle(Duration.ZERO);
        assertTrue(shown(activity, R.id.main_action_label_textview));
        assertTrue(activity.findViewById(R.id.device_image_view).hasOnClickListeners());
    }

    @Test
    public void paramsWithoutKey_refusedBeforeScanning() {
        Map<String, String> p = params();
        // Without a key, the module refuses on the tap: it starts no scan and shows the
        // incorrect-params dialog.
        p.remove("key");
        shadowOf(app).grantPermissions(PERMISSIONS);
        DIDentyActivity activity = open(p);

        TouchAtCentre.tap(activity.findViewById(R.id.device_image_view));
        idle(Duration.ZERO);

        assertTrue(shadowOf(scanner).getActiveScans().isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.parametros_incorrectos_didenty),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Accepting that dialog finishes the module.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertTrue(activity.isFinishing());
    }
}
