/*
 * Room DAO over escconfig, treated as a single row: it inserts, deletes all rows, and reads the
 * first row either observably or at once.
 */
package es.seldatro.android.tui.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import es.seldatro.android.tui.room.objects.ESCConfig;

@Dao
public interface ESCConfigDao {

    @Insert
    void insert(ESCConfig config);

    @Query("DELETE FROM escconfig")
    void clear();

    @Query("SELECT * FROM escconfig LIMIT 1")
    LiveData<ESCConfig> getAll();

    @Query("SELECT * FROM escconfig LIMIT 1")
    ESCConfig getConfig();
}
