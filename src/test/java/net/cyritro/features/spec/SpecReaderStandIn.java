package net.cyritro.features.spec;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * A SPEC reader for tests, on Robolectric's Bluetooth shadows: it advertises at a signal strength,
 * accepts a connection and offers one writable characteristic, where the app writes the user's id.
 */
final class SpecReaderStandIn {
    private final BluetoothDevice device;
    private final BluetoothGattCharacteristic idCharacteristic = new BluetoothGattCharacteristic(
            UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);

    SpecReaderStandIn(String address) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(idCharacteristic);
        shadowOf(device).setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(service));
    }

    /** Advertises to every running scan at the given signal strength. */
    void advertise(int rssi) {
        ScanResult result = new ScanResult(device, null, rssi, 0L);
        for (ScanCallback callback : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()
                .getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** Accepts the app's connection, if it asked for one. */
    void acceptConnection() {
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    /** The id the app wrote, or null. */
    String receivedId() {
        for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
            byte[] written = shadowOf(gatt).getLatestWrittenBytes();
            if (written != null) {
                return new String(written, StandardCharsets.US_ASCII);
            }
        }
        return null;
    }
}
