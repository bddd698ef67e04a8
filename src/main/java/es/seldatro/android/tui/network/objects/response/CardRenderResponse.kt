/*
 * Holds how a card is drawn: the holder's name, the pan, three text lines, an optional barcode and
 * QR code, and photo, front and back strings. Gson or Jackson fills it from JSON, and
 * toCardRenderEntity copies it into storage.
 */
package es.seldatro.android.tui.network.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class CardRenderResponse {

    @SerializedName("fullname")
    @JsonProperty("fullname")
    var fullname: String? = null
        private set

    @SerializedName("pan")
    @JsonProperty("pan")
    var pan: String? = null
        private set

    @SerializedName("line1")
    @JsonProperty("line1")
    var line1: String? = null
        private set

    @SerializedName("line2")
    @JsonProperty("line2")
    var line2: String? = null
        private set

    @SerializedName("line3")
    @JsonProperty("line3")
    var line3: String? = null
        private set

    /**
     * Nested objects stay as response types here and are converted only when the entity is built.
     */
    @SerializedName("barcode")
    @JsonProperty("barcode")
    var barcode: BarcodeResponse? = null
        private set

    @SerializedName("qrcode")
    @JsonProperty("qrcode")
    var qrcode: QrcodeResponse? = null
        private set

    /**
     * Unlike the fields above, photo, front and back have public setters, so code outside this
     * class can overwrite them after deserialization.
     */
    @SerializedName("photo")
    @JsonProperty("photo")
    var photo: String? = null

    @SerializedName("front")
    @JsonProperty("front")
    var front: String? = null

    @SerializedName("back")
    @JsonProperty("back")
    var back: String? = null
}
