/*
 * Holds one shortcut from the backend: id, title, icon, type string, optional BLE settings,
 * key/value params and an optional barcode or QR code. toShortcutDao maps it into a
 * ShortcutEntity.
 */
package es.seldatro.android.tui.network.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import es.seldatro.android.tui.network.objects.BleParams
import es.seldatro.android.tui.network.objects.ShortcutParams
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
class ShortcutResponse {

    @SerializedName("id")
    @JsonProperty("id")
    var id: Int? = null
        private set

    @SerializedName("title")
    @JsonProperty("title")
    var title: String? = null
        private set

    @SerializedName("icon")
    @JsonProperty("icon")
    var icon: String? = null
        private set

    @SerializedName("type")
    @JsonProperty("type")
    var type: String? = null
        private set

    @JsonProperty("ble")
    var ble: BleParams? = null
        private set

    /**
     * Mapping requires each entry to have a non-null key and a non-null value.
     */
    @SerializedName("params")
    @JsonProperty("params")
    var params: ArrayList<ShortcutParams>? = null
        private set

    @SerializedName("barcode")
    @JsonProperty("barcode")
    var barcode: BarcodeResponse? = null
        private set

    @SerializedName("qrcode")
    @JsonProperty("qrcode")
    var qrcode: QrcodeResponse? = null
        private set
}
