/*
 * Converts backend attendance and enrollment network objects into the app's model types. Each list
 * converter maps every element through its single-item converter and returns an empty list when
 * given null. Attendance conversion hands the member, role, type, mode and location to other
 * mappers and copies the server time.
 */
package es.seldatro.android.asistencia.network.mappers

import es.seldatro.android.asistencia.modelo.AsistenciaInfo
import es.seldatro.android.asistencia.modelo.EnrollmentAsistente
import es.seldatro.android.asistencia.modelo.Ubicacion
import es.seldatro.android.asistencia.network.objects.AttendanceNetwork
import es.seldatro.android.asistencia.network.objects.EnrollmentAsistenteNetwork

import java.util.Date

class AsistenciaInfoMapper private constructor() {

	/**
	 * Throws on any instantiation, so the mapper is used only through its companion functions.
	 */
	init {
		throw IllegalStateException("No se puede instanciar")
	}

	companion object {

		fun convertirAsistenciasDeBackend(asistenciasBackend: List<AttendanceNetwork>?): List<AsistenciaInfo> {
			return asistenciasBackend?.map { convertirAsistenciaDeBackend(it) } ?: arrayListOf()
		}

		fun convertirAsistenciaDeBackend(asistenciaBackend: AttendanceNetwork): AsistenciaInfo {

			// A missing location becomes a null Ubicacion without calling UbicacionMapper.
			val ubicacion: Ubicacion? = asistenciaBackend.location?.let { UbicacionMapper.convertirUbicacionDeBackend(it) }

			// Arguments are positional, so their order must match the AsistenciaInfo constructor.
			// The server time is cloned so the model keeps its own Date, separate from the network
			// object's mutable one.
			return AsistenciaInfo(
					ConversorBackend.convertirMemberDeBackend(asistenciaBackend.member),
					EventInfoMapper.convertirATipoAsistente(asistenciaBackend.attendanceRole),
					EventInfoMapper.convertirATipoAsistencia(asistenciaBackend.attendanceType),
					asistenciaBackend.attendanceNote,
					asistenciaBackend.origin,
					asistenciaBackend.ip,
					SolicitudMarcajeMapper.convertirAModoAsistencia(asistenciaBackend.mode),
					ubicacion,
					asistenciaBackend.serverTime.clone() as Date,
					asistenciaBackend.isInTime
			);
		}

		fun convertirEnrollmentsDeBackend(listaInscritosNetwork: List<EnrollmentAsistenteNetwork>?): List<EnrollmentAsistente> {
			return listaInscritosNetwork?.map { convertirEnrollmentDeBackend(it) } ?: arrayListOf()
		}

		fun convertirEnrollmentDeBackend(enrollmentAsistenteNetwork: EnrollmentAsistenteNetwork): EnrollmentAsistente {
			// The username is asserted non-null and throws NullPointerException if absent. The
			// other fields pass through unchanged, nulls included.
			return EnrollmentAsistente(
					enrollmentAsistenteNetwork.document,
					enrollmentAsistenteNetwork.username!!,
					enrollmentAsistenteNetwork.email,
					enrollmentAsistenteNetwork.nia,
					enrollmentAsistenteNetwork.lastname,
					enrollmentAsistenteNetwork.firstname
			);
		}

	}
}
