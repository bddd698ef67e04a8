/*
 * Holds one key/value string pair that Gson or Jackson fills from JSON.
 */
package es.seldatro.android.tui.network.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class ShortcutParams {

    @SerializedName("key")
    @JsonProperty("key")
    var key: String? = null
        /**
         * Other code can read but not assign key.
         */
        private set

    @SerializedName("value")
    @JsonProperty("value")
    var value: String? = null
        /**
         * The value setter is private too.
         */
        private set
}
