/*
 * Barcode value and type for embedding in Room rows and mapping from JSON.
 */
package es.seldatro.android.tui.room.objects

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonProperty
import es.seldatro.android.tui.utils.Enums

class BarcodeEntity {
    @ColumnInfo(name = "_id")
    @PrimaryKey
    var id: Int? = null

    @JsonProperty("value")
    var value: String? = null

    @JsonProperty("type")
    var type: Enums.BarCodeType = Enums.BarCodeType.CODE_128

    fun getBarcodeTypeFromString(type:String?) : Enums.BarCodeType {
        // Null input returns CODE_128 through the elvis return, and a name matching no constant
        // throws inside valueOf and also falls back to CODE_128.
        return try{
                Enums.BarCodeType.valueOf(type?:return Enums.BarCodeType.CODE_128)
            }catch (e:Exception){
                Enums.BarCodeType.CODE_128
            }
    }
}
