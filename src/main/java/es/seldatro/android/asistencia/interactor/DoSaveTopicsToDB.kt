package es.seldatro.android.asistencia.interactor

import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.asistencia.repositorio.Repositorio

/** Guarda en BD las actividades devueltas por el backend. */
class DoSaveTopicsToDB(private val repositorio: Repositorio) {
    fun execute(topics: List<MemberTopic?>?) {
        repositorio.guardarTopicsBD(topics?.filterNotNull() ?: emptyList())
    }
}
