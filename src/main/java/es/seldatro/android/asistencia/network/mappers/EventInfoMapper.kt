/*
 * Builds the EventInfo model from a backend event, using ConversorBackend for its topic and
 * UbicacionMapper for its location.
 */
package es.seldatro.android.asistencia.network.mappers

import es.seldatro.android.asistencia.modelo.EventInfo
import es.seldatro.android.asistencia.modelo.TipoUsuario
import es.seldatro.android.asistencia.network.objects.EventNetwork
import java.util.Date

object EventInfoMapper {
    @JvmStatic
    fun convertirATipoAsistente(rol: String?): TipoUsuario = TipoUsuario.deBackend(rol)

    @JvmStatic
    fun convertirATipoAsistencia(tipo: String?): String = tipo ?: "NORMAL"

    /**
     * The event id and topic must be present or the !! throws. A missing start time becomes the
     * current time.
     */
    @JvmStatic
    fun convertirEventoDeBackend(evento: EventNetwork): EventInfo = EventInfo(
        evento.id!!,
        evento.code,
        ConversorBackend.convertirTopicDeBackend(evento.topic!!),
        evento.startTime ?: Date(),
        evento.endTime,
        evento.attendees,
        evento.eventType,
        evento.location?.let { UbicacionMapper.convertirUbicacionDeBackend(it) },
    )
}
