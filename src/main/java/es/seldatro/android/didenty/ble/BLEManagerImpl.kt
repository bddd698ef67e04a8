/*
 * Ties a GATT server and a scanner into one session. init hands the UI listener to both, start
 * opens the server and scans only if that succeeded, and stop tears both down and clears the
 * chosen device.
 */
package es.seldatro.android.didenty.ble

import android.bluetooth.BluetoothManager
import es.seldatro.android.didenty.ble.server.BLEGattServer
import es.seldatro.android.didenty.ble.server.BLEGattServerImpl
import es.seldatro.android.didenty.ui.ble.BLEStateListener
import timber.log.Timber

class BLEManagerImpl(
    private val bluetoothManager: BluetoothManager,
    private val bleGattServer: BLEGattServer,
    private val bleScanner: BLEScanner
) : BLEManager {
    private var bleStateListener: BLEStateListener? = null

    override fun init(listener: BLEStateListener) {
        bleStateListener = listener

        // The listener is passed on only to the concrete scanner and server classes; other
        // BLEScanner or BLEGattServer implementations keep whatever listener they had.
        if (bleScanner is BLEScannerImpl) {
            bleScanner.setStateListener(listener)
        }

        if (bleGattServer is BLEGattServerImpl) {
            bleGattServer.setListeners(bleStateListener)
        }
    }

    override fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter = bluetoothManager.adapter
        // A null adapter counts as disabled.
        return bluetoothAdapter?.isEnabled == true
    }

    override fun start() {
        val initGattServerSuccess = bleGattServer.initGattServer()
        Timber.d("initGattServerSuccess: $initGattServerSuccess")

        if (initGattServerSuccess) {
            bleScanner.startScan()
        }
    }

    override fun stop() {
        bleGattServer.stopGattServer()
        bleScanner.stopScan()
        bleScanner.reset()
    }
}
