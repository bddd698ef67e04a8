/*
 * Replaces the stored pills with a given list, using the pills DAO taken from VirtualDatabase when
 * the repository is built and the shared database write executor.
 */
package es.seldatro.android.tui.room.repository

import android.content.Context
import es.seldatro.android.tui.room.VirtualDatabase
import es.seldatro.android.tui.room.dao.PillsTuiDao
import es.seldatro.android.tui.room.objects.PillEntity
import timber.log.Timber

class PillRepository(context: Context) {
    private var pillsTuiDao : PillsTuiDao?

    /**
     * Método que se encarga de insertar las pills.
     * @param pillsTui lista de pills.
     */
    fun insertPills(pillsTui: List<PillEntity>?) {
        VirtualDatabase.databaseWriteExecutor!!.execute(Runnable {
            // Clearing runs first, so a null list leaves the table empty once the error is logged.
            pillsTuiDao!!.clear()
            if (pillsTui == null) Timber.e("La lista de pills es nulo") else pillsTuiDao!!.insert(
                pillsTui
            )
        })
    }

    init {
        pillsTuiDao = VirtualDatabase.getInstance(context)!!.pillsTuiDao()
    }
}
