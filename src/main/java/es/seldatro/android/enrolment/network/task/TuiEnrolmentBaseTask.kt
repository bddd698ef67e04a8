/*
 * The builder stores request and listener on the task, a subclass assigns call, and callEnqueue
 * routes the answer to the listener or to the error notifiers; cancelCall aborts the held call.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.enrolment.R
import es.seldatro.android.enrolment.network.objects.TuiEnrolment
import es.seldatro.android.tui.network.task.LoggedTask

import java.security.InvalidParameterException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Base of the enrolment tasks whose request and answer are a TuiEnrolment. Subclasses set call in
 * runTask and then call callEnqueue.
 */
abstract class TuiEnrolmentBaseTask : EnrolmentLoggedTask() {
    var request: TuiEnrolment? = null
    private var listener: ISetEnrolmentListener? = null
    /**
     * Null until assigned; callEnqueue and cancelCall then do nothing.
     */
    var call: Call<TuiEnrolment>? = null

    abstract class TuiEnrolmentBaseBuilder : EnrolmentLoggedTask.Builder<TuiEnrolmentBaseTask?, TuiEnrolmentBaseBuilder?>() {
        /**
         * Casting to the nullable type lets a null task pass and the assignment be skipped; a task
         * of another type would throw ClassCastException.
         */
        fun tuiEnrolment(tuiEnrolment: TuiEnrolment?): TuiEnrolmentBaseBuilder {
            (task as TuiEnrolmentBaseTask?)?.request = tuiEnrolment
            return this
        }

        fun listener(listener: ISetEnrolmentListener?): TuiEnrolmentBaseBuilder {
            (task as TuiEnrolmentBaseTask?)?.listener = listener
            return this
        }

        override fun self(): TuiEnrolmentBaseBuilder {
            return this
        }
    }

    /**
     * Only exactly 200 with a body counts as success; the listener then gets the new state.
     */
    fun callEnqueue() {
        call?.enqueue(object : Callback<TuiEnrolment?> {
            override fun onFailure(call: Call<TuiEnrolment?>, t: Throwable) {
                notifyCallError(call, t, R.string.unexpected_error_enrolment)
            }

            override fun onResponse(call: Call<TuiEnrolment?>, response: Response<TuiEnrolment?>) {
                val body = response.body()
                if (response.code() == 200 && body != null) {
                    listener?.onSetEnrollmentCompleted(body)
                } else if (response.code() == 200) {
                    // A 200 with an empty body becomes an error too, so the listener never
                    // receives null.
                    notifyCallError(call, InvalidParameterException("El cuerpo de la respuesta es nulo"), R.string.unexpected_error_enrolment)
                } else {
                    // Any other status, including other 2xx codes such as 204, is handled as an
                    // error response.
                    notifyResponseError(response, R.string.unexpected_error_enrolment)
                }
            }
        })
    }

    override fun getListener(): LoggedTask.BaseListener? = listener

    /**
     * Retrofit reports a cancelled enqueued call through onFailure, which then calls
     * notifyCallError.
     */
    override fun cancelCall() {
        call?.cancel()
    }
}
