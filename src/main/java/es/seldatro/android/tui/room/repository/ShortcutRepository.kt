/*
 * Replaces the stored shortcuts with a given list, using the shortcuts DAO taken from
 * VirtualDatabase at construction.
 */
package es.seldatro.android.tui.room.repository

import android.content.Context
import es.seldatro.android.tui.room.VirtualDatabase
import es.seldatro.android.tui.room.dao.ShortcutsTuiDao
import es.seldatro.android.tui.room.objects.ShortcutEntity
import timber.log.Timber

class ShortcutRepository(context: Context) {
    private var shortcutsTuiDao : ShortcutsTuiDao?

    /**
     * Método que se encarga de insertar los shortcut.
     * @param shortcutsTui lista de shortcut.
     */
    fun insertShortcuts(shortcutsTui: List<ShortcutEntity>?) {
        // The work is queued on the shared write executor, so insertShortcuts returns before the
        // clear and insert have run.
        VirtualDatabase.databaseWriteExecutor!!.execute(Runnable {
            shortcutsTuiDao!!.clear()
            // A null list is only logged, leaving the table empty after the clear.
            if (shortcutsTui == null) Timber.e("La lista de shortcuts es nulo") else shortcutsTuiDao!!.insert(
                shortcutsTui
            )
        })
    }

    init {
        shortcutsTuiDao = VirtualDatabase.getInstance(context)!!.shortcutsTuiDao()
    }
}
