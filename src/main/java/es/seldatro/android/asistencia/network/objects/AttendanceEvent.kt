package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Respuesta de abrir un evento o de marcar asistencia: el evento y, al marcar, la asistencia. */
data class AttendanceEvent(
    @SerializedName("event") var event: EventNetwork? = null,
    @SerializedName("attendance") var attendance: AttendanceNetwork? = null,
) : Serializable
