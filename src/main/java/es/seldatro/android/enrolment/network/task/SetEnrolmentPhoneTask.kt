/*
 * Sends the inherited request through doSetUserPhone; the Builder creates a fresh task and
 * callEnqueue handles the stored call.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.tui.network.task.LoggedTask

class SetEnrolmentPhoneTask : TuiEnrolmentBaseTask() {
    class Builder : TuiEnrolmentBaseTask.TuiEnrolmentBaseBuilder() {
        override fun createObject(): LoggedTask {
            return SetEnrolmentPhoneTask()
        }
    }

    override fun runTask() {
        call = getApiEnrolment()?.doSetUserPhone(request)
        callEnqueue()
    }
}
