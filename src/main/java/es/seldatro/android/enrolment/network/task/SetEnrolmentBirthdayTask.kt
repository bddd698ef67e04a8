/*
 * Sends the inherited request through doSetBirthdate and hands the resulting call to callEnqueue,
 * the base class's shared enqueue path.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.tui.network.task.LoggedTask

class SetEnrolmentBirthdayTask : TuiEnrolmentBaseTask() {
    class Builder : TuiEnrolmentBaseTask.TuiEnrolmentBaseBuilder() {
        override fun createObject(): LoggedTask {
            return SetEnrolmentBirthdayTask()
        }
    }

    override fun runTask() {
        call = getApiEnrolment()?.doSetBirthdate(request)
        callEnqueue()
    }
}
