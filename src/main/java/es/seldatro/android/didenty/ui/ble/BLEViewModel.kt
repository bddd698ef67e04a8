package es.seldatro.android.didenty.ui.ble

import android.app.Activity
import android.app.Application

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.seldatro.android.didenty.ble.BLEManager
import es.seldatro.android.didenty.ble.CipherManagerImpl
import es.seldatro.android.didenty.data.BLEParams
import es.seldatro.android.didenty.framework.permissions.PermissionManager

import timber.log.Timber

/**
 * ViewModel class for managing Bluetooth Low Energy (BLE) operations and states.
 *
 * This class interacts with the BLE manager, handles permissions, and provides UI state updates.
 * It implements [BLEStateListener] to listen for BLE state changes and updates the UI state accordingly.
 *
 * @property application The application context used by the ViewModel.
 * @property permissionManager The [PermissionManager] instance for handling permissions.
 * @property bleManager The [BLEManager] instance for managing BLE operations.
 * @property bleParams The [BLEParams] instance containing BLE parameters.
 */
internal class BLEViewModel(
    private val application: Application,
    private val permissionManager: PermissionManager,
    private val bleManager: BLEManager,
    private val bleParams: BLEParams?
) : AndroidViewModel(application), BLEStateListener {

    internal val _uiState = MutableLiveData<BLEUIState>()
    val uiState: LiveData<BLEUIState> = _uiState


    /**
     * The cipher key and the listener registration happen only for valid params. With missing or
     * invalid params the manager is never initialised, and startCommunication reports
     * INVALID_BLE_PARAMS instead of starting it. The UI state is published either way.
     */
    init {
        if (bleParams != null && bleParams.areDataValid()) {
            CipherManagerImpl.init(bleParams.key)
            bleManager.init(this)
        }
        checkBLEStateAndPermissions()
    }

    /**
     * Checks if all necessary conditions to start BLE communication are met.
     *
     * Conditions include having the required BLE permissions, the location services(GPS) being enabled,
     * and the Bluetooth service being enabled.
     *
     * @return `true` if all conditions are met, `false` otherwise.
     */
    fun areConditionsToStartCommunication(): Boolean {
        return permissionManager.hasBLEPermissions() && isLocationEnabled() && isBluetoothEnabled()
    }

    /**
     * Checks if both Bluetooth and location services are enabled.
     *
     * This is a convenience method that combines the checks for Bluetooth and location services.
     *
     * @return `true` if both Bluetooth and location services are enabled, `false` otherwise.
     */
    fun areServicesEnabled(): Boolean {
        // Unlike areConditionsToStartCommunication, this check leaves permissions out.
        return isBluetoothEnabled() && permissionManager.isLocationEnabled()
    }

    /**
     * Checks the BLE state and required permissions.
     *
     * It updates the UI state with whether location is enabled, whether Bluetooth is enabled
     * and whether the BLE permissions are granted.
     */
    fun checkBLEStateAndPermissions() {
        // setValue must run on the main thread. The init block calls this too, so the ViewModel
        // must be created on the main thread.
        _uiState.value = BLEUIState.InitBLELocationStates(
            isLocationEnabled = permissionManager.isLocationEnabled(),
            isBluetoothEnabled = isBluetoothEnabled(),
            arePermissionsGranted = permissionManager.hasBLEPermissions()
        )
    }

    /**
     * Checks if Bluetooth is enabled on the device.
     *
     * @return `true` if Bluetooth is enabled, `false` otherwise.
     */
    fun isBluetoothEnabled(): Boolean {
        return bleManager.isBluetoothEnabled()
    }

    /**
     * Checks if Location is enabled on the device.
     *
     * @return `true` if location is enabled, `false` otherwise.
     */
    fun isLocationEnabled(): Boolean {
        return permissionManager.isLocationEnabled()
    }

    /**
     * Callback for handling BLE state changes.
     *
     * Updates the [_uiState] with the new BLE state and stops the [BLEManager] if the communication
     * has finished or an error occurred.
     *
     */
    override fun onBLEStateChange(state: BLEUIState) {
        Timber.d("onBLEStateChange: $state")
        // postValue works from any thread but delivers later. If several states are posted before
        // the main thread runs, observers see only the last one.
        _uiState.postValue(state)
        // Only these two states end the session. Any other state leaves the manager running.
        if ((state == BLEUIState.FINISH_COMMUNICATION_SUCCESS) ||
            (state == BLEUIState.SEND_IDENTIFIER_ERROR)
        )
            bleManager.stop()
    }

    /**
     * Called when the ViewModel is no longer used and is about to be destroyed.
     *
     * This ensures that [bleManager] is stopped.
     *
     */
    override fun onCleared() {
        super.onCleared()
        // stop may already have run from onBLEStateChange, so this second call has to be
        // tolerated.
        bleManager.stop()
    }

    /**
     * Requests the necessary BLE permissions.
     *
     * @param requestPermissionsLauncher The launcher used to request permissions.
     */
    fun requestPermission(requestPermissionsLauncher: ActivityResultLauncher<Array<String>>) {
        permissionManager.requestBlePermissions(requestPermissionsLauncher)
    }

    /**
     * Checks if the system should show a rationale for requesting BLE permissions.
     *
     * @param activity The current activity.
     * @return `true` if the system should show a rationale, `false` otherwise.
     */
    fun shouldShowRequestRationale(activity: Activity?): Boolean {
        return permissionManager.shouldShowRequestPermissionRationale(activity)
    }

    /**
     * Starts the BLE communication through the [BLEManager] if the BLE parameters are valid.
     * If the BLE parameters are not valid, updates the UI state accordingly.
     *
     */
    fun startCommunication() {
        // Re-checked with the same condition init used, so start is never called on a manager that
        // skipped bleManager.init.
        if (bleParams != null && bleParams.areDataValid()) {
            bleManager.start()
        } else {
            _uiState.value = BLEUIState.INVALID_BLE_PARAMS
        }
    }
}
