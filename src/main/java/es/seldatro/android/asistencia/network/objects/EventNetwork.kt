package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/** Evento tal como lo devuelve el backend. */
data class EventNetwork(
    @SerializedName("id") var id: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("topic") var topic: MemberTopic? = null,
    @SerializedName("startTime") var startTime: Date? = null,
    @SerializedName("endTime") var endTime: Date? = null,
    @SerializedName("attendees") var attendees: Int = 0,
    @SerializedName("eventType") var eventType: String? = null,
    @SerializedName("location") var location: UbicacionNetwork? = null,
) : Serializable
