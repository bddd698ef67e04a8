/*
 * Room access to the auditTrails table: insert one trail, read them all in id order, or delete
 * them all.
 */
package es.seldatro.android.saltolock.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO

@Dao
interface AuditTrailDAO {
    @Insert
    fun insertar(auditTrail: AuditTrailDBDTO)

    /**
     * The id is AUTOINCREMENT, so this order is the order the rows were inserted.
     */
    @Query("SELECT * FROM auditTrails ORDER BY id")
    fun leerTodos(): List<AuditTrailDBDTO>

    @Query("DELETE FROM auditTrails")
    fun borrarTodos()
}
