package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Ubicación tal como la intercambia el backend. */
data class UbicacionNetwork(
    @SerializedName("latitude") var latitude: Double = 0.0,
    @SerializedName("longitude") var longitude: Double = 0.0,
    @SerializedName("accuracy") var accuracy: Float = 0f,
) : Serializable
