package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Actividad editada en el dispositivo que se envía al backend. */
data class SetTopicsRequest(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("info") val info: String?,
    @SerializedName("days") val days: List<String>,
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String,
) : Serializable
