package es.seldatro.android.asistencia.modelo

import es.seldatro.android.asistencia.modelo.suceso.Suceso
import java.util.Date

/** Evento recién abierto, con la ubicación desde la que se abrió. */
class EventInfo(
    eventId: String,
    codigoAsistencia: String?,
    topic: Suceso,
    fechaInicioEvento: Date,
    fechaFinEvento: Date?,
    numeroAsistentes: Int,
    tipoEvento: String?,
    val ubicacion: Ubicacion?,
) : EventInfoBase(eventId, codigoAsistencia, topic, fechaInicioEvento, fechaFinEvento, numeroAsistentes, tipoEvento)
