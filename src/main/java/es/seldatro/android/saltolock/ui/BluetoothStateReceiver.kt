package es.seldatro.android.saltolock.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel

/**
 * Republishes the Bluetooth state when the adapter is turned on or off.
 */
class BluetoothStateReceiver : BroadcastReceiver() {
    var bleViewModel: EstadoBLEViewModel? = null

    override fun onReceive(context: Context, intent: Intent) {
        bleViewModel?.actualizarEstadoBluetooth()
    }
}
