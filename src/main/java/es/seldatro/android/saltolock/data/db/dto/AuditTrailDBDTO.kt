/*
 * Room entity for one auditTrails row: an operation's result, code and date, with app, module,
 * device and door opening details.
 */
package es.seldatro.android.saltolock.data.db.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import es.seldatro.android.saltolock.data.db.converter.DateConverter
import java.util.Date

@Entity(tableName = "auditTrails")
@TypeConverters(DateConverter::class)
data class AuditTrailDBDTO(
    val auditData: String?,
    val date: Date,
    val result: Int,
    val code: Int,
    val mainAppVersion: String,
    val moduleVersion: String,
    val so: String,
    val soVersion: String,
    val manufacturer: String,
    val model: String,
    val apiSoVersion: String,
    val doorOpeningMethod: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; leaving it at 0
     * lets Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
