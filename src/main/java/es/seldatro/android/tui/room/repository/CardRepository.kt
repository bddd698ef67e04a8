package es.seldatro.android.tui.room.repository

import android.content.Context
import es.seldatro.android.tui.room.VirtualDatabase
import es.seldatro.android.tui.room.dao.CardsTuiDao
import es.seldatro.android.tui.room.dao.PillsTuiDao
import es.seldatro.android.tui.room.dao.ShortcutsTuiDao
import es.seldatro.android.tui.room.objects.CardEntity
import es.seldatro.android.tui.room.objects.PillEntity
import es.seldatro.android.tui.room.objects.ShortcutEntity
import es.seldatro.android.tui.store.helpers.CardRenderHelper
import timber.log.Timber

class CardRepository(private val context: Context) {

    /**
     * Each method fetches its DAO again before using it, so these lateinit fields are always set
     * before being read and no call order is required.
     */
    private lateinit var cardsTuiDao : CardsTuiDao
    private lateinit var pillsTuiDao : PillsTuiDao
    private lateinit var shortcutsTuiDao : ShortcutsTuiDao

    /**
     * Método que se encarga de borrar todas las cards.
     */
    suspend fun borrarCards() {
        // Throws if the database instance or the DAO is null, and then nothing is cleared.
        cardsTuiDao = VirtualDatabase.getInstance(context)!!.cardsTuiDao()!!
        cardsTuiDao.clear()
    }

    /**
     * Método que se encarga de borrar todos los shortcut.
     */
    suspend fun borrarShortcuts() {
        shortcutsTuiDao = VirtualDatabase.getInstance(context)!!.shortcutsTuiDao()!!
        shortcutsTuiDao.clear()
    }

    /**
     * Método que se encarga de comprobar el numero de las cards.
     * @return cantidad
     */
    suspend fun cardCount():Int {
        cardsTuiDao = VirtualDatabase.getInstance(context)!!.cardsTuiDao()!!
        return cardsTuiDao.count()
    }

    /**
     * Método que se encarga de obtener todas las cards.
     * @return List<CardEntity>
     */
    suspend fun getAllCards(): List<CardEntity> {
        cardsTuiDao = VirtualDatabase.getInstance(context)!!.cardsTuiDao()!!
        return cardsTuiDao.getAll() ?: emptyList()
    }
    /**
     * Método que se encarga de obtener todas las pills.
     * @return List<PillEntity>
     */
    suspend fun getAllPills():List<PillEntity> {
        pillsTuiDao = VirtualDatabase.getInstance(context)!!.pillsTuiDao()!!
        return pillsTuiDao.all
    }
    /**
     * Método que se encarga de obtener todos los shortcut.
     * @return List<ShortcutEntity>
     */
    suspend fun getAllShortcuts(): List<ShortcutEntity> {
        shortcutsTuiDao = VirtualDatabase.getInstance(context)!!.shortcutsTuiDao()!!
        return shortcutsTuiDao.all
    }
    /**
     * Método que se encarga de insertar las cards.
     * @param cardsTui lista de cards
     */
    suspend fun insertCards(cardsTui: List<CardEntity>?) {
        cardsTuiDao = VirtualDatabase.getInstance(context)!!.cardsTuiDao()!!
        // The table is cleared before the null check, so a null list leaves no cards stored rather
        // than keeping the old ones.
        cardsTuiDao.clear()
        if (cardsTui == null) Timber.e("La lista de cards es nulo") else {
            for (cardEntity in cardsTui) {
                // Each entity's render is replaced in place, so the caller's objects change too
                // and the computed render is what gets stored.
                cardEntity.render = CardRenderHelper.computeBlobsEntity(context, cardEntity.render)
            }
            cardsTuiDao.insert(cardsTui.toMutableList())
        }
    }
}
