/*
 * Declares the operations for starting and stopping a GATT server and connecting a device.
 */
package es.seldatro.android.didenty.ble.server

import android.bluetooth.BluetoothDevice

interface BLEGattServer {
    fun initGattServer(): Boolean
    fun stopGattServer()
    fun connectDevice(device: BluetoothDevice)
}
