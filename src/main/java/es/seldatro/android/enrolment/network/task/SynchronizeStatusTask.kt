/*
 * Synchronizes the enrolment status: runTask posts a LoginRequest built from the session's
 * login_provider_user_id and current application token. On a 200 with a body, the returned
 * externalToken replaces the application token in sessionHelper, and then the listener gets the
 * body's tuiEnrolment. Other codes go to notifyResponseError, and failures or an empty body go to
 * notifyCallError. userId and token have no fields of their own; they read and write sessionHelper
 * on each access.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.enrolment.R
import es.seldatro.android.enrolment.network.objects.SynchronizeStatusResponse
import es.seldatro.android.enrolment.network.objects.TuiEnrolment
import es.seldatro.android.tui.network.objects.requests.LoginRequest
import es.seldatro.android.tui.network.task.LoggedTask

import java.security.InvalidParameterException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SynchronizeStatusTask : EnrolmentLoggedTask() {
    private var listener: Listener? = null
    private var call: Call<SynchronizeStatusResponse>? = null

    class Builder : EnrolmentLoggedTask.Builder<SynchronizeStatusTask?, Builder?>() {
        fun listener(listener: Listener?): Builder {
            (task as SynchronizeStatusTask?)?.listener = listener
            return this
        }

        override fun createObject(): LoggedTask {
            return SynchronizeStatusTask()
        }

        override fun self(): Builder {
            return this
        }
    }

    override fun runTask() {
        call = getApiEnrolment()?.doSynchronizeStatus(LoginRequest(userId, token))
        call?.enqueue(object : Callback<SynchronizeStatusResponse?> {
            override fun onFailure(call: Call<SynchronizeStatusResponse?>, t: Throwable) {
                notifyCallError(call, t, R.string.unexpected_error_enrolment)
            }

            override fun onResponse(
                call: Call<SynchronizeStatusResponse?>,
                response: Response<SynchronizeStatusResponse?>,
            ) {
                // Only exactly 200 is success; any other code, including other 2xx codes, goes to
                // notifyResponseError.
                if (response.code() == 200) {
                    procesarRespuestaCorrecta(response, call)
                } else {
                    notifyResponseError(response, R.string.unexpected_error_enrolment)
                }
            }
        })
    }

    internal fun procesarRespuestaCorrecta(
        response: Response<SynchronizeStatusResponse?>,
        call: Call<SynchronizeStatusResponse?>,
    ) {
        val body = response.body()
        if (body != null) {
            // The token is written before the listener runs, so code in
            // onSynchronizeStatusCompleted that reads sessionHelper.applicationToken already sees
            // the new value.
            token = body.externalToken
            listener?.onSynchronizeStatusCompleted(body.tuiEnrolment)
        } else {
            notifyCallError(call, InvalidParameterException("El cuerpo de la respuesta es nulo"), R.string.unexpected_error_enrolment)
        }
    }

    /**
     * Looked up each time it is read, so runTask uses whatever the session holds when the request
     * is built.
     */
    private val userId: String
        get() = sessionHelper.getSessionParamByName("login_provider_user_id", null)

    private var token: String
        get() = sessionHelper.applicationToken
        set(token) {
            sessionHelper.applicationToken = token
        }

    override fun getListener(): LoggedTask.BaseListener? = listener

    override fun cancelCall() {
        call?.cancel()
    }

    interface Listener : LoggedTask.BaseListener {
        fun onSynchronizeStatusCompleted(result: TuiEnrolment?)
    }
}
