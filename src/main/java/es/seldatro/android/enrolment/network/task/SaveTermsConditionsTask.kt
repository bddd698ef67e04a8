/*
 * Sends the accepted terms and conditions to the enrolment API and reports the outcome. Only the
 * Builder can create the task, through the private constructor; it sets the request and listener,
 * then runTask enqueues doAcceptTermsAndConditions. A 200 with a body calls
 * onTermsAndConditionsSaved, and any other code goes to notifyResponseError. A transport failure
 * or an empty body goes to notifyCallError, and every error path uses the same generic error
 * string.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.enrolment.R
import es.seldatro.android.enrolment.network.objects.TermsConditionsRequest
import es.seldatro.android.enrolment.network.objects.TuiEnrolment
import es.seldatro.android.tui.network.task.LoggedTask

import java.security.InvalidParameterException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveTermsConditionsTask private constructor() : EnrolmentLoggedTask() {
    private var request: TermsConditionsRequest? = null
    private var listener: Listener? = null
    private var call: Call<TuiEnrolment>? = null

    class Builder : EnrolmentLoggedTask.Builder<SaveTermsConditionsTask?, Builder?>() {
        /**
         * If this is never called, runTask passes a null request to doAcceptTermsAndConditions.
         */
        fun termsConditionsAccepted(request: TermsConditionsRequest): Builder {
            (task as SaveTermsConditionsTask?)?.request = request
            return this
        }

        fun listener(listener: Listener?): Builder {
            (task as SaveTermsConditionsTask?)?.listener = listener
            return this
        }

        override fun createObject(): LoggedTask {
            return SaveTermsConditionsTask()
        }

        override fun self(): Builder {
            return this
        }
    }

    override fun runTask() {
        call = getApiEnrolment()?.doAcceptTermsAndConditions(request)
        call?.enqueue(object : Callback<TuiEnrolment?> {
            override fun onFailure(call: Call<TuiEnrolment?>, t: Throwable) {
                notifyCallError(call, t, R.string.unexpected_error_enrolment)
            }

            override fun onResponse(call: Call<TuiEnrolment?>, response: Response<TuiEnrolment?>) {
                // Only exactly 200 counts as success, so a 201 or 204 takes the error path.
                if (response.code() == 200) {
                    procesarRespuestaCorrecta(response, call)
                } else {
                    notifyResponseError(response, R.string.unexpected_error_enrolment)
                }
            }
        })
    }

    internal fun procesarRespuestaCorrecta(
        response: Response<TuiEnrolment?>,
        call: Call<TuiEnrolment?>,
    ) {
        if (response.body() != null) {
            listener?.onTermsAndConditionsSaved()
        } else {
            notifyCallError(call, InvalidParameterException("El cuerpo de la respuesta es nulo"), R.string.unexpected_error_enrolment)
        }
    }

    override fun getListener(): LoggedTask.BaseListener? = listener

    /**
     * Cancels the call saved in runTask; before runTask has run the field is null and nothing
     * happens.
     */
    override fun cancelCall() {
        call?.cancel()
    }

    interface Listener : LoggedTask.BaseListener {
        fun onTermsAndConditionsSaved()
    }
}
