package es.seldatro.android.asistencia.interactor

import es.seldatro.android.asistencia.modelo.RegistroAsistencia
import es.seldatro.android.asistencia.modelo.TipoUsuario
import es.seldatro.android.asistencia.repositorio.Repositorio

/** Últimos registros de asistencia del histórico local con el papel dado, el más reciente primero. */
class DoLoadLastAssistances(private val repositorio: Repositorio) {
    fun execute(tipoUsuario: TipoUsuario?): List<RegistroAsistencia> =
        repositorio.leerRegistrosBD()
            .filter { tipoUsuario == null || it.tipoUsuario == tipoUsuario }
            .sortedByDescending { it.fecha }
}
