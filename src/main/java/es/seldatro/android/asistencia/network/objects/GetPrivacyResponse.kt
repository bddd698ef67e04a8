package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Texto de la política de privacidad y de su aceptación. */
data class GetPrivacyResponse(
    @SerializedName("version") var version: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("acceptanceText") var acceptanceText: String? = null,
) : Serializable
