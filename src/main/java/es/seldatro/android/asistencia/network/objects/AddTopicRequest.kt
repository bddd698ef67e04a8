package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Alta de una actividad nueva. */
data class AddTopicRequest(
    @SerializedName("name") val name: String,
    @SerializedName("info") val info: String?,
    @SerializedName("days") val days: List<String>,
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String,
) : Serializable
