/*
 * Room DAO for the pills table: inserts a list of PillEntity rows, deletes every row, and reads
 * all rows back.
 */
package es.seldatro.android.tui.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import es.seldatro.android.tui.room.objects.PillEntity;

import java.util.List;

@Dao
public interface PillsTuiDao {

    @Insert
    void insert(List<PillEntity> pills);

    @Query("DELETE FROM pills")
    void clear();

    @Query("SELECT * FROM pills")
    List<PillEntity> getAll();
}
