package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.commons.network.objects.ErrorResponse

/** Envío de las actividades editadas en el dispositivo. */
interface ISendTopicsTask {
    interface Listener {
        fun onSentCompleted(result: List<MemberTopic?>?)
        fun onSentError(error: ErrorResponse)
    }
}
