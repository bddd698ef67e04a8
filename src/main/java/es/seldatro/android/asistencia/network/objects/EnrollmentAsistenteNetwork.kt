/*
 * Mutable holder for an enrolled attendee as received from the backend. Every field is nullable
 * and is filled by Jackson or Gson under the listed keys, and unknown keys are ignored.
 */
package es.seldatro.android.asistencia.network.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class EnrollmentAsistenteNetwork : Serializable {

	@JsonProperty("document")
	@SerializedName("document")
	var document: String? = null

	/**
	 * This field may be null here, but AsistenciaInfoMapper requires it non-null when converting.
	 */
	@JsonProperty("username")
	@SerializedName("username")
	var username: String? = null

	@JsonProperty("email")
	@SerializedName("email")
	var email: String? = null

	@JsonProperty("nia")
	@SerializedName("nia")
	var nia: String? = null

	@JsonProperty("lastname")
	@SerializedName("lastname")
	var lastname: String? = null

	@JsonProperty("firstname")
	@SerializedName("firstname")
	var firstname: String? = null

}
