/*
 * Builds one primary GATT service with three characteristics: two read/write ones that can notify
 * or indicate, and one write-without-response. Each call returns a new, fully assembled service
 * object. It is meant to be registered with a GATT server, which publishes the structure as it
 * stands at that moment.
 */
package es.seldatro.android.didenty.ble.service

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

import java.util.UUID

object BLESeldatroGattService {

    /**
     * The four custom UUIDs differ only in the first group (…27 to …2a). The service and its
     * characteristics therefore sort next to each other.
     */
    val SELDATRO_SERVICE_UUID: UUID = UUID.fromString("00e66827-e0c3-428c-9f31-ce37528db11f")
    val AUTH_SELDATRO_CHARACTERISTIC_UUID: UUID = UUID.fromString("00e66828-e0c3-428c-9f31-ce37528db11f")
    val SEND_INFO_CHARACTERISTIC_UUID: UUID = UUID.fromString("00e66829-e0c3-428c-9f31-ce37528db11f")
    val END_COMMUNICATION_CHARACTERISTIC_UUID: UUID = UUID.fromString("00e6682a-e0c3-428c-9f31-ce37528db11f")

    /**
     * The standard Client Characteristic Configuration descriptor (0x2902 on the Bluetooth base
     * UUID). Clients write to it to switch notifications or indications on or off.
     */
    private val CLIENT_CONFIG_DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * Creates a new instance on every call, because addDescriptor ties the descriptor to the
     * characteristic it is added to.
     */
    private fun clientConfigDescriptor(): BluetoothGattDescriptor =
        BluetoothGattDescriptor(
            CLIENT_CONFIG_DESCRIPTOR_UUID,
            BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE,
        )

    fun createService(): BluetoothGattService {
        val service = BluetoothGattService(
            SELDATRO_SERVICE_UUID,
            BluetoothGattService.SERVICE_TYPE_PRIMARY,
        )

        // The auth and send-info characteristics have identical properties and permissions.
        val authCharacteristic = BluetoothGattCharacteristic(
            AUTH_SELDATRO_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_READ or
                    BluetoothGattCharacteristic.PROPERTY_WRITE or
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY or
                    BluetoothGattCharacteristic.PROPERTY_INDICATE,
            BluetoothGattCharacteristic.PERMISSION_READ or
                    BluetoothGattCharacteristic.PERMISSION_WRITE,
        )

        val sendInfoCharacteristic = BluetoothGattCharacteristic(
            SEND_INFO_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_READ or
                    BluetoothGattCharacteristic.PROPERTY_WRITE or
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY or
                    BluetoothGattCharacteristic.PROPERTY_INDICATE,
            BluetoothGattCharacteristic.PERMISSION_READ or
                    BluetoothGattCharacteristic.PERMISSION_WRITE,
        )

        // Has no notify or indicate property, so it gets no configuration descriptor.
        val endCommunicationCharacteristic = BluetoothGattCharacteristic(
            END_COMMUNICATION_CHARACTERISTIC_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        )

        // Descriptors are attached before the characteristics join the service, so the returned
        // service is complete when a server registers it.
        authCharacteristic.addDescriptor(clientConfigDescriptor())
        sendInfoCharacteristic.addDescriptor(clientConfigDescriptor())

        service.addCharacteristic(authCharacteristic)
        service.addCharacteristic(sendInfoCharacteristic)
        service.addCharacteristic(endCommunicationCharacteristic)

        return service
    }
}
