package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Aceptación de una versión de la política de privacidad. */
data class SolicitudAceptacionPrivacidad(
    @SerializedName("version") val version: String?,
    @SerializedName("accepted") val accepted: Boolean,
) : Serializable
