package es.seldatro.android.asistencia.modelo.suceso

import es.seldatro.android.asistencia.modelo.Member
import java.util.Date

/**
 * Actividad (topic) del organizador: se repite los días de la semana indicados ("L".."D")
 * entre dos horas.
 */
data class Suceso(
    val topicId: String?,
    override val nombre: String?,
    val info: String?,
    val member: Member?,
    val diasSemana: List<String>,
    override val horaInicio: Date,
    override val horaFin: Date,
) : ISucesoDiario
