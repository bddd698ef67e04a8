/*
 * Loads the user's latest attendance records off the main thread and publishes them as a Resource:
 * loading first, then success with the list. A single-thread executor runs the loads one at a
 * time, so results are posted in request order. The executor is shut down when the view model is
 * cleared.
 */
package es.seldatro.android.asistencia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.seldatro.android.asistencia.interactor.DoLoadLastAssistances
import es.seldatro.android.asistencia.modelo.RegistroAsistencia
import es.seldatro.android.asistencia.modelo.TipoUsuario
import es.seldatro.android.asistencia.repositorio.Repositorio
import es.seldatro.android.commons.utils.livedata.Resource
import java.util.concurrent.Executors

/** Histórico de asistencias del usuario. */
class HistoryViewModel(private val repositorio: Repositorio) : ViewModel() {

    private val grupoAsistencias = MutableLiveData<Resource<List<RegistroAsistencia>>>()
    private val ejecutor = Executors.newSingleThreadExecutor()

    fun getGrupoAsistenciasObservable(): LiveData<Resource<List<RegistroAsistencia>>> = grupoAsistencias

    fun solicitarUltimosRegistros(tipoUsuario: TipoUsuario?) {
        grupoAsistencias.value = Resource.loading(null)
        // Each request builds its own interactor; both the work and the postValue run on the
        // executor thread.
        ejecutor.execute { loadLastAssistances(this, DoLoadLastAssistances(repositorio), tipoUsuario) }
    }

    /** Registro en la posición dada de la última lista publicada. */
    fun getAsistencia(posicion: Int): RegistroAsistencia? = grupoAsistencias.value?.data?.getOrNull(posicion)

    override fun onCleared() {
        ejecutor.shutdown()
    }

    companion object {
        @JvmStatic
        fun loadLastAssistances(viewModel: HistoryViewModel, interactor: DoLoadLastAssistances, tipoUsuario: TipoUsuario?) {
            // Uses postValue because this runs on the executor thread. As a companion member, it
            // can write the private field of the view model it is given.
            viewModel.grupoAsistencias.postValue(Resource.success(interactor.execute(tipoUsuario)))
        }
    }
}
