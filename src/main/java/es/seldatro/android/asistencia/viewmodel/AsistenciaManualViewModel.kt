package es.seldatro.android.asistencia.viewmodel

import androidx.lifecycle.ViewModel
import es.seldatro.android.asistencia.interactor.DoLoadTopicsFromDB
import es.seldatro.android.asistencia.modelo.AperturaEvento
import es.seldatro.android.asistencia.modelo.RegistroAsistencia
import es.seldatro.android.asistencia.modelo.suceso.Suceso
import es.seldatro.android.asistencia.repositorio.Repositorio

/** Asistencia manual del organizador: la actividad elegida y sus observaciones. */
class AsistenciaManualViewModel(private val repositorio: Repositorio) : ViewModel() {

    var actividadManualElegida: Suceso? = null

    /** Actividades que puede elegir el organizador (las cargadas de la BD). */
    fun obtenerActividades(): List<Suceso> {
        if (repositorio.actividadesCargadas.isEmpty()) DoLoadTopicsFromDB(repositorio).execute(null)
        return repositorio.actividadesCargadas
    }

    /** Datos para abrir un evento MANUAL de la actividad elegida; null si no se eligió ninguna. */
    fun crearAperturaManual(observaciones: String?): AperturaEvento? = actividadManualElegida?.let {
        AperturaEvento(RegistroAsistencia(it.topicId, it.nombre, it.info, observaciones = observaciones), "MANUAL")
    }
}
