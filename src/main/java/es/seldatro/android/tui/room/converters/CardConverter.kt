/*
 * Gives Room column forms for card fields: enums become their constant names, dates become epoch
 * milliseconds, and barcode and QR objects become Gson JSON text. Each pair of methods is the
 * inverse of the other, and null passes through unchanged both ways.
 */
package es.seldatro.android.tui.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import es.seldatro.android.tui.room.objects.BarcodeEntity
import es.seldatro.android.tui.room.objects.QrcodeEntity
import es.seldatro.android.tui.utils.Enums
import java.util.Date

/**
 * Room converters para CardEntity
 * Implementación para conversor de objetos complejos
 *
 */
class CardConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromCardStatusEnum(value: Enums.CardStatusEnum?): String? {
        return value?.name
    }

    @TypeConverter
    fun toCardStatusEnum(value: String?): Enums.CardStatusEnum? {
        // valueOf throws IllegalArgumentException when the stored text matches no constant name,
        // for example after a constant is renamed.
        return value?.let { Enums.CardStatusEnum.valueOf(it) }
    }


    @TypeConverter
    fun fromCodeOutputType(value: Enums.CodeOutputType?): String? {
        return value?.name
    }

    @TypeConverter
    fun toCodeOutputType(value: String?): Enums.CodeOutputType? {
        return value?.let { Enums.CodeOutputType.valueOf(it) }
    }


    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // A Date 1000 ms after the epoch is stored as 1000 and read back as Date(1000).
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromBarcodeEntity(barcode: BarcodeEntity?): String? {
        return if (barcode == null) null else gson.toJson(barcode)
    }

    @TypeConverter
    fun toBarcodeEntity(barcodeString: String?): BarcodeEntity? {
        // Gson fills fields from the JSON by field name, and fields absent from the text keep the
        // constructor defaults, such as type CODE_128.
        return if (barcodeString == null) null else gson.fromJson(barcodeString, BarcodeEntity::class.java)
    }

    @TypeConverter
    fun fromQrcodeEntity(qrcode: QrcodeEntity?): String? {
        return if (qrcode == null) null else gson.toJson(qrcode)
    }

    @TypeConverter
    fun toQrcodeEntity(qrcodeString: String?): QrcodeEntity? {
        return if (qrcodeString == null) null else gson.fromJson(qrcodeString, QrcodeEntity::class.java)
    }

}
