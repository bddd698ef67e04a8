package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Alta del usuario en el backend: su papel y si aún debe aceptar la política de privacidad. */
data class AddMemberResponse(
    @SerializedName("username") var username: String? = null,
    @SerializedName("role") var role: String? = null,
    @SerializedName("privacyAccepted") var privacyAccepted: Boolean = false,
) : Serializable
