package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.EnrollmentAsistenteNetwork
import es.seldatro.android.commons.network.objects.ErrorResponse

/** Consulta de los inscritos en la actividad de un evento. */
interface IGetEnrollmentsTask {
    interface Listener {
        fun onGetEnrollmentsCompleted(result: List<EnrollmentAsistenteNetwork>?)
        fun onGetEnrollmentsError(error: ErrorResponse)
    }
}
