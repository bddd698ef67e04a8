/*
 * Builds a primary GATT service holding one characteristic, which in turn holds one descriptor.
 * createService keeps no state and makes new objects on each call, so every caller gets its own
 * service. The three UUID constants are public, so other code can match incoming requests against
 * the same values.
 */
package es.seldatro.android.didenty.ble.service;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

import timber.log.Timber;

/**
 * GATT Service that have one GATT Charasteristic, with uuid = MOBILE_BADGE_BLUETOOTH_GATT_CHARACTERISTIC_UUID
 */

public class BLEMobileBadgeGattService {
    /**
     * The service UUID and the characteristic UUID below differ only in their first group.
     */
    public static final UUID MOBILE_BADGE_SERVICE_UUID = UUID.fromString("b2eae0b1-3981-4477-bfb0-a281fae7d428");

    public static final UUID MOBILE_BADGE_BLUETOOTH_GATT_CHARACTERISTIC_UUID = UUID
            .fromString("b2eae0b2-3981-4477-bfb0-a281fae7d428");

    /**
     * 0x2902 in the Bluetooth base UUID is the standard Client Characteristic Configuration
     * descriptor, which a client writes to turn notifications on or off.
     */
    public static final UUID MOBILE_BADGE_BLUETOOTH_GATT_DESCRIPTOR_UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Creates Bluetooth GATT Service.
     */
    public static BluetoothGattService createService() {
        Timber.d("createService UUID:%s", MOBILE_BADGE_SERVICE_UUID);
        final BluetoothGattService mobileBadgeBluetoothGattService = new BluetoothGattService(MOBILE_BADGE_SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);

        // Properties tell a client what it may attempt (read, write without response, notify).
        // Permissions control what the server accepts, so the write permission is what lets those
        // no-response writes through.
        BluetoothGattCharacteristic mobileBadgeBluetoothGattCharacteristic =
                new BluetoothGattCharacteristic(
                        MOBILE_BADGE_BLUETOOTH_GATT_CHARACTERISTIC_UUID,
                        BluetoothGattCharacteristic.PROPERTY_READ |
                                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE |
                                BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                        BluetoothGattCharacteristic.PERMISSION_READ |
                                BluetoothGattCharacteristic.PERMISSION_WRITE);
        // The descriptor must be writable as well as readable, or a client could not write it to
        // enable the notifications the characteristic advertises.
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(MOBILE_BADGE_BLUETOOTH_GATT_DESCRIPTOR_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);

        // The descriptor is attached to the characteristic before the characteristic is added to
        // the service, so the returned service already contains the full tree.
        mobileBadgeBluetoothGattCharacteristic.addDescriptor(descriptor);
        mobileBadgeBluetoothGattService.addCharacteristic(mobileBadgeBluetoothGattCharacteristic);

        return mobileBadgeBluetoothGattService;
    }
}
