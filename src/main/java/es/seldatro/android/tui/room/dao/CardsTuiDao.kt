/*
 * Room DAO over the cards table for bulk insert, counting, reading and wiping all rows.
 */
package es.seldatro.android.tui.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import es.seldatro.android.tui.room.objects.CardEntity

@Dao
interface CardsTuiDao {

    @Insert
    fun insert(cardEntities: MutableList<CardEntity>?)

    /**
     * Without ORDER BY, SQL does not define which row comes first.
     */
    @Query("SELECT * FROM cards LIMIT 1")
    fun findFirst(): CardEntity?

    @Query("SELECT COUNT('_id') FROM cards")
    fun count(): Int

    @Query ("DELETE FROM cards")
    fun clear(): Int

    @Query("SELECT * FROM cards")
    fun getAll(): MutableList<CardEntity>?
}
