/*
 * Closed set of BLE progress states, so a when over it can be exhaustive. All states are
 * singletons except InitBLELocationStates, which carries the location, Bluetooth and permission
 * checks as separate flags.
 */
package es.seldatro.android.didenty.ui.ble

sealed class BLEUIState {
    data object DEVICE_FOUND : BLEUIState()
    data object DATA_TRANSMISSION_WARNING : BLEUIState()
    data object INIT_DATA_TRANSMISSION : BLEUIState()
    data object SEND_IDENTIFIER_SUCCESS : BLEUIState()
    data object SEND_IDENTIFIER_ERROR : BLEUIState()
    data class InitBLELocationStates(
        val isLocationEnabled: Boolean,
        val isBluetoothEnabled: Boolean,
        val arePermissionsGranted: Boolean
    ) : BLEUIState()
    data object DEVICE_NOT_FOUND : BLEUIState()
    data object INVALID_BLE_PARAMS : BLEUIState()
    data object INIT_SERVER_ERROR : BLEUIState()
    data object FINISH_COMMUNICATION_SUCCESS : BLEUIState()
}
