/*
 * Callback for doGetAttendancesAsync, called on the main thread. A response without a body arrives
 * as a null result.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.AttendanceNetwork
import es.seldatro.android.commons.network.objects.ErrorResponse

/** Consulta de las asistencias de un evento. */
interface IGetAttendancesTask {
    interface Listener {
        fun onGetAttendancesCompleted(result: List<AttendanceNetwork>?)
        fun onGetAttendancesError(error: ErrorResponse)
    }
}
