package es.seldatro.android.asistencia.modelo

import java.util.Date

/** Fila de un asistente presente en la lista de asistentes de un evento. */
class AsistenciaInfoUI(
    val username: String,
    nombreApellidos: String?,
    val serverTime: Date,
) : PosibleAsistente(nombreApellidos)
