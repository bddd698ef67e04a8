/*
 * Requests a contact modification with no request argument, storing the call in the inherited
 * field and handing it to callEnqueue.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.tui.network.task.LoggedTask

class ModifyContactTask : TuiEnrolmentBaseTask() {
    class Builder : TuiEnrolmentBaseTask.TuiEnrolmentBaseBuilder() {
        override fun createObject(): LoggedTask {
            return ModifyContactTask()
        }
    }

    override fun runTask() {
        call = getApiEnrolment()?.doRequestModifyContact()
        callEnqueue()
    }
}
