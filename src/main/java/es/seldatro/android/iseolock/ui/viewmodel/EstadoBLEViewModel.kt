/*
 * Works out a set of EstadoBLE values from runtime permissions, the Bluetooth adapter and the
 * system location setting, publishes it in estadoBLEObservable, and emits one-shot Evento requests
 * the UI must act on: ask for permissions, enable Bluetooth or resolve location settings. The
 * usual path starts at comprobarEstadoBluetooth, which either requests permissions or goes to
 * inicializarBluetooth; before Android 12 with Bluetooth on, this continues to a Google Play
 * services location settings check. The UI reports back through the seAcepta and seRechaza
 * methods, which recompute the state; refusals are saved in EstadoBLESettings for
 * sonPermisosRechazados. LiveData is set with setValue, so calls must come from the main thread.
 */
package es.seldatro.android.iseolock.ui.viewmodel

import android.Manifest
import android.app.Application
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
import com.google.android.gms.location.SettingsClient

import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.log.CrashLogger
import es.seldatro.android.iseolock.ui.settings.EstadoBLESettings

/**
 * Comprueba los estados de Bluetooth y Ubicación
 */
public class EstadoBLEViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds either {SIN_PERMISOS} alone, or CON_PERMISOS plus one Bluetooth and one location
     * value, e.g. {CON_PERMISOS, BLUETOOTH_ACTIVADO, UBICACION_DESACTIVADA}.
     */
    public val estadoBLEObservable: MutableLiveData<Set<EstadoBLE>> = MutableLiveData()
    /**
     * Carries the permission names the UI should request.
     */
    public val solicitudPermisosUbicacion: MutableLiveData<Evento<Array<String>>> =
        MutableLiveData()
    public val solicitudActivacionBLE: MutableLiveData<Evento<Boolean>> = MutableLiveData()
    /**
     * Carries the exception the UI can resolve to show the system dialog for turning location on.
     */
    public val solicitudActivacionUbicacion: MutableLiveData<Evento<ResolvableApiException>> =
        MutableLiveData()

    /**
     * Fires with true each time a refusal is recorded.
     */
    public val solicitudPermisosRechazada: MutableLiveData<Evento<Boolean>> = MutableLiveData()

    /**
     * Comprueba si el Bluetooth está activado
     */
    private fun esBluetoothActivado(): Boolean {
        val bluetoothManager =
            getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        // A null adapter means the device has no Bluetooth, which counts as off.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled
    }

    /**
     * Comprueba si los permisos facilitados están o no concedidos
     */
    private fun esPermisosNoConcedidos(context: Context, permiso: Array<String>): Boolean {
        // Comprueba si algún permiso está sin conceder.
        val listaPermisosNoConcedidos = permiso.filter { permiso ->
            ContextCompat.checkSelfPermission(context, permiso) != PackageManager.PERMISSION_GRANTED
        }
        listaPermisosNoConcedidos.toString()
        permiso.toString()

        // True when at least one permission is missing; an empty array gives false.
        return listaPermisosNoConcedidos.isNotEmpty()
    }

    /**
     * Obtiene las preferencias y guarda en ellas el estado a true.
     * True: permisos denegados.
     * False: permisos aceptados
     */
    private fun establecerPermisosRechazados() {
        // comprobarSiPermisosConcedidos writes false back once every permission is granted.
        val estadoBleSettings = EstadoBLESettings(getApplication())
        estadoBleSettings.writePermissionsRefused(true)
    }

    /**
     * Solicita activación de ubicación
     */
    private fun solicitarActivacionUbicacionDispositivo() {
        // High accuracy, 10 s interval and 5 s fastest interval; the request only describes what
        // the settings check must satisfy, and no location updates are started here.
        val locationRequest: LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
                .setMinUpdateIntervalMillis(5000)
                .build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        builder.setAlwaysShow(true)

        val client: SettingsClient =
            LocationServices.getSettingsClient(getApplication<Application>().applicationContext)
        val task = client.checkLocationSettings(builder.build())
        // Success means the settings already meet the request, so only the state is refreshed.
        // RESOLUTION_REQUIRED refreshes the state and hands the exception to the UI,
        // SETTINGS_CHANGE_UNAVAILABLE is only logged, and any other status code is ignored.
        task.addOnCompleteListener {
            try {
                it.getResult(ApiException::class.java)
                actualizarEstadoBluetooth()
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        actualizarEstadoBluetooth()
                        solicitudActivacionUbicacion.value =
                            Evento(exception as ResolvableApiException)
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        CrashLogger.getInstance()
                            .exception(
                                TAG,
                                "Error al obtener la configuración del teléfono",
                                exception
                            )
                    }
                }
            }
        }

    }

    /**
     * Actualiza estado del dispositivo bluetooth
     */
    public fun actualizarEstadoBluetooth() {
        val resultado: MutableSet<EstadoBLE> = mutableSetOf<EstadoBLE>()
        val permisos = obtenerPermisosNecesarios()
        if (esPermisosNoConcedidos(getApplication(), permisos)) {
            resultado.add(EstadoBLE.SIN_PERMISOS)
        } else {
            resultado.add(EstadoBLE.CON_PERMISOS)
        }

        // Bluetooth and location are reported only when every permission is granted, so with any
        // one missing the set is just {SIN_PERMISOS}.
        if (!esPermisosNoConcedidos(getApplication(), permisos)) {
            if (esBluetoothActivado()) {
                resultado.add(EstadoBLE.BLUETOOTH_ACTIVADO)
            } else {
                resultado.add(EstadoBLE.BLUETOOTH_DESACTIVADO)
            }

            if (esUbicacionActivada()) {
                resultado.add(EstadoBLE.UBICACION_ACTIVADO)
            } else {
                resultado.add(EstadoBLE.UBICACION_DESACTIVADA)
            }
        }
        // setValue delivers to active observers synchronously and must run on the main thread.
        estadoBLEObservable.setValue(resultado)
    }

    /**
     * Comprueba el estado del bluetooth antes de realizar el intento de apertura
     */
    public fun comprobarBluetoothParaAbrirCerradura(): Boolean {
        // Going through comprobarSiPermisosConcedidos also republishes the state. Returns false
        // when a permission is missing, there is no adapter, or Bluetooth is off.
        if (comprobarSiPermisosConcedidos()) {
            val bluetoothManager =
                getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            return bluetoothAdapter != null && bluetoothAdapter.isEnabled
        }
        return false
    }

    /**
     * Comprueba estado de dispositivo
     */
    public fun comprobarEstadoBluetooth() {
        if (comprobarSiPermisosConcedidos()) {
            inicializarBluetooth()
        } else {
            solicitarPermisos()
        }
    }

    /**
     * Comprueba si están los permisos
     */
    public fun comprobarSiPermisosConcedidos(): Boolean {
        // The state is refreshed first; a full grant then clears the stored refusal flag.
        actualizarEstadoBluetooth()

        val permisos = obtenerPermisosNecesarios()
        if (!esPermisosNoConcedidos(getApplication(), permisos)) {
            EstadoBLESettings(getApplication()).writePermissionsRefused(false)
            return true
        } else return false
    }

    /**
     * Comprueba si la ubicación está o no activada
     */
    public fun esUbicacionActivada(): Boolean {
        val appContext = getApplication<Application>()

        val manager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Reflects the system location switch, which can be off even with every permission
        // granted.
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * Inicializa el bluetooth comprobando el estado de los permisos, la activación del bluetooth y la ubicación del dispositivo.
     */
    public fun inicializarBluetooth() {
        actualizarEstadoBluetooth()
        val bluetoothManager =
            getApplication<Application>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        // Below Android 12 (API 31), BLE scans depend on location, so location settings are
        // checked only once Bluetooth is on, and an enable request is emitted first when it is
        // off. From API 31 on, only Bluetooth enabling is requested.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                solicitarActivacionUbicacionDispositivo()
            } else {
                solicitudActivacionBLE.value = Evento(true)
            }
        } else {
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                solicitudActivacionBLE.value = Evento(true)
            }
        }
    }

    /**
     * Obtiene los permisos necesarios
     */
    public fun obtenerPermisosNecesarios(): Array<String> {
        // From API 31, the Bluetooth scan and connect runtime permissions plus fine location;
        // earlier versions need only the location permissions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        }
    }

    /**
     * Only recomputes the published state.
     */
    public fun seAceptaPermiso() {
        actualizarEstadoBluetooth()
    }

    public fun seAceptaPermisoDeLocalizacion() {
        // Emits the full required set again, not just the location permissions, then recomputes
        // the state.
        solicitudPermisosUbicacion.value = Evento(obtenerPermisosNecesarios())
        actualizarEstadoBluetooth()
    }

    public fun seRechazaPermisoDeBLE() {
        // Unlike seRechazaPermisoDeLocalizacion, this does not recompute the published state.
        establecerPermisosRechazados()
        solicitudPermisosRechazada.setValue(Evento(true))
    }

    public fun seRechazaPermisoDeLocalizacion() {
        establecerPermisosRechazados()
        solicitudPermisosRechazada.setValue(Evento(true))
        actualizarEstadoBluetooth()
    }

    /**
     * Solicita los permisos necesarios
     */
    public fun solicitarPermisos() {
        val permisos = obtenerPermisosNecesarios()
        val contexto = getApplication<Application>().applicationContext
        // Emits nothing when every permission is granted; the state is published before the
        // request, so observers see SIN_PERMISOS first.
        if (esPermisosNoConcedidos(contexto, permisos)) {
            actualizarEstadoBluetooth()
            solicitudPermisosUbicacion.value = Evento(permisos)
        }
    }

    /**
     * False until a refusal is saved, and false again once comprobarSiPermisosConcedidos finds
     * every permission granted.
     */
    public fun sonPermisosRechazados(): Boolean {
        val estadoBleSettings = EstadoBLESettings(getApplication())
        return estadoBleSettings.readPermissionsRefused()
    }

    companion object {
        /**
         * Tag passed to CrashLogger when the location settings cannot be changed.
         */
        private const val TAG = "EstadoBLEViewModel"
    }
}
