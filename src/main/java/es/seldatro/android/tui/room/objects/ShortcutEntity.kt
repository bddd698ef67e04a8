/*
 * Maps one shortcut to a row of the shorcuts table, with QR and barcode columns embedded under
 * prefixes and the two Params fields handled by ShortcutConverter. Params wraps a list of string
 * maps.
 */
package es.seldatro.android.tui.room.objects

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.fasterxml.jackson.annotation.JsonProperty
import es.seldatro.android.tui.room.converters.ShortcutConverter
import java.io.Serializable

@Entity(tableName = "shorcuts")
@TypeConverters(ShortcutConverter::class)
class ShortcutEntity : Serializable {

    @ColumnInfo(name = "_id")
    @PrimaryKey
    var id: Int = 0

    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("icon")
    var icon: String? = null

    @JsonProperty("ble")
    var ble: Params? = null

    @JsonProperty("params")
    var params: Params? = null

    /**
     * The prefixes keep the embedded _id columns apart: qrcodes__id, barcodes__id and the
     * shortcut's own _id.
     */
    @Embedded(prefix = "qrcodes_")
    var qrcode: QrcodeEntity? = null

    @Embedded(prefix = "barcodes_")
    var barcode: BarcodeEntity? = null

    //Clase wrapper para poder transformar a converter
    class Params: Serializable {
        @JsonProperty("params")
        var params: ArrayList<HashMap<String, String>>? = null
    }
}
