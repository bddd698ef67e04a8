/*
 * Converts the pill page wrapper to and from Gson JSON text so the whole list fits in one Room
 * column, creating a new Gson on each call.
 */
package es.seldatro.android.tui.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.seldatro.android.tui.room.objects.PillEntity

/**
 * Room converters para PillEntity
 * Implementación para conversor de objetos complejos
 *
 */
class PillPageListConverter {

    @TypeConverter
    fun fromString(value: String?): PillEntity.PillPageList? {
        // TypeToken supplies the wrapper type, and a null string gives a null result.
        val listType = object : TypeToken<PillEntity.PillPageList>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun toString(value: PillEntity.PillPageList?): String? {
        return Gson().toJson(value)
    }
}
