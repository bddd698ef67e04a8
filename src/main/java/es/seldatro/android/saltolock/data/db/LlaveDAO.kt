/*
 * Room access to the llave table: store a key, read one by user id, or delete every key.
 */
package es.seldatro.android.saltolock.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO

@Dao
interface LlaveDAO {
    /**
     * REPLACE overwrites an existing row with the same primary key id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertar(llave: LlaveDBDTO)

    /**
     * Returns the first row matching the user, or null when none matches.
     */
    @Query("SELECT * FROM llave WHERE userId = :userId LIMIT 1")
    fun leer(userId: String): LlaveDBDTO?

    @Query("DELETE FROM llave")
    fun borrarTodo()
}
