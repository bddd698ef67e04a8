/*
 * Room entity for the llave table, one row per key with its user ids, binary data held as text,
 * type, installation and optional end date.
 */
package es.seldatro.android.saltolock.data.db.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import es.seldatro.android.saltolock.data.db.converter.DateConverter
import java.util.Date

@Entity(tableName = "llave")
@TypeConverters(DateConverter::class)
data class LlaveDBDTO (
    @PrimaryKey
    val id: Long,
    val userId: String,
    val binaryData: String,
    val saltoExtUserId: String?,
    var dataType: String?,
    var installationID: String?,
    var endDate: Date?
)
