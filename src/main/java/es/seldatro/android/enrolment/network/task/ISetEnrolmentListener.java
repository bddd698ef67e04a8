package es.seldatro.android.enrolment.network.task;

import es.seldatro.android.enrolment.network.objects.TuiEnrolment;
import es.seldatro.android.tui.network.task.LoggedTask;

/**
 * Listener of the enrolment tasks that answer with the enrolment state.
 */
public interface ISetEnrolmentListener extends LoggedTask.BaseListener
{
	void onSetEnrollmentCompleted(TuiEnrolment tuiEnrolment);
}
