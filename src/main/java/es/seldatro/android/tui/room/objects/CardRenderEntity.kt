/*
 * Card display fields embedded in CardEntity under render_, with barcode and QR nested under their
 * own prefixes, so the barcode value becomes column render_barcodes_value.
 */
package es.seldatro.android.tui.room.objects

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.PrimaryKey

class CardRenderEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int? = null

    var front: String? = null

    var back: String? = null

    var line1: String? = null

    var line2: String? = null

    var line3: String? = null

    var pan: String? = null

    var fullname: String? = null

    var photo: String? = null

    @Embedded(prefix = "barcodes_")
    var barcode: BarcodeEntity? = null

    @Embedded(prefix = "qrcodes_")
    var qrcode: QrcodeEntity? = null
}
