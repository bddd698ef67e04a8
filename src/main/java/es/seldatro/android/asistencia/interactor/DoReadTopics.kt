package es.seldatro.android.asistencia.interactor

import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario
import es.seldatro.android.asistencia.repositorio.Repositorio
import java.util.Calendar
import java.util.Date

/**
 * Lee las actividades cargadas que ocurren el día de la fecha dada (todas si no hay fecha),
 * ordenadas por hora de inicio.
 */
class DoReadTopics(private val repositorio: Repositorio) {
    fun execute(fecha: Date?): List<ISucesoDiario> {
        val dia = fecha?.let {
            val calendario = Calendar.getInstance().apply { time = it }
            DIAS[calendario.get(Calendar.DAY_OF_WEEK) - 1]
        }
        return repositorio.actividadesCargadas
            .filter { dia == null || it.diasSemana.contains(dia) }
            .sortedBy { it.horaInicio }
    }

    companion object {
        /** Códigos de día en el orden de Calendar.DAY_OF_WEEK (domingo primero). */
        private val DIAS = listOf("D", "L", "M", "X", "J", "V", "S")
    }
}
