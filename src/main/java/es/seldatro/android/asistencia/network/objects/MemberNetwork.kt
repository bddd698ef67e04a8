package es.seldatro.android.asistencia.network.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Miembro tal como lo devuelve el backend. */
data class MemberNetwork(
    @SerializedName("username") var username: String? = null,
    @SerializedName("firstname") var firstname: String? = null,
    @SerializedName("lastname") var lastname: String? = null,
    @SerializedName("document") var document: String? = null,
) : Serializable
