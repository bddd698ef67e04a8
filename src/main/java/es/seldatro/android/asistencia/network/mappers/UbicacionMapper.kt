/*
 * Copies latitude, longitude and accuracy field by field between the model Ubicacion and
 * UbicacionNetwork.
 */
package es.seldatro.android.asistencia.network.mappers

import es.seldatro.android.asistencia.modelo.Ubicacion
import es.seldatro.android.asistencia.network.objects.UbicacionNetwork

object UbicacionMapper {
    @JvmStatic
    fun convertirUbicacionDeBackend(ubicacion: UbicacionNetwork): Ubicacion =
        Ubicacion(ubicacion.latitude, ubicacion.longitude, ubicacion.accuracy)

    /**
     * A null location maps to null, not to a zero position.
     */
    @JvmStatic
    fun convertirUbicacionABackend(ubicacion: Ubicacion?): UbicacionNetwork? =
        ubicacion?.let { UbicacionNetwork(it.latitud, it.longitud, it.precision) }
}
