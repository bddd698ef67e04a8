/*
 * Holds a benefits payload's enabled flag and Android URL, mapped for both Jackson and Gson;
 * Jackson skips unknown keys.
 */
package es.seldatro.android.tui.network.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Class that represents benefits object
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Benefits {
    @JsonProperty("enabled")
    @SerializedName("enabled")
    var enabled: Boolean? = null
    /**
     * The field: target puts both annotations on the backing field, so the JSON key urlAndroid
     * fills url; it stays null when absent.
     */
    @field:JsonProperty("urlAndroid")
    @field:SerializedName("urlAndroid")
    var url: String? = null
}
