/*
 * Turns Bluetooth adapter state broadcasts into a Boolean callback: false for off and true for on.
 * Every other action is ignored.
 */
package es.seldatro.android.didenty.framework.receivers

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BluetoothReceiver(
    private val onBluetoothStateChanged: (Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED == intent?.action) {
            // A missing extra falls back to ERROR, which matches no branch below, so no callback
            // fires. Any state other than STATE_OFF or STATE_ON is also dropped.
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
            when (state) {
                BluetoothAdapter.STATE_OFF -> {
                    onBluetoothStateChanged.invoke(false)
                }

                BluetoothAdapter.STATE_ON -> {
                    onBluetoothStateChanged.invoke(true)
                }
            }
        }
    }
}
