/*
 * Holds every audit field except auditData as nullable properties that start as null and are
 * filled by the mapper. Each property carries both a Gson and a Jackson annotation with the same
 * key, so either library reads and writes identical JSON names.
 */
package es.seldatro.android.saltolock.data.network.objects

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

class ExtraFieldsAuditDTO : Serializable {

    /**
     * Jackson writes the date as a string with a numeric offset such as +0100; Gson ignores this
     * annotation and uses its own date setting.
     */
    @JsonFormat(
        pattern = "yyyy-MM-dd'T'HH:mm:ssZ",
        shape = JsonFormat.Shape.STRING
    )
    @SerializedName("date")
    @JsonProperty("date")
    var date: Date? = null

    @SerializedName("result")
    @JsonProperty("result")
    var result: String? = null

    @SerializedName("code")
    @JsonProperty("code")
    var code: String? = null

    @SerializedName("mainAppVersion")
    @JsonProperty("mainAppVersion")
    var mainAppVersion: String? = null

    @SerializedName("moduleVersion")
    @JsonProperty("moduleVersion")
    var moduleVersion: String? = null

    @SerializedName("so")
    @JsonProperty("so")
    var so: String? = null

    @SerializedName("soVersion")
    @JsonProperty("soVersion")
    var soVersion: String? = null

    @SerializedName("manufacturer")
    @JsonProperty("manufacturer")
    var manufacturer: String? = null

    @SerializedName("model")
    @JsonProperty("model")
    var model: String? = null

    @SerializedName("apiSoVersion")
    @JsonProperty("apiSoVersion")
    var apiSoVersion: String? = null

    @SerializedName("doorOpeningMethod")
    @JsonProperty("doorOpeningMethod")
    var doorOpeningMethod: String? = null
}
