/*
 * Reads the device's location once per call and publishes it as a Resource, setting value
 * directly, so calls must come from the main thread. Each call first publishes loading. It then
 * publishes an error when permission is missing, an error when providers are disabled, a success
 * with the newest last known fix, or an error when no enabled provider has a fix. No location
 * updates are requested, so the result is only as recent as the device's last known fix.
 */
package es.seldatro.android.asistencia.viewmodel

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.seldatro.android.asistencia.modelo.Ubicacion
import es.seldatro.android.commons.utils.livedata.Resource

/**
 * Ubicación actual del dispositivo (última conocida de GPS o red). Los errores llevan el mensaje
 * "UbicacionSinPermisos" o "UbicacionNoHabilitada", que los fragmentos tratan por su texto.
 */
class LocationViewModel(application: Application) : AndroidViewModel(application) {

    private val ubicacion = MutableLiveData<Resource<Ubicacion>>()
    private val gestor = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun getUbicacionObservable(): LiveData<Resource<Ubicacion>> = ubicacion

    fun esUbicacionHabilitada(): Boolean =
        gestor.isProviderEnabled(LocationManager.GPS_PROVIDER) || gestor.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    @Suppress("MissingPermission")
    fun consultarUbicacionActualAsync() {
        ubicacion.value = Resource.loading(null)
        // The error comes only when both fine and coarse permissions are denied; either grant is
        // enough.
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ubicacion.value = Resource.error("UbicacionSinPermisos", null)
            return
        }
        if (!esUbicacionHabilitada()) {
            ubicacion.value = Resource.error("UbicacionNoHabilitada", null)
            return
        }
        // Among enabled providers with a cached fix, the newest wins: a GPS fix at time 1000 and a
        // network fix at time 5000 give the network one.
        val ultima = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { gestor.isProviderEnabled(it) }
            .mapNotNull { gestor.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
        ubicacion.value = if (ultima != null) {
            Resource.success(Ubicacion(ultima.latitude, ultima.longitude, ultima.accuracy))
        } else {
            // Enabled providers that have no cached fix lead to this third error message.
            Resource.error("UbicacionDesconocida", null)
        }
    }
}
