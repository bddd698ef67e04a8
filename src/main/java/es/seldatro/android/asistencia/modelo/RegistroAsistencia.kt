package es.seldatro.android.asistencia.modelo

import java.util.Date

/**
 * Registro de una asistencia: lo que se va a abrir (organizador) o lo que se marcó (asistente).
 * Se guarda en el histórico local.
 */
data class RegistroAsistencia(
    var topicId: String?,
    var nombreTopic: String?,
    var info: String?,
    var ubicacion: Ubicacion? = null,
    var fecha: Date? = null,
    var eventId: String? = null,
    var tipoUsuario: TipoUsuario? = null,
    var observaciones: String? = null,
    var modo: ModoAsistencia? = null,
)
