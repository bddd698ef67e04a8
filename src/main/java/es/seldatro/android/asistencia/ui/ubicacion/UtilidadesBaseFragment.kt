/*
 * Asks the user for Bluetooth and location runtime permissions, asks them to turn on Bluetooth and
 * device location, and reports each outcome to subclasses through callbacks. All permission
 * requests share one launcher, so onPermissionsGranted and onPermissionsDenied fire the same way
 * whichever request method started them. If the system says a rationale should be shown for any
 * permission in the set, a help dialog appears first, and the request is launched only from its
 * button. The locationIPEnabled argument is saved in a field before the dialog is built, and the
 * dialog reads it to pick its message text. The permission sets depend on the SDK level: before S,
 * Bluetooth use is covered by the location permissions.
 */
package es.seldatro.android.asistencia.ui.ubicacion

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import es.seldatro.android.asistencia.R
import es.seldatro.android.commons.utils.log.CrashLogger

abstract class UtilidadesBaseFragment : Fragment() {

    companion object {
        private const val TAG = "Asistencia"
    }

    /**
     * Holds the locationIPEnabled value from the last help-dialog call and starts as true. It is
     * read only when choosing the dialog message.
     */
    private var locationIPEnabledUtil = true

    /**
     * The launchers are created as property initializers, which registers them during fragment
     * construction, before the fragment is created. An OK result calls onLocationEnabled, and any
     * other result, including a cancel, calls onLocationDisabled.
     */
    private val registerForEnableLocation: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            onLocationEnabled()
        } else {
            onLocationDisabled()
        }
    }

    private val registerForEnableBLE: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only an OK result gets a callback. If the user refuses Bluetooth, the subclass is not
        // told.
        if (it.resultCode == RESULT_OK) {
            onBluetoothEnabled()
        }
    }

    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted ->
        if (isGranted.containsValue(false)) {
            onPermissionsDenied()
        } else {
            onPermissionsGranted()
        }
    }

    /**
     * Checks the set from obtenerPermisosBluetooth, which before S is the two location
     * permissions. It returns false at the first permission not granted.
     */
    fun hayPermisosUsoBluetooth(): Boolean {
        obtenerPermisosBluetooth().forEach {
            if (ContextCompat.checkSelfPermission(requireActivity().application, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun hayPermisosUsoBluetoothScanner(): Boolean {
        // Passing true as the flag means that from S on this checks the three Bluetooth and two
        // location permissions, and before S only the location ones.
        obtenerTodosPermisosNecesarios(locationIPEnabled = true).forEach {
            if (ContextCompat.checkSelfPermission(requireActivity().application, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun requestBluetoothPermissions(locationIPEnabled: Boolean) {
        // Before S the Bluetooth set is the location set, so the help text for location is shown.
        // Otherwise the Bluetooth help is shown.
        if (esNecesarioMostrarMensajeAyudaPermisosRechazados(obtenerPermisosBluetooth())) {
            if (esUbicacionNecesariaParaUsoBLE()) {
                mostrarMensajeAyudaSinPermisoLocalizacion(locationIPEnabled)
            } else {
                mostrarMensajeAyudaSinPermisoBluetooth(locationIPEnabled)
            }
        } else {
            requestPermissionLauncher.launch(obtenerPermisosBluetooth())
        }
    }

    fun requestAllPermissions(locationIPEnabled: Boolean) {
        if (esNecesarioMostrarMensajeAyudaPermisosRechazados(obtenerTodosPermisosNecesarios(locationIPEnabled))) {
            mostrarMensajeAyudaSinPermisos(locationIPEnabled)
        } else {
            requestPermissionLauncher.launch(obtenerTodosPermisosNecesarios(locationIPEnabled))
        }
    }

    fun requestLocationPermissions(locationIPEnabled: Boolean) {
        if (esNecesarioMostrarMensajeAyudaPermisosRechazados(obtenerPermisosUbicacion())) {
            mostrarMensajeAyudaSinPermisoLocalizacion(locationIPEnabled)
        } else {
            requestPermissionLauncher.launch(obtenerPermisosUbicacion())
        }
    }

    /**
     * From Android 12 (S) Bluetooth has its own scan, advertise and connect permissions. Before S,
     * scanning for BLE devices needs location permission.
     */
    private fun esUbicacionNecesariaParaUsoBLE(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
    }

    private fun mostrarMensajeAyudaSinPermisoBluetooth(locationIPEnabled: Boolean) {
        this.locationIPEnabledUtil = locationIPEnabled
        mostrarMensajeAyudaSinPermisoInterno { obtenerPermisosBluetooth() }
    }

    private fun mostrarMensajeAyudaSinPermisoLocalizacion(locationIPEnabled: Boolean) {
        this.locationIPEnabledUtil = locationIPEnabled
        mostrarMensajeAyudaSinPermisoInterno { obtenerPermisosUbicacion() }
    }

    private fun mostrarMensajeAyudaSinPermisos(locationIPEnabled: Boolean) {
        this.locationIPEnabledUtil = locationIPEnabled
        mostrarMensajeAyudaSinPermisoInterno {
            obtenerTodosPermisosNecesarios(locationIPEnabled)
        }
    }

    /**
     * The lambda runs only when the button is pressed, so the requested set is built at that
     * moment. Closing the dialog any other way sends no request and triggers no callback.
     */
    private fun mostrarMensajeAyudaSinPermisoInterno(obtenerPermisosNecesarios: () -> Array<String>) {
        // Example: with the flag false on API 33, the third branch applies and the message is
        // ayuda_sin_permisos_localizacion_sdk31_disabled.
        val resourceId = when {
            locationIPEnabledUtil && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                R.string.ayuda_sin_permisos_localizacion_sdk31
            }
            locationIPEnabledUtil -> {
                R.string.ayuda_sin_permisos_localizacion
            }
            !locationIPEnabledUtil && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                R.string.ayuda_sin_permisos_localizacion_sdk31_disabled
            }
            else -> {
                R.string.ayuda_sin_permisos_localizacion_disabled
            }
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.apply {
            setTitle(R.string.text_rotulo_localizacion_resumen)
                .setMessage(resourceId)
                .setPositiveButton(R.string.texto_cerrar) { _, _ ->
                    requestPermissionLauncher.launch(obtenerPermisosNecesarios())
                }
        }
        builder.show()
    }

    fun solicitarActivacionBluetooth() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        registerForEnableBLE.launch(enableBtIntent)
    }

    fun solicitarActivacionUbicacionDispositivo() {
        // The request is high accuracy, with a 10000 ms interval and updates at least 5000 ms
        // apart. It is used only to ask the settings client whether the device settings already
        // meet it.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            10000
        )
            .setMinUpdateIntervalMillis(5000)
            .build()
        val builder =
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        client.checkLocationSettings(builder.build()).apply {
            addOnCompleteListener {
                try {
                    val response: LocationSettingsResponse =
                        it.getResult(ApiException::class.java)
                    // All location settings are satisfied. The client can initialize
                    // location requests here.
                    onLocationEnabled()
                } catch (exception: ApiException) {
                    // Only two status codes are handled. Any other status code leads to no
                    // callback at all.
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                // Launches the resolution through registerForEnableLocation, whose
                                // result decides between onLocationEnabled and onLocationDisabled.
                                // If the launch throws, only a stack trace is printed and no
                                // callback runs.
                                val theGPSIntent = IntentSenderRequest.Builder(
                                    (exception as ResolvableApiException).resolution.intentSender
                                ).build()
                                registerForEnableLocation.launch(theGPSIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // This case is logged and reported through onLocationDisabled.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            CrashLogger.getInstance()
                                .exception(TAG, "Error al obtener la configuración del teléfono", exception)
                            onLocationDisabled()

                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.
                        }
                    }
                }
            }
        }
    }

    /**
     * An open no-op, so subclasses override it only when they need to know Bluetooth was turned
     * on.
     */
    open fun onBluetoothEnabled() {
    }

    private fun obtenerPermisosBluetooth(): Array<String> =
        if (esUbicacionNecesariaParaUsoBLE()) {
            obtenerPermisosUbicacion()
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        }

    private fun obtenerPermisosUbicacion(): Array<String> =
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

    /**
     * Example: on API 33 with the flag true, the result is the 3 Bluetooth permissions plus 2
     * location permissions, 5 in total. With the flag false it is just the 3 Bluetooth
     * permissions. On API 30 it is the 2 location permissions whatever the flag.
     */
    private fun obtenerTodosPermisosNecesarios(locationIPEnabled: Boolean) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (locationIPEnabled) {
                obtenerPermisosBluetooth() + obtenerPermisosUbicacion()
            } else {
                obtenerPermisosBluetooth()
            }
        } else {
            obtenerPermisosUbicacion()
        }

    private fun esNecesarioMostrarMensajeAyudaPermisosRechazados(permisos: Array<out String>): Boolean {
        permisos.forEach {
            // shouldShowRequestPermissionRationale is false on the first request and after the
            // user picks "don't ask again". In both cases the caller goes straight to the system
            // request. It returns at the first permission that needs a rationale.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)) {
                return true
            }
        }
        return false
    }

    /**
     * Called from the shared permission launcher, whether the request came from
     * requestBluetoothPermissions, requestAllPermissions or requestLocationPermissions.
     */
    abstract fun onPermissionsGranted()
    abstract fun onPermissionsDenied()

    /**
     * Called both after a successful settings check and after the user answers the location
     * resolution dialog. onLocationDisabled is also called when the settings cannot be changed.
     */
    abstract fun onLocationEnabled()
    abstract fun onLocationDisabled()
}
