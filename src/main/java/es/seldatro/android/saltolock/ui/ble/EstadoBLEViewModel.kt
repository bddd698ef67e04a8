package es.seldatro.android.saltolock.ui.ble

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.log.CrashLogger

/**
 * Publishes the Bluetooth and location state plus one-shot Evento requests to the UI. Every
 * LiveData write uses value, so these methods must be called on the main thread.
 */
class EstadoBLEViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "EstadoBLEViewModel"

        /**
         * Gestiona el resultado de la OnCompleteListener que se aplica al resolver el SettingsClient con la solicitud de ubicación.
         * @param task La tarea que devuelve la OnCompleteListener.
         */
        private fun handleLocationSettingsResult(viewModel: EstadoBLEViewModel, task: Task<*>) {
            // getResult throws ApiException on failure, so the next line only runs when location
            // settings are already satisfied.
            try {
                //Comprobamos que no falle y en esta única línea podremos ver si ha ido bien o no
                task.getResult(ApiException::class.java)
                //En caso de éxito, actualizamos el estado del Bluetooth (la misma llamada deberá generar un cambio)
                viewModel.actualizarEstadoBluetooth()
            } catch (exception: ApiException) {
                //Al producirse una excepción, validamos el motivo
                val statusCode = exception.statusCode
                //Y sólo nos interesan dos de las causas:
                when (statusCode) {
                    // The state is refreshed before the event so observers see the current set;
                    // the exception carries the resolution the UI launches to show the
                    // enable-location dialog.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        //Actualizamos el estado del Bluetooth
                        viewModel.actualizarEstadoBluetooth()
                        //Enviamos un evento para que se solicite al usuario la activación de la ubicación
                        viewModel.solicitudActivacionUbicacion.value = Evento(exception as ResolvableApiException)
                    }
                    // Only logged; any other status code changes no state and emits no event.
                    8502 -> {
                        CrashLogger.getInstance()
                            .exception(TAG, "Error al obtener la configuración del teléfono", exception)
                    }

                }
            }
        }
    }

    /**
     * Always holds four values, one per pair, once actualizarEstadoBluetooth has run; empty until
     * then.
     */
    val estadoBLEObservable = MutableLiveData<Set<EstadoBLE>>()

    val solicitudPermisosUbicacion: MutableLiveData<Evento<Array<String>>> = MutableLiveData()

    val solicitudActivacionBLE: MutableLiveData<Evento<Boolean>> = MutableLiveData()

    val solicitudActivacionUbicacion: MutableLiveData<Evento<ResolvableApiException>> = MutableLiveData()

    val solicitudPermisosRechazada: MutableLiveData<Evento<Boolean>> = MutableLiveData()

    /**
     * True if at least one permission is missing; an empty array gives false.
     */
    private fun esPermisosNoConcedidos(context: Context, permiso: Array<String>): Boolean {
        val permisosRechazados = permiso.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        permiso.toString()
        permisosRechazados.toString()

        return permisosRechazados.isNotEmpty()
    }

    private fun esUbicacionActivada(): Boolean {
        val locationManager = getApplication<Application>().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    private fun establecerPermisosRechazados() {
        val settings = EstadoBLESettings(getApplication<Application>())
        settings.writePermissionsRefused(true)
    }

    /**
     * Solicita la activación del dispositivo GPS.
     */
    private fun solicitarActivacionUbicacionDispositivo() {
        //Creamos una petición de ubicación con alta precisión
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY,
            10_000).setMinUpdateIntervalMillis(5_000)
            .build()
        //Creamos el builder de configuraciones
        val settingsRequestBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        //Pedimos que siempre se muestre el diálogo
        settingsRequestBuilder.setAlwaysShow(true)

        //Y por último, lanzamos el petición al cliente de settings
        LocationServices.getSettingsClient(getApplication<Application>().applicationContext)
            .checkLocationSettings(settingsRequestBuilder.build()).addOnCompleteListener {
                // Without an executor the listener runs on the main thread, which setting LiveData
                // value requires.
                handleLocationSettingsResult(this, it)
            }
    }

    /**
     * Actualiza el estado del complejo Bluetooth+Ubicación y lo notifica a través del observable @estadoBLEObservable
     */
    fun actualizarEstadoBluetooth() {
        //Recopilamos los permisos necesarios (la API cambia la implementación de los mismos)
        val permisosNecesarios = obtenerPermisosNecesarios()
        //Contenedor del diferentes estados
        val estadosBLE = mutableSetOf<EstadoBLE>()

        //Validamos el estado de los permisos (BLE y ubicación)
        if (!esPermisosNoConcedidos(getApplication<Application>(), permisosNecesarios)) {
            // Both permission pairs come from one combined check. On API 31+ the array mixes
            // Bluetooth and location, so one missing permission marks both as SIN_.
            estadosBLE.add(EstadoBLE.CON_PERMISO_UBICACION)
            estadosBLE.add(EstadoBLE.CON_PERMISO_BLE)
        } else {
            estadosBLE.add(EstadoBLE.SIN_PERMISO_UBICACION)
            estadosBLE.add(EstadoBLE.SIN_PERMISO_BLE)
        }

        //Validamos el estado del Bluetooth
        if (esBluetoothActivado()) {
            estadosBLE.add(EstadoBLE.BLUETOOTH_ACTIVADO)
        } else {
            estadosBLE.add(EstadoBLE.BLUETOOTH_DESACTIVADO)
        }

        //Validamos el estado de la ubicación
        if (esUbicacionActivada()) {
            estadosBLE.add(EstadoBLE.UBICACION_ACTIVADO)
        } else {
            estadosBLE.add(EstadoBLE.UBICACION_DESACTIVADA)
        }

        //Actualizamos el observable
        estadoBLEObservable.value = estadosBLE
    }

    /**
     * Needs all permissions, an enabled adapter and location on; a null adapter gives false.
     * Through comprobarSiPermisosConcedidos it also republishes the state.
     */
    fun comprobarBluetoothParaAbrirCerradura(): Boolean {
        if (comprobarSiPermisosConcedidos()) {
            val bluetoothManager = getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
            if (bluetoothAdapter?.isEnabled == true && esUbicacionActivada()) {
                return true
            }
        }
        return false
    }

    /**
     * Comprueba el estado de BLE y Localización. En caso de que no esté todo habilitado, solicita permisos y en caso de que los permisos estén concedidos, pero la localización no, se notifica para
     * abrir el cuadro de diálogo de activación.
     */
    fun comprobarEstadoBluetooth() = if (comprobarSiPermisosConcedidos()) {
        inicializarBluetooth()
    } else {
        solicitarPermisos()
    }

    /**
     * Side effects: republishes the state set and, when everything is granted, also stores the
     * refusal flag as false.
     */
    fun comprobarSiPermisosConcedidos(): Boolean {
        actualizarEstadoBluetooth()//Actualizamos el estado
        val permisosNecesarios = obtenerPermisosNecesarios()
        if (esPermisosNoConcedidos(getApplication<Application>(), permisosNecesarios)) {
            return false
        }
        EstadoBLESettings(getApplication<Application>()).writePermissionsRefused(false)
        return true
    }

    fun esBluetoothActivado(): Boolean {
        val bluetoothManager = getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
        return bluetoothAdapter?.isEnabled == true //True Bluetooth activado, false no, null Bluetooth indisponible
    }

    fun inicializarBluetooth() {
        actualizarEstadoBluetooth() //Estado actual
        val bluetoothManager = getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
        //True-> bluetooth activado
        //False-> bluetooth desactivado
        //Null dispositivo no soporta BLE
        if (bluetoothAdapter?.isEnabled == true) {
            solicitarActivacionUbicacionDispositivo()
        } else {
            solicitudActivacionBLE.value = Evento(true)
        }
    }

    /**
     * From API 31, BLE needs the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions. From
     * API 29, scanning needs fine location; below that, coarse location is enough.
     */
    fun obtenerPermisosNecesarios(): Array<String> {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            else -> arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    fun seAceptaPermiso() {
        actualizarEstadoBluetooth()
    }

    fun seAceptaPermisoDeLocalizacion() {
        // Asks again with the full array, so on API 31+ the Bluetooth permissions are requested
        // too.
        solicitudPermisosUbicacion.value = Evento(obtenerPermisosNecesarios())
        actualizarEstadoBluetooth()
    }

    fun seRechazaPermisoDeBLE() {
        // This write stores true; only comprobarSiPermisosConcedidos resets the flag.
        establecerPermisosRechazados()
        solicitudPermisosRechazada.value = Evento(true)
    }

    fun seRechazaPermisoDeLocalizacion() {
        establecerPermisosRechazados()
        solicitudPermisosRechazada.value = Evento(true)

        actualizarEstadoBluetooth()//Actualizamos el estado
    }

    /**
     * Pide al UI los permisos necesarios para obtener la ubicación.
     */
    fun solicitarPermisos() {
        val permisosNecesarios = obtenerPermisosNecesarios()
        // When everything is already granted, this does nothing: no event and no state refresh.
        if (esPermisosNoConcedidos(getApplication<Application>().applicationContext, permisosNecesarios)) {
            //Actualizamos el estado BLE
            actualizarEstadoBluetooth()
            //Emitimos el evento de solicitud de permiso
            solicitudPermisosUbicacion.value = Evento(permisosNecesarios)
        }
    }

    fun sonPermisosRechazados(): Boolean {
        val settings = EstadoBLESettings(getApplication())
        return settings.readPermissionsRefused()
    }
}
