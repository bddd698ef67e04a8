package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Actividad (topic) de un miembro; días "L".."D", horas "HH:mm". */
data class MemberTopic(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("info") var info: String? = null,
    @SerializedName("member") var member: MemberNetwork? = null,
    @SerializedName("days") var days: List<String>? = null,
    @SerializedName("startTime") var startTime: String? = null,
    @SerializedName("endTime") var endTime: String? = null,
) : Serializable
