package es.seldatro.android.asistencia.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia
import es.seldatro.android.asistencia.network.mappers.ConversorBackend
import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.asistencia.network.task.ILoadTopicsTask
import es.seldatro.android.asistencia.network.task.ISendTopicsTask
import es.seldatro.android.asistencia.repositorio.Repositorio
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.livedata.Resource
import java.util.Date

/**
 * Keeps the day's activities in sync: local edits are pushed to the backend, the reply is stored
 * in the database, and the filtered list is republished through one observable.
 */
class SincronizadorBackend(private val mRepositorio: Repositorio) {


    //----------------------------------- Constantes ---------------------------------------------
    companion object {
        private const val TAG = "Asistencia"
    }


    //------------------------------------ Atributos ---------------------------------------------
    private val mClienteBackend: ClienteBackendAsistencia = mRepositorio.clienteBackend
    private val mActividades = MutableLiveData<Resource<List<ISucesoDiario>>>()
    /**
     * This is the filter date for the read after every sync, and null is passed on unchanged.
     */
    private var mFechaConsultaTrasSincro: Date? = null


    //----------------------------------- Metodos privados ---------------------------------------
    /**
     * Actualiza las actividades del día: tras las actualizaciones se debe consultar
     * de nuevo en BD para refrescar la consulta.
     * @param result Lista de actividades resultante de la sincronización con BD.
     */
    private fun actualizarActividadesDiaAsync(result: List<MemberTopic?>?) {
        // This runs off the main thread, hence postValue. Saving comes first, then the reload,
        // then the read, so the published list includes what the backend just returned.
        val runnable = Runnable {
            DoSaveTopicsToDB(mRepositorio).execute(result)
            DoLoadTopicsFromDB(mRepositorio).execute(null)
            val resultadoConsulta = consultarActividadesDiaInterno(mFechaConsultaTrasSincro)
            mActividades.postValue(Resource.success(resultadoConsulta))
        }
        Thread(runnable).start()
    }

    /**
     * Actualiza la lista de actividades: en caso de error no se pudo realizar
     * la sincronización.
     */
    private fun actualizarActividadesDiaConErrorAsync(error: ErrorResponse?) {
        val runnable = Runnable {
            //TODO Por si hubiera problemas con la base de datos, hay que controlar el resultado
            DoLoadTopicsFromDB(mRepositorio).execute(null)
            val resultadoConsulta = consultarActividadesDiaInterno(mFechaConsultaTrasSincro)
            // The error still carries the locally stored list so observers can show it together
            // with the message.
            mActividades.postValue(Resource.error(error!!.mensaje, resultadoConsulta))
        }
        Thread(runnable).start()
    }

    private fun consultarActividadesDiaInterno(fecha: Date?): List<ISucesoDiario> {
        return DoReadTopics(mRepositorio).execute(fecha)
    }

    /**
     * Crea el orquestador-listener de las solicitudes a backend de actividades.
     * @return Listener de las solicitudes a backend.
     */
    private fun crearLoadTopicTaskListener(): ILoadTopicsTask.Listener {
        return object : ILoadTopicsTask.Listener {
            override fun onLoadCompleted(result: List<MemberTopic?>?) {
                actualizarActividadesDiaAsync(result)
            }

            override fun onLoadError(error: ErrorResponse?) {
                actualizarActividadesDiaConErrorAsync(error)
            }
        }
    }

    /**
     * Crea el orquestador-listener de las sincronizaciones a backend de actividades.
     * @return Listener de las sincronizaciones a backend.
     */
    private fun crearSendTopicsTaskListener(): ISendTopicsTask.Listener {
        return object : ISendTopicsTask.Listener {
            override fun onSentCompleted(result: List<MemberTopic?>?) {
                actualizarActividadesDiaAsync(result)
            }

            override fun onSentError(error: ErrorResponse) {
                actualizarActividadesDiaConErrorAsync(error)
            }
        }
    }

    /**
     * Realiza la sincronización de los topics que fueron modificados (recuperados de BD).
     * El resultado de la sincronización se notifica por medio del listener.
     * La sincronización se realiza con el backend, por lo que es necesaria conexión a Internet.
     *  @param solicitarTopicsAlBackend Indica si se deben recuperar los topics desde el backend
     *                                  si la sincronización no ha hecho falta.
     */
    private fun sincronizarTopicsConBackend(solicitarTopicsAlBackend: Boolean) {
        val listaTopicsEditados = mRepositorio.leerActivicadesNoSyncBD()
        // Pending local edits take priority. They are sent and the reply is stored, and no
        // separate fetch happens even when one was requested.
        if (listaTopicsEditados.size > 0) {
            val topicsEditados = ConversorBackend.convertirActividadesEditadasABackend(listaTopicsEditados)
            // The listener is registered before the send so the reply has a receiver.
            mClienteBackend.setSendTopicsTaskListener(crearSendTopicsTaskListener())
            mClienteBackend.doSendTopicsAsync(topicsEditados)
        } else if (solicitarTopicsAlBackend) {
            mClienteBackend.setLoadTopicTaskListener(crearLoadTopicTaskListener())
            mClienteBackend.doLoadTopicsAsync()
        } else {
            // When nothing is pending and no fetch was requested, only the local database is
            // reread, with no network call.
            DoLoadTopicsFromDB(mRepositorio).execute(null)
            val resultadoConsulta = consultarActividadesDiaInterno(mFechaConsultaTrasSincro)
            mActividades.postValue(Resource.success(resultadoConsulta))
        }
    }

    /**
     * Obtiene el observable para que los suscriptores se notifiquen cuando
     * está disponible la lista de actividades del día.
     * @return Observable de la lista de actividades.
     */
    fun obtenerActividadesDia(): LiveData<Resource<List<ISucesoDiario>>> {
        return mActividades
    }

    /**
     * The date is read only when results are processed, so changing it during a sync changes that
     * sync's query.
     */
    fun setFechaConsultaTranSincro(fechaConsulta: Date?) {
        mFechaConsultaTrasSincro = fechaConsulta
    }

    /**
     * Ejecuta la sincronización en un hilo independiente a la UI.
     */
    fun sincronizarTopicsConBackendAsync() {
        // setValue must run on the main thread, so these entry points are main-thread only. The
        // sync itself runs on a new thread.
        mActividades.setValue(Resource.loading(null))
        val taskSincronzacion = Runnable { sincronizarTopicsConBackend(false) }
        Thread(taskSincronzacion).start()
    }

    /**
     * Ejecuta la solicitud de los topics en un hilo independiente a la UI.
     */
    fun solicitarTopicsAlBackendAsync() {
        mActividades.setValue(Resource.loading(null))
        val taskSincronzacion = Runnable { sincronizarTopicsConBackend(true) }
        Thread(taskSincronzacion).start()
    }
    //---------------------------------------------------------------------------------------------



}
