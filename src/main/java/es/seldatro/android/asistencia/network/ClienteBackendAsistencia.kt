/*
 * Talks to the attendance backend through Retrofit. ejecutar runs each call on an IO coroutine
 * through the host's authentication task, turns HTTP errors into ErrorResponse and posts the
 * outcome to the main thread. Each doXAsync method builds its call from the authenticated api and
 * passes the result to the one listener last registered for that kind of request. Two clients are
 * built lazily from the same base URL and date format, one with and one without authentication.
 */
package es.seldatro.android.asistencia.network

import android.os.Handler
import android.os.Looper
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.GsonBuilder
import es.seldatro.android.asistencia.network.objects.SetTopicsRequest
import es.seldatro.android.asistencia.network.task.IGetAttendancesTask
import es.seldatro.android.asistencia.network.task.IGetEnrollmentsTask
import es.seldatro.android.asistencia.network.task.ILoadTopicsTask
import es.seldatro.android.asistencia.network.task.ISendTopicsTask
import es.seldatro.android.commons.network.ApiClientBase
import es.seldatro.android.commons.network.auth.CommonsAuth
import es.seldatro.android.commons.network.helpers.ISessionHelper
import es.seldatro.android.commons.network.interfaces.exception.ErrorResponseBackendException
import es.seldatro.android.commons.network.interfaces.exception.ErrorTokenNoValido
import es.seldatro.android.commons.network.objects.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Cliente Retrofit de [ApiAsistencia] contra la URL del servicio de asistencia, autenticado con el
 * token de servicio de la sesión, que obtiene la tarea de autenticación del host (CommonsAuth). Las
 * respuestas llegan en el hilo principal.
 */
class ClienteBackendAsistencia(sessionHelper: ISessionHelper?, private val urlBase: String) :
    ApiClientBase<ApiAsistencia>() {

    init {
        // Stored in the inherited field so the base class can reach the session. A null helper
        // makes api call createOkHttpClient with false, the same as apiSinAuth.
        this.sessionHelper = sessionHelper
    }

    private val api: ApiAsistencia by lazy { crearApi(sessionHelper != null) }
    private val apiSinAuth: ApiAsistencia by lazy { crearApi(false) }

    /**
     * There is one listener per request kind. Registering again replaces the previous one, and a
     * result that arrives while none is registered is dropped.
     */
    private var getAttendancesListener: IGetAttendancesTask.Listener? = null
    private var getEnrollmentsListener: IGetEnrollmentsTask.Listener? = null
    private var loadTopicsListener: ILoadTopicsTask.Listener? = null
    private var sendTopicsListener: ISendTopicsTask.Listener? = null

    /**
     * Retrofit needs the base URL to end in a slash, so one is added when it is missing. Gson
     * reads and writes dates with FORMATO_FECHA.
     */
    private fun crearApi(autenticar: Boolean): ApiAsistencia = Retrofit.Builder()
        .baseUrl(if (urlBase.endsWith("/")) urlBase else "$urlBase/")
        .client(createOkHttpClient(autenticar))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat(FORMATO_FECHA).create()))
        .build()
        .create(ApiAsistencia::class.java)

    override fun getClient(): ApiAsistencia = api

    override fun getNoAuthClient(): ApiAsistencia = apiSinAuth

    /**
     * Ejecuta la llamada a través de la tarea de autenticación: inicia sesión si no hay token de
     * servicio, y de nuevo si el backend rechaza el token (401). Un código HTTP de error se entrega
     * como [ErrorResponse] con el mensaje del backend.
     */
    fun <T> ejecutar(llamada: Call<T>?, exito: (T?) -> Unit, error: (ErrorResponse) -> Unit) {
        // A null call fails at once on the caller's thread, instead of being posted to the main
        // thread like the other outcomes.
        if (llamada == null) {
            error(ErrorResponse("NullCall", "Sin respuesta"))
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val resultado: Result<T?> = try {
                // clone gives a fresh Call each time the block runs, because a Retrofit Call can
                // execute only once. A 401 is thrown as ErrorTokenNoValido so the auth task sees
                // it. If there is no auth task, the resulting exception is caught below and
                // reaches error.
                val respuesta = CommonsAuth.getAuthTask()!!.execute {
                    llamada.clone().execute().also { if (it.code() == 401) throw ErrorTokenNoValido(leerError(it)) }
                }
                // A successful response with no body reaches exito as null.
                if (respuesta.isSuccessful) Result.success(respuesta.body())
                else Result.failure(ErrorResponseBackendException(leerError(respuesta)))
            } catch (e: Exception) {
                Result.failure(e)
            }
            Handler(Looper.getMainLooper()).post {
                // Backend errors carry the ErrorResponse that leerError read. Any other exception
                // is wrapped in a new ErrorResponse.
                resultado.fold(exito) { error((it as? ErrorResponseBackendException)?.respuesta ?: ErrorResponse(it)) }
            }
        }
    }

    /**
     * The error body is read once as JSON. A missing or unparsable body gives a generic error with
     * the HTTP code, so a 503 becomes Error 503.
     */
    private fun leerError(response: Response<*>): ErrorResponse = try {
        ObjectMapper().readValue(response.errorBody()!!.string(), ErrorResponse::class.java)
    } catch (e: Exception) {
        ErrorResponse("HttpError", "Error " + response.code())
    }

    fun setGetAttendancesTaskListener(listener: IGetAttendancesTask.Listener) {
        getAttendancesListener = listener
    }

    fun doGetAttendancesAsync(eventId: String) = ejecutar(api.doGetAttendances(eventId),
        { getAttendancesListener?.onGetAttendancesCompleted(it) },
        { getAttendancesListener?.onGetAttendancesError(it) })

    fun setGetEnrollmentsTaskListener(listener: IGetEnrollmentsTask.Listener) {
        getEnrollmentsListener = listener
    }

    fun doGetEnrollmentsAsync(eventId: String) = ejecutar(api.doGetEnrollments(eventId),
        { getEnrollmentsListener?.onGetEnrollmentsCompleted(it) },
        { getEnrollmentsListener?.onGetEnrollmentsError(it) })

    fun setLoadTopicTaskListener(listener: ILoadTopicsTask.Listener) {
        loadTopicsListener = listener
    }

    fun doLoadTopicsAsync() = ejecutar(api.doGetTopics(),
        { loadTopicsListener?.onLoadCompleted(it) },
        { loadTopicsListener?.onLoadError(it) })

    fun setSendTopicsTaskListener(listener: ISendTopicsTask.Listener) {
        sendTopicsListener = listener
    }

    fun doSendTopicsAsync(topics: List<SetTopicsRequest>) = ejecutar(api.doSetTopics(topics),
        { sendTopicsListener?.onSentCompleted(it) },
        { sendTopicsListener?.onSentError(it) })

    companion object {
        /** Formato de fechas del backend de asistencia (ISO 8601 con zona). */
        const val FORMATO_FECHA = "yyyy-MM-dd'T'HH:mm:ssXXX"
    }
}
