/*
 * Callback through which BLE progress is reported as a BLEUIState.
 */
package es.seldatro.android.didenty.ui.ble

interface BLEStateListener {
    fun onBLEStateChange(state: BLEUIState)
}
