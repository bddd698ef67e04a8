/*
 * Tests the SPEC screen with a local backend and an app config that names "nia" as the user field.
 * The user has a nia set, and Bluetooth and location permissions are granted. openSpec launches
 * the screen for the reader "spec-door" and waits until the scan button shows and the stored token
 * is no longer "t-1", a sign that the screen's backend call has completed. Tests then drive
 * Robolectric's Bluetooth shadows through five cases: a reader in range accepting, a reader
 * disconnecting, the screen closing mid-scan, Bluetooth off, and a user without the field.
 */
package net.cyritro.features.spec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.spec.mvvm.views.activities.SpecActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stub.backend.host.HostBackend;

/** H13: the SPEC screen gets its reader settings from the backend and sends the user's id to the reader over BLE. */
@RunWith(RobolectricTestRunner.class)
public class SpecActivityTest {
    private final Gson gson = new Gson();
    private HostBackend backend;
    /**
     * Kept so a test can drive the screen's lifecycle through destroy itself.
     */
    private ActivityController<SpecActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl reports the one chosen.
        backend = new HostBackend().start(0);
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        backend.addToken("t-1");
        backend.spec.addReader("spec-door", null);
        // The session is stored before the screen opens, since the screen's backend request uses
        // it.
        AppCrueCryptedPrefs.getInstance().saveBackendToken("t-1");
        // specActive turns the feature on, and userField names the user-info key whose value is
        // sent to the reader.
        AppInfoDataModel.getInstance().setAppConfig(gson.fromJson(
                "{\"thirdPartyServices\":{\"specActive\":true,\"specService\":{\"userField\":\"nia\"}}}", AppInfoResponse.class));
        UserInfoDataModel.getInstance().setUserInfo(gson.fromJson("{\"nia\":\"12345678\"}", UserInfoResponse.class));
        // Granted up front so the scan does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Clearing the property keeps this backend's address from leaking into later tests.
        backend.stop();
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    /**
     * Unlike the rule's await, this one stops quietly after 150 tries of 20 ms, about 3 s, and
     * leaves the following asserts to report a failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SpecActivity openSpec() throws InterruptedException {
        // keyName must match the reader added in setUp.
        BaseItem item = gson.fromJson("{\"id\":\"9\",\"keyName\":\"spec-door\",\"destinyType\":\"spec\"}", BaseItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecActivity.class).putExtra("mBaseInfoItem", item);
        controller = Robolectric.buildActivity(SpecActivity.class, intent).setup();
        SpecActivity activity = controller.get();
        // Both conditions are needed: the button shows the screen is ready, and the changed token
        // shows the backend answered.
        await(() -> activity.findViewById(R.id.btnStartScan).getVisibility() == View.VISIBLE
                && !"t-1".equals(AppCrueCryptedPrefs.getInstance().getLastStoredToken()));
        return activity;
    }

    @Test
    public void theScreenLoadsItsReaderAndSendsTheUserIdOverBle() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SpecReaderStandIn reader = new SpecReaderStandIn("00:11:22:33:44:55");
        SpecActivity activity = openSpec();
        assertNotEquals("t-1", AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        // The old token is neither stored nor valid any longer, so the screen's request replaced
        // it.
        assertFalse(backend.isValidToken("t-1"));

        activity.findViewById(R.id.btnStartScan).performClick();
        reader.advertise(-75);          // too far for the short range
        assertEquals(null, reader.receivedId());
        // -40 is stronger than -75, so this advertisement counts as in range.
        reader.advertise(-40);
        reader.acceptConnection();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected id is the nia "12345678" with eight leading zeros, sixteen characters in
        // all.
        assertEquals("0000000012345678", reader.receivedId());
        assertEquals(activity.getString(net.cyritro.us.R.string.SPEC_MESSAGE_ID_CARD_SEND_SUCCESSFULLY), ShadowToast.getTextOfLatestToast());
        // After a successful send, the screen closes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReaderThatDisconnectsBeforeTheIdIsSentEndsInAnError() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SpecReaderStandIn reader = new SpecReaderStandIn("00:11:22:33:44:55");
        SpecActivity activity = openSpec();

        activity.findViewById(R.id.btnStartScan).performClick();
        reader.advertise(-40);
        // The device reports a disconnect before any id is written.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
                .simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, reader.receivedId());
        assertEquals(activity.getString(net.cyritro.us.R.string.SPEC_MESSAGE_COMMUNICATION_ERROR), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheScreenBeforeAReaderIsNearStopsTheScan() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SpecActivity activity = openSpec();

        activity.findViewById(R.id.btnStartScan).performClick();
        // Clicking scan registers exactly one scan callback.
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
        // Destroying the screen must unregister that callback.
        controller.pause().stop().destroy();

        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void withBluetoothOffTheScanFailsWithItsMessage() throws Exception {
        // With the adapter disabled, the scan cannot start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        SpecActivity activity = openSpec();

        activity.findViewById(R.id.btnStartScan).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(net.cyritro.us.R.string.SPEC_MESSAGE_COMMUNICATION_ERROR), ShadowToast.getTextOfLatestToast());
        // After this failure the screen stays open, unlike after a success.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aUserWithoutTheConfiguredFieldCannotScan() throws Exception {
        // The user has only "dni", not the configured "nia" field.
        UserInfoDataModel.getInstance().setUserInfo(gson.fromJson("{\"dni\":\"X\"}", UserInfoResponse.class));
        // Built without an intent, since only the user-field check is under test.
        SpecActivity activity = Robolectric.buildActivity(SpecActivity.class).setup().get();

        // Without the field, the scan button is hidden and the user-field message is shown
        // instead.
        assertEquals(View.GONE, activity.findViewById(R.id.btnStartScan).getVisibility());
        assertEquals(activity.getString(net.cyritro.us.R.string.SPEC_MESSAGE_USER_FOUND),
                ((TextView) activity.findViewById(R.id.tvAuthUserField)).getText().toString());
    }
}
