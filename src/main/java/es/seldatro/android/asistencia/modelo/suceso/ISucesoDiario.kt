package es.seldatro.android.asistencia.modelo.suceso

import java.util.Date

/** Actividad que ocurre en un día concreto de la agenda. */
interface ISucesoDiario {
    val nombre: String?
    val horaInicio: Date
    val horaFin: Date
}
