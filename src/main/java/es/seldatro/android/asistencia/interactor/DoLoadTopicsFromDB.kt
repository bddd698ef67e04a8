package es.seldatro.android.asistencia.interactor

import es.seldatro.android.asistencia.network.mappers.ConversorBackend
import es.seldatro.android.asistencia.repositorio.Repositorio

/**
 * Carga las actividades de la BD: las descargadas, con las editadas en el dispositivo en lugar de
 * las suyas.
 */
class DoLoadTopicsFromDB(private val repositorio: Repositorio) {
    fun execute(@Suppress("UNUSED_PARAMETER") sinUso: Any?) {
        val editadas = repositorio.leerActivicadesNoSyncBD()
        val descargadas = repositorio.leerTopicsBD().map { ConversorBackend.convertirTopicDeBackend(it) }
            .filter { d -> editadas.none { it.topicId == d.topicId } }
        repositorio.actividadesCargadas = descargadas + editadas
    }
}
