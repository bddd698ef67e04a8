/*
 * Runs the ESC deletion request and reports its progress through bajaObservable. Loading comes
 * first, then Success(true) or Error from the task listener. If building or starting the task
 * throws, Error is posted at once. Each state is wrapped in a new Evento. The companion factory
 * lets a ViewModelProvider build this view model with its Application.
 */
package es.seldatro.android.tui.ui.esc

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.tui.network.task.ESCDeleteTask
import es.seldatro.android.tui.ui.state.ResourceVirtual
import timber.log.Timber

/**
 * Baja de la European Student Card (DELETE v7/esc) y su estado para la interfaz.
 */
class ESCViewModel(application: Application) : AndroidViewModel(application) {

    val bajaObservable = MutableLiveData<Evento<ResourceVirtual<Boolean>>>()

    fun darDeBaja() {
        // Set with value, not postValue, so darDeBaja must run on the main thread. Observers see
        // Loading before the task starts.
        bajaObservable.value = Evento(ResourceVirtual.Loading())
        try {
            ESCDeleteTask.Builder()
                .context(getApplication<Application>().applicationContext)
                .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
                .listener(object : ESCDeleteTask.Listener {
                    override fun onESCDeleteCompleted() {
                        bajaObservable.value = Evento(ResourceVirtual.Success(true))
                    }

                    override fun onError(error: ErrorResponse) {
                        bajaObservable.value = Evento(ResourceVirtual.Error(error))
                    }
                })
                .build()
                .execute()
        } catch (e: Exception) {
            Timber.e(e)
            bajaObservable.value = Evento(ResourceVirtual.Error(ErrorResponse(e)))
        }
    }

    companion object {
        fun create(application: Application): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ESCViewModel(application) as T
                }
            }
        }
    }
}
