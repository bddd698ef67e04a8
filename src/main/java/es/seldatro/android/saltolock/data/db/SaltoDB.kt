/*
 * Room database over two tables, key records and audit trail rows, storing dates through
 * DateConverter; Room generates the implementation behind the two DAO accessors.
 */
package es.seldatro.android.saltolock.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import es.seldatro.android.saltolock.data.db.converter.DateConverter
import es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO
import es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO

@Database(entities = [LlaveDBDTO::class, AuditTrailDBDTO::class], version = SaltoDB.VERSION)
@TypeConverters(DateConverter::class)
abstract class SaltoDB : RoomDatabase() {

    abstract val llaveDao: LlaveDAO

    abstract val auditTrailDao: AuditTrailDAO

    companion object {
        /**
         * Room compares this with the schema version already stored on the device, so any change
         * to either entity needs this raised.
         */
        const val VERSION = 3
        const val DB_NAME = "salto_db"
    }

}
