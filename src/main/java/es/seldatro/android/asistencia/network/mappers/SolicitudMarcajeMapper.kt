/*
 * Builds attendee sign-in requests and reads the backend's attendance mode.
 */
package es.seldatro.android.asistencia.network.mappers

import es.seldatro.android.asistencia.modelo.ModoAsistencia
import es.seldatro.android.asistencia.modelo.Ubicacion
import es.seldatro.android.asistencia.network.objects.MarcajeNetwork

object SolicitudMarcajeMapper {
    /**
     * Only the exact text REMOTE gives REMOTO. Null or any other value gives PRESENCIAL.
     */
    @JvmStatic
    fun convertirAModoAsistencia(modo: String?): ModoAsistencia =
        if (modo == "REMOTE") ModoAsistencia.REMOTO else ModoAsistencia.PRESENCIAL

    /** Marcaje de un asistente con el código del evento, las notas y la ubicación si la hay. */
    @JvmStatic
    fun crearMarcaje(codigo: String?, notas: String?, ubicacion: Ubicacion?, remota: Boolean): MarcajeNetwork {
        val marcaje = MarcajeNetwork()
        marcaje.codigo = codigo
        // REMOTE here is the text convertirAModoAsistencia reads back. documento is left unset.
        marcaje.modo = if (remota) "REMOTE" else "PRESENTIAL"
        marcaje.observaciones = notas
        // A null ubicacion sets a null location.
        marcaje.setUbicacion(UbicacionMapper.convertirUbicacionABackend(ubicacion))
        return marcaje
    }
}
