package es.seldatro.android.asistencia.modelo

import java.util.Date

/** Asistencia registrada en un evento. */
data class AsistenciaInfo(
    val member: Member,
    val tipoAsistente: TipoUsuario,
    val tipoAsistencia: String?,
    val notas: String?,
    val origen: String?,
    val ip: String?,
    val modo: ModoAsistencia,
    val ubicacion: Ubicacion?,
    val serverTime: Date,
    val isInTime: Boolean,
)
