/*
 * Requests the enrolment status with no request argument; the call is stored in the inherited call
 * field and enqueued by callEnqueue.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.tui.network.task.LoggedTask

class GetEnrollmentTask : TuiEnrolmentBaseTask() {
    class Builder : TuiEnrolmentBaseTask.TuiEnrolmentBaseBuilder() {
        override fun createObject(): LoggedTask {
            return GetEnrollmentTask()
        }
    }

    override fun runTask() {
        call = getApiEnrolment()?.doGetEnrolmentStatus()
        callEnqueue()
    }
}
