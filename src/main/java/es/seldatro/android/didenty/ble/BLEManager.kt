/*
 * Contract for starting, stopping and checking a Bluetooth LE session.
 */
package es.seldatro.android.didenty.ble

import es.seldatro.android.didenty.ui.ble.BLEStateListener

interface BLEManager {
    fun init(listener: BLEStateListener)
    fun isBluetoothEnabled(): Boolean
    fun start()
    fun stop()
}
