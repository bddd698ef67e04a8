package es.seldatro.android.asistencia.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.seldatro.android.asistencia.modelo.AsistenciaInfo
import es.seldatro.android.asistencia.modelo.EnrollmentAsistente
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia
import es.seldatro.android.asistencia.network.mappers.AsistenciaInfoMapper
import es.seldatro.android.asistencia.network.objects.AttendanceNetwork
import es.seldatro.android.asistencia.network.objects.EnrollmentAsistenteNetwork
import es.seldatro.android.asistencia.network.task.IGetAttendancesTask
import es.seldatro.android.asistencia.network.task.IGetEnrollmentsTask
import es.seldatro.android.asistencia.repositorio.Repositorio
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.livedata.Resource

/**
 * Interactor para las consultas de asistencias y enrollments de los asistentes.
 * Obtiene los datos desde el backend.
 */
class ConsultarAsistenciasEvento(repositorio: Repositorio) {


    //----------------------------------- Constantes ---------------------------------------------
    companion object {
        private const val TAG = "Asistencia"
    }


    //------------------------------------ Atributos ---------------------------------------------
    private val mClienteBackend: ClienteBackendAsistencia = repositorio.clienteBackend
    /**
     * Each list goes through loading, then either success with mapped data or error with null
     * data. A new query starts the cycle again.
     */
    private val mAsistencias = MutableLiveData<Resource<List<AsistenciaInfo>>>()
    private val mEnrollments = MutableLiveData<Resource<List<EnrollmentAsistente>>>()


    //----------------------------------- Metodos privados ---------------------------------------
    /**
     * Realiza la consulta de las asistencias a nivel de red.
     * Al obtener los resultados de las asistencias, se formatean y se
     * notifican al observable de asistencias.
     * @param eventId Identificador del evento.
     */
    private fun consultarAsistenciasEnBackend(eventId: String) {
        // The listener is registered before the request starts so the result always has a
        // receiver.
        mClienteBackend.setGetAttendancesTaskListener(crearGetAttendancesListener())
        mClienteBackend.doGetAttendancesAsync(eventId)
    }

    /**
     * Crea el orquestador-listener de las consultas de asistencias.
     * @return Listener para las consultas de asistencias.
     */
    private fun crearGetAttendancesListener(): IGetAttendancesTask.Listener {
        return object : IGetAttendancesTask.Listener {
            override fun onGetAttendancesCompleted(result: List<AttendanceNetwork>?) {
                // The raw result may be null and is handed to the mapper unchanged.
                val listaAsistencias = AsistenciaInfoMapper.convertirAsistenciasDeBackend(result)
                // setValue delivers at once but LiveData only accepts it on the main thread. The
                // error branch uses postValue, which any thread may call and which arrives on a
                // later main-thread pass.
                mAsistencias.setValue(Resource.success(listaAsistencias))
            }

            override fun onGetAttendancesError(error: ErrorResponse) {
                // Error results never carry data, so observers lose any list shown before the
                // query.
                mAsistencias.postValue(Resource.error(error.mensaje, null))
            }
        }
    }

    /**
     * This follows the same flow as the attendance query, with its own listener and observable for
     * enrollments.
     */
    private fun consultarEnrollmentsEnBackend(eventId: String) {
        mClienteBackend.setGetEnrollmentsTaskListener(crearGetEnrollmentsListener())
        mClienteBackend.doGetEnrollmentsAsync(eventId)
    }

    /**
     * Crea el orquestador-listener de las solicitudes de enrollments.
     * @return Listener para las solicitudes de enrollments.
     */
    private fun crearGetEnrollmentsListener(): IGetEnrollmentsTask.Listener {
        return object : IGetEnrollmentsTask.Listener {
            override fun onGetEnrollmentsCompleted(result: List<EnrollmentAsistenteNetwork>?) {
                val listaEnrollments = AsistenciaInfoMapper.convertirEnrollmentsDeBackend(result)
                mEnrollments.setValue(Resource.success(listaEnrollments))
            }

            override fun onGetEnrollmentsError(error: ErrorResponse) {
                mEnrollments.postValue(Resource.error(error.mensaje, null))
            }
        }
    }


    //---------------------------- Metodos de la interfaz (público) ------------------------------
    /**
     * Ejecuta la consulta y obtención de la lista de asistencias del evento.
     * @param eventId identificador del evento.
     */
    fun consultarAsistencias(eventId: String) {
        // Loading is published before the request so observers drop the previous result. Because
        // this uses setValue, the method must be called on the main thread.
        mAsistencias.setValue(Resource.loading(null))
        consultarAsistenciasEnBackend(eventId)
    }

    /**
     * Ejecuta la consulta y obtención de la lista de asistentes inscritos del evento.
     * @param eventId identificador del evento.
     */
    fun consultarEnrollments(eventId: String) {
        mEnrollments.setValue(Resource.loading(null))
        consultarEnrollmentsEnBackend(eventId)
    }

    /**
     * Obtiene el observable para que los suscriptores se notifiquen cuando
     * está disponible la lista de asistencias.
     * @return Observable de la lista de asistencias.
     */
    fun obtenerAsistenciasObservable(): LiveData<Resource<List<AsistenciaInfo>>> {
        // The value is returned as read-only LiveData so only this class can publish to it.
        return mAsistencias
    }

    /**
     * Obtiene el observable para que los suscriptores se notifiquen cuando
     * está disponible la lista de asistentes inscritos.
     * @return Observable de la lista de asistentes inscritos.
     */
    fun obtenerInscritosObservable(): LiveData<Resource<List<EnrollmentAsistente>>> {
        return mEnrollments
    }
    //---------------------------------------------------------------------------------------------


}
