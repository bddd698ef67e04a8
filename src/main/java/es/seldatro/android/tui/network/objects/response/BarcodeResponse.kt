/*
 * Holds one barcode object read from JSON by either Gson or Jackson, with unknown keys ignored;
 * other code can read both fields but cannot assign them.
 */
package es.seldatro.android.tui.network.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class BarcodeResponse {

    @SerializedName("value")
    @JsonProperty("value")
    var value: String? = null
        private set

    @SerializedName("type")
    @JsonProperty("type")
    var type: String? = null
        private set
}
