package es.seldatro.android.didenty.ui.ble

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import es.seldatro.android.didenty.ble.BLEManagerImpl
import es.seldatro.android.didenty.ble.BLEScannerImpl
import es.seldatro.android.didenty.ble.server.BLEGattServerImpl
import es.seldatro.android.didenty.data.BLEParams
import es.seldatro.android.didenty.framework.permissions.PermissionManagerImpl

/**
 * Factory class for creating instances of [BLEViewModel] with the required dependencies.
 *
 * This factory is used to create and provide a [BLEViewModel] instance with the necessary arguments:
 * - An application context.
 * - A [PermissionManager] instance for handling permissions.
 * - A [BLEManager] for handling BLE operations.
 * - A [BLEParams] object containing BLE parameters.
 *
 * @property application The application context.
 * @property bleParams The parameters for configuring the BLE functionality.
 */
internal class BLEViewModelFactory(
    private val application: Application,
    val bleParams: BLEParams?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BLEViewModel::class.java)) {

            val context = application.applicationContext

            val permissionManager = PermissionManagerImpl(context)

            // Casting a missing service to the non-null BluetoothManager throws.
            val bluetoothManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

            // Construction order matters: the scanner takes the GATT server and the manager takes
            // both, all sharing one BluetoothManager. bleParams may be null here; its validity is
            // only checked in BLEViewModel.
            val bleGattServer =
                BLEGattServerImpl(appContext = application.applicationContext, bluetoothManager, bleParams)

            val bleScanner = BLEScannerImpl(bleParams, bluetoothManager, bleGattServer)

            val bleManager = BLEManagerImpl(bluetoothManager, bleGattServer, bleScanner)

            // The cast holds because the check above admits only classes that BLEViewModel can be
            // assigned to.
            @Suppress("UNCHECKED_CAST")
            return BLEViewModel(application, permissionManager, bleManager, bleParams) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
