package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/** Asistencia registrada en un evento, tal como la devuelve el backend. */
data class AttendanceNetwork(
    @SerializedName("member") var member: MemberNetwork = MemberNetwork(),
    @SerializedName("attendanceRole") var attendanceRole: String? = null,
    @SerializedName("attendanceType") var attendanceType: String? = null,
    @SerializedName("note") var attendanceNote: String? = null,
    @SerializedName("origin") var origin: String? = null,
    @SerializedName("ip") var ip: String? = null,
    @SerializedName("mode") var mode: String? = null,
    @SerializedName("location") var location: UbicacionNetwork? = null,
    @SerializedName("serverTime") var serverTime: Date = Date(),
    @SerializedName("inTime") var isInTime: Boolean = false,
) : Serializable
