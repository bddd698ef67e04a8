/*
 * Logs incoming GATT server events through Timber and passes each one on to the base callback.
 * Read, write, descriptor-write and notification events each produce one debug line. Placeholder
 * text is used when the device, attribute or payload is null. Connection-state and service-added
 * events only call through to the base implementation. No state is kept between calls, so the
 * callbacks can arrive in any order.
 */
package es.seldatro.android.didenty.ble.server

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService

import es.seldatro.android.commons.utils.encoding.HexUtil

import kotlin.text.Charsets

import timber.log.Timber

/**
 * Reading device name and address needs the Bluetooth connect permission on Android 12 and later,
 * and without it the platform throws SecurityException. This annotation only silences the lint
 * check, so the permission must already be granted at runtime.
 */
@SuppressLint("MissingPermission")
class BLEGattServerCallback : BluetoothGattServerCallback() {

    /**
     * Forwards the connection change to the base implementation without acting on it.
     */
    override fun onConnectionStateChange(device: BluetoothDevice?, status: Int, newState: Int) {
        val deviceName = device?.name.orEmpty()
        val deviceAddress = device?.address.orEmpty()

        // Continue the default behavior
        super.onConnectionStateChange(device, status, newState)
    }

    override fun onServiceAdded(status: Int, service: BluetoothGattService?) {
        val serviceUuid = service?.uuid

        // Continue the default behavior
        super.onServiceAdded(status, service)
    }

    /**
     * Logs the request and hands it to the base callback. Null device or characteristic is shown
     * as an "Unknown ..." label rather than failing the format.
     */
    override fun onCharacteristicReadRequest(
        device: BluetoothDevice?, requestId: Int, offset: Int, characteristic: BluetoothGattCharacteristic?
    ) {
        // Log detailed information about the characteristic read request
        Timber.d(
            "Characteristic read request: Device: %s, Address: %s, Request ID: %d, Offset: %d, Characteristic UUID: %s",
            device?.name ?: "Unknown device",
            device?.address ?: "Unknown address",
            requestId,
            offset,
            characteristic?.uuid ?: "Unknown characteristic"
        )

        // Continue the default behavior
        super.onCharacteristicReadRequest(device, requestId, offset, characteristic)
    }

    /**
     * Logs the payload in two forms: hex, and a comma-separated list of unsigned decimals. With
     * toUByte, the signed byte -1 appears as 255, so a payload of 0x01 0xFF is listed as "1, 255".
     * The offset is accepted but not logged.
     */
    override fun onCharacteristicWriteRequest(
        device: BluetoothDevice?, requestId: Int, characteristic: BluetoothGattCharacteristic?,
        preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray?
    ) {
        // Log detailed information about the characteristic write request
        Timber.d(
            "Characteristic write request: Device: %s, Address: %s, Request ID: %d, Write type: %s, Response: %s, Characteristic UUID: %s, value (Hex): %s, value (Bytes): %s",
            device?.name ?: "Unknown device",
            device?.address ?: "Unknown address",
            requestId,
            if (preparedWrite) "Prepared Write" else "Immediate Write",
            if (responseNeeded) "Response Needed" else "No Response Needed",
            characteristic?.uuid ?: "Unknown characteristic",
            HexUtil.bytesToHex(value),  // Log as Base16 (Hex)
            value?.joinToString { it.toUByte().toString() }  // Log as unsigned byte array (comma-separated)
        )

        // Continue the default behavior
        super.onCharacteristicWriteRequest(
            device, requestId, characteristic, preparedWrite, responseNeeded, offset, value
        )
    }

    /**
     * Unlike the characteristic write, this logs the payload as UTF-8 text. Bytes that are not
     * valid UTF-8 become replacement characters, and a null value prints "No data".
     */
    override fun onDescriptorWriteRequest(
        device: BluetoothDevice?, requestId: Int, descriptor: BluetoothGattDescriptor?,
        preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray?
    ) {
        // Log detailed information about the descriptor write request
        Timber.d(
            "Descriptor write request: Device: %s, Address: %s, Request ID: %d, Write type: %s, Response: %s, Offset: %d, Descriptor UUID: %s, Data: %s",
            device?.name ?: "Unknown device",
            device?.address ?: "Unknown address",
            requestId,
            if (preparedWrite) "Prepared Write" else "Immediate Write",
            if (responseNeeded) "Response Needed" else "No Response Needed",
            offset,
            descriptor?.uuid ?: "Unknown descriptor",
            value?.let { String(it, Charsets.UTF_8) } ?: "No data"
        )

        // Continue the default behavior
        super.onDescriptorWriteRequest(
            device, requestId, descriptor, preparedWrite, responseNeeded, offset, value
        )
    }

    /**
     * Only GATT_SUCCESS is shown as "Success". Every other status code collapses to "Failure", so
     * the numeric code itself does not reach the log.
     */
    override fun onNotificationSent(device: BluetoothDevice?, status: Int) {
        // Log detailed information about the notification sent
        Timber.d(
            "Notification sent: Device: %s, Address: %s, Status: %s",
            device?.name ?: "Unknown device",
            device?.address ?: "Unknown address",
            if (status == BluetoothGatt.GATT_SUCCESS) "Success" else "Failure"
        )

        // Continue the default behavior
        super.onNotificationSent(device, status)
    }
}
