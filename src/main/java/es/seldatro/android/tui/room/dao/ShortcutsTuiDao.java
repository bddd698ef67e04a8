/*
 * Room DAO for the shorcuts table: batch insert, deletion of one entity matched by primary key, a
 * full clear, a row count, lookup by _id and a full read.
 */
package es.seldatro.android.tui.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import es.seldatro.android.tui.room.objects.ShortcutEntity;

import java.util.List;

@Dao
public interface ShortcutsTuiDao {

    @Insert
    void insert(List<ShortcutEntity> shortcuts);

    @Delete
    void delete(ShortcutEntity shortcut);

    @Query("DELETE FROM shorcuts")
    void clear();

    @Query("SELECT COUNT('_id') FROM shorcuts")
    int count();

    /**
     * Returns null when no row has that _id.
     */
    @Query("SELECT * FROM shorcuts WHERE _id = :idShortcut ")
    ShortcutEntity findById(int idShortcut);

    @Query("SELECT * FROM shorcuts")
    List<ShortcutEntity> getAll();
}
