/*
 * Converts between Date and epoch milliseconds for Room, with null passing through both ways, for
 * example Date(1000) to 1000 and back.
 */
package es.seldatro.android.saltolock.data.db.converter

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds.
 */
object DateConverter {
    @TypeConverter
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
