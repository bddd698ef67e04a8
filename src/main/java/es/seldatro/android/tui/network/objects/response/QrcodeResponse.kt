/*
 * Holds one QR code object from JSON: its position as strings, an integer size and the encoded
 * value.
 */
package es.seldatro.android.tui.network.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class QrcodeResponse {

    @SerializedName("positionX")
    @JsonProperty("positionX")
    var positionX: String? = null
        private set

    @SerializedName("positionY")
    @JsonProperty("positionY")
    var positionY: String? = null
        private set

    /**
     * toQrcodeEntity requires this value to be present.
     */
    @SerializedName("size")
    @JsonProperty("size")
    var size: Int? = null
        private set

    @SerializedName("value")
    @JsonProperty("value")
    var value: String? = null
        private set
}
