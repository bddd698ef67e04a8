/*
 * Runs a caller-supplied action once a session token exists, logging in first when there is none,
 * and reports failures to a caller-supplied error callback. execute stores both callbacks, and the
 * LoginTask listener built for each login later calls the same stored ones. procesarErrorRecibido
 * turns an HTTP error into an ErrorResponse; when the server signals a JWT problem, it starts a
 * login or a refresh instead, and on success that re-runs the stored action. The session helper,
 * the settings and the unauthenticated API are created lazily when the Builder did not supply
 * them.
 */
package es.seldatro.android.tui.network.auth

import android.content.Context

import com.fasterxml.jackson.databind.ObjectMapper

import es.seldatro.android.commons.network.ApiClientBase
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.helpers.ISessionHelper
import es.seldatro.android.commons.network.interfaces.exception.JwtException
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.tui.R
import es.seldatro.android.tui.network.ApiClient
import es.seldatro.android.tui.network.ApiSeldatro
import es.seldatro.android.tui.network.helpers.SessionHelper
import es.seldatro.android.tui.network.task.LoginTask
import es.seldatro.android.tui.preferences.TuiSettings

import java.io.IOException

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class VirtualAuthAsyncTask private constructor(
        private val context: Context?,
        private var sessionHelper: ISessionHelper?,
        private var settings: TuiSettings?,
        private var apiSeldatroNoAuth: ApiSeldatro?,
        private val allowUntrustedServer: Boolean) : IAuthAsyncTask {
    /**
     * Kept only so cancel can stop it; it is assigned after execute returns, so a task whose start
     * threw is never stored.
     */
    private var loginTask: LoginTask? = null
    /**
     * Replaced on every execute call, so overlapping executes on one instance all end up running
     * the latest action after login.
     */
    private var loggedTask: () -> Unit = {}
        get() {
            return field
        }
        set(value) {
            field = value
        }
    private  var taskErrorListener :(ErrorResponse)->Unit = {}
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Used only to obtain the unauthenticated client, with BASIC logging and the same
     * untrusted-server flag as the login task.
     */
    private fun createDefaultApiClient():ApiClientBase<*>?{
        return ApiClient.Builder()
                .sessionHelper(getSessionHelper())
                .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
                .allowUntrustedServer(allowUntrustedServer)
                .build()
    }

    @Throws(NetworkTaskException::class)
    private fun doLoginAndTask() {
        doLoginOrRefreshAndTask(true)
    }

    /**
     * Any RuntimeException raised while building or starting the LoginTask is rethrown as
     * NetworkTaskException; forceLogin is passed through unchanged.
     */
    @Throws(NetworkTaskException::class)
    private fun doLoginOrRefreshAndTask(forceLogin: Boolean) {
        try {
            val task = LoginTask.Builder().context(context).apiSeldatro(getApiSeldatroNoAuth())
                    .sessionHelper(getSessionHelper()).forceLogin(forceLogin).listener(newLoginTaskListener())
                    .allowUntrustedServer(allowUntrustedServer).build()
            task.execute()
            loginTask = task
        } catch (e: RuntimeException) {
            e.printStackTrace()
            throw NetworkTaskException(e)
        }

    }

    @Throws(NetworkTaskException::class)
    private fun doRefreshAndTask() {
        doLoginOrRefreshAndTask(false)
    }

    /**
     * The error body is read once into a string; an empty body yields no ErrorResponse, and a body
     * Jackson cannot parse throws.
     */
    @Throws(JwtException::class, IOException::class)
    private fun getErrorResponse(response: Response<*>?): ErrorResponse? {
        var errorResponse: ErrorResponse? = null
        if (response?.errorBody() != null) {
            val body = response.errorBody()!!.string()
            if (body.length > 0) {
                val mapper = ObjectMapper()
                errorResponse = mapper.readValue<ErrorResponse>(body, ErrorResponse::class.java)
                if (errorResponse != null) {
                    // Throws when the parsed tipo names a JWT error, before the status check
                    // below.
                    JwtException.throwIfJwtException(errorResponse.tipo)
                }
            }
        }
        // A 403 is always treated as an expired token, even when the body parsed without a JWT
        // error.
        if (response != null && response.code() == 403) {
            // Token expirado
            throw JwtException("Error no permitido", "JwtExpirationException")
        }
        return errorResponse
    }

    private fun getSessionHelper(): ISessionHelper? {
        if (sessionHelper == null) {
            Timber.i("No se ha establecido el SessionHelper. Se crea uno nuevo.")
            this.sessionHelper = SessionHelper.Builder().settings(getSettings()).build()
        }
        return sessionHelper
    }

    private fun getSettings(): TuiSettings? {
        if (settings == null) {
            Timber.i("No se han establecido los settings. Se crean unos nuevos.")
            settings = TuiSettings(context)
        }
        return settings
    }

    private fun getApiSeldatroNoAuth(): ApiSeldatro? {
        if (apiSeldatroNoAuth == null) {
            Timber.i("No se ha establecido ApiSeldatro. Se crea uno nuevo.")
            this.apiSeldatroNoAuth = createDefaultApiClient()?.getNoAuthClient() as ApiSeldatro?
        }
        return apiSeldatroNoAuth
    }

    /**
     * An empty token counts as no session, and any exception while reading it is logged and
     * treated the same way, which leads to a login.
     */
    private fun isSessionOk(): Boolean {
        try {
            return getSessionHelper()!!.getServiceToken() != null && getSessionHelper()!!.getServiceToken().length > 0
        } catch (e: Exception) {
            Timber.w("No hay token de sesión o no es válido", e)
        }

        return false
    }

    private fun newLoginTaskListener(): LoginTask.Listener {
        return object : LoginTask.Listener {
            override fun onLoginCompleted() {
                loggedTask.invoke()
            }

            override fun onLoginError(error: ErrorResponse) {
                taskErrorListener(error)
            }
        }
    }

    fun cancel() {
        if (loginTask != null) {
            loginTask!!.cancel()
        }
    }

    /**
     * The callbacks are stored before the session check because the login listener reads them
     * later; with a valid token the action runs right away on the calling thread.
     */
    @Throws(NetworkTaskException::class)
    override fun execute(func: () -> Unit,listener :(ErrorResponse)->Unit) {
         loggedTask =func
         taskErrorListener = listener

        if (isSessionOk()) {
            loggedTask.invoke()
        } else {
            doLoginAndTask()
        }
    }


    /**
     * A cancelled call is only logged and the error callback is not invoked. The exception is
     * matched by its simple class name, so only UnknownHostException gets the connection message
     * and every other case uses idError.
     */
    override fun notificarErrorEnPeticion(call: Call<*>, t: Throwable?, idError: Int) {
        if (call.isCanceled()) {
            Timber.e("Petición cancelada")
        } else {
            val response: ErrorResponse
            if ("UnknownHostException" == t?.javaClass?.simpleName) {
                response = ErrorResponse(t, context!!.getString(R.string.error_conexion))
            } else {
                response = ErrorResponse(t, context!!.getString(idError))
            }
            Timber.e(t)
            taskErrorListener(response)
        }
    }

    /**
     * For example, a 403 with an empty body makes getErrorResponse throw JwtException;
     * isJwtAutenticationException then chooses a full login or a refresh, and if starting that
     * fails, the error callback receives the idError message.
     */
    override fun procesarErrorRecibido(response: Response<*>?, idError: Int) {
        try {
            var errorResponse = getErrorResponse(response)
            if (errorResponse == null) {
                errorResponse = ErrorResponse(RuntimeException(), context!!.getString(idError))
            }
            taskErrorListener(errorResponse)
        } catch (e: JwtException) {
            try {
                if (e.isJwtAutenticationException) {
                    doLoginAndTask()
                } else {
                    doRefreshAndTask()
                }
            } catch (ex: Exception) {
                val errorResponse = ErrorResponse(ex, context!!.getString(idError))
                taskErrorListener(errorResponse)
            }

        } catch (throwable: Throwable) {
            val errorResponse = ErrorResponse(throwable, context!!.getString(idError))
            taskErrorListener(errorResponse)
        }

    }


    /**
     * Every setting is optional; allowUntrustedServer defaults to false and reaches both ApiClient
     * and LoginTask.
     */
    data class Builder(private var context: Context? = null,
                       private var apiSeldatroNoAuth: ApiSeldatro? = null,
                       private var sessionHelper: ISessionHelper? = null,
                       private var settings: TuiSettings? = null,
                       private var allowUntrustedServer: Boolean = false) {


        fun context(context: Context?) = apply {
            this.context = context
        }

        fun apiSeldatro(apiSeldatroNoAuth: ApiSeldatro?) = apply {
            this.apiSeldatroNoAuth = apiSeldatroNoAuth
        }

        fun sessionHelper(sessionHelper: ISessionHelper?) = apply {
            this.sessionHelper = sessionHelper
        }


        fun settings(settings: TuiSettings?) = apply {
            this.settings = settings
        }
        fun allowUntrustedServer(allowUntrustedServer: Boolean) = apply {
            this.allowUntrustedServer = allowUntrustedServer
        }

        fun build() = VirtualAuthAsyncTask(context, sessionHelper, settings, apiSeldatroNoAuth, allowUntrustedServer)
    }
}
