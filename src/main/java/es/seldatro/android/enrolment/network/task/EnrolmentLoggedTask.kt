/*
 * Abstract base for enrolment tasks that adds an ApiEnrolment on top of LoggedTask. A builder can
 * inject one. Otherwise getApiEnrolment builds a default client on first use from the inherited
 * sessionHelper and allowUntrustedServer with BASIC logging, and keeps it for later calls.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.commons.network.ApiClientBase
import es.seldatro.android.enrolment.network.ApiClientEnrolment
import es.seldatro.android.enrolment.network.ApiEnrolment
import es.seldatro.android.tui.network.task.LoggedTask

import timber.log.Timber

abstract class EnrolmentLoggedTask : LoggedTask() {

    private var apiEnrolment: ApiEnrolment? = null

    private fun createDefaultApiClient(): ApiClientEnrolment {
        return ApiClientEnrolment.Builder()
            .sessionHelper(sessionHelper)
            .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
            .allowUntrustedServer(allowUntrustedServer)
            .build()
    }

    /**
     * Setting null through setApiEnrolment does not disable the API: the next call here builds and
     * caches a fresh default client.
     */
    fun getApiEnrolment(): ApiEnrolment? {
        if (apiEnrolment == null) {
            Timber.i("No se ha establecido ApiEnrolment. Se crea uno nuevo.")
            apiEnrolment = createDefaultApiClient().client
        }
        return apiEnrolment
    }

    fun setApiEnrolment(apiEnrolment: ApiEnrolment?) {
        this.apiEnrolment = apiEnrolment
    }

    abstract class Builder<T : EnrolmentLoggedTask?, B : Builder<T, B>?> : LoggedTask.BaseBuilder<T, B>() {
        @Suppress("UNCHECKED_CAST")
        fun apiEnrolment(apiEnrolment: ApiEnrolment?): B {
            (task as EnrolmentLoggedTask?)?.setApiEnrolment(apiEnrolment)
            return self() as B
        }
    }
}
