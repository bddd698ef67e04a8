package es.seldatro.android.asistencia.modelo

import es.seldatro.android.asistencia.modelo.suceso.Suceso
import java.util.Date

/** Evento de asistencia abierto por un organizador sobre una actividad. */
open class EventInfoBase(
    val eventId: String,
    val codigoAsistencia: String?,
    val topic: Suceso,
    val fechaInicioEvento: Date,
    val fechaFinEvento: Date?,
    val numeroAsistentes: Int,
    val tipoEvento: String?,
)
