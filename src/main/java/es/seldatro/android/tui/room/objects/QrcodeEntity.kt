/*
 * QR code value, symbology and placement, embedded in render and shortcut rows, with type
 * defaulting to MODEL2.
 */
package es.seldatro.android.tui.room.objects

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty

class QrcodeEntity {
    @ColumnInfo(name = "_id")
    @PrimaryKey
    var id: Int? = null

    @JsonProperty("value")
    var value: String? = null

    @JsonProperty("type")
    var type: QrCodeType = QrCodeType.MODEL2

    @JsonProperty("size")
    var size: Float? = null

    @JsonProperty("positionx")
    var positionx: String? = null

    @JsonProperty("positiony")
    var positiony: String? = null

    /**
     * When Gson serializes these, as in CardConverter, it writes each constant by name, so
     * renaming one stops older text from parsing back.
     */
    enum class QrCodeType {
        MODEL1,
        MODEL2,
        MICRO,
        IQR,
        SQRC
    }
}
