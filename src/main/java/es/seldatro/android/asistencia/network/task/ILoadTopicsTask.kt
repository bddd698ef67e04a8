/*
 * Callback for doLoadTopicsAsync, called on the main thread. The list, and each topic in it, may
 * be null.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.commons.network.objects.ErrorResponse

/** Descarga de las actividades del usuario. */
interface ILoadTopicsTask {
    interface Listener {
        fun onLoadCompleted(result: List<MemberTopic?>?)
        fun onLoadError(error: ErrorResponse?)
    }
}
