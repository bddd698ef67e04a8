/*
 * Keeps one factory, and with it one Repositorio, per Application instance, and builds the
 * module's view models that take that repository. create matches the requested class exactly and
 * throws IllegalArgumentException for any other class.
 */
package es.seldatro.android.asistencia.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.seldatro.android.asistencia.repositorio.Repositorio

/** Crea los view models del módulo sobre un único [Repositorio] por aplicación. */
class ViewModelFactory private constructor(private val application: Application) : ViewModelProvider.Factory {

    private val repositorio = Repositorio(application)

    fun obtenerRepositorioAsistencia(): Repositorio = repositorio

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        AsistenciaAutoViewModel::class.java -> AsistenciaAutoViewModel(repositorio)
        AsistenciaManualViewModel::class.java -> AsistenciaManualViewModel(repositorio)
        BLEEmisorBeaconViewModel::class.java -> BLEEmisorBeaconViewModel()
        HistoryViewModel::class.java -> HistoryViewModel(repositorio)
        else -> throw IllegalArgumentException("ViewModel desconocido: " + modelClass.name)
    } as T

    companion object {
        @Volatile
        private var instancia: ViewModelFactory? = null

        @JvmStatic
        fun getInstance(application: Application): ViewModelFactory = synchronized(this) {
            // A factory built for a different Application object is replaced, and the new one
            // brings a new Repositorio; the lock keeps two threads from each building one.
            instancia?.takeIf { it.application === application }
                ?: ViewModelFactory(application).also { instancia = it }
        }
    }
}
