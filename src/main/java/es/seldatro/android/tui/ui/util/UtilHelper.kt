/*
 * Removes cards whose idBackend repeats, keeping the first card for each id in input order.
 */
package es.seldatro.android.tui.ui.util

import es.seldatro.android.tui.room.objects.CardEntity

class UtilHelper {
    fun comprobarDuplicidadDeId(cardsActuales: ArrayList<CardEntity>): List<CardEntity> {
        val idCardsActuales = mutableSetOf<Long>()
        val result = mutableListOf<CardEntity>()

        for (f in cardsActuales) {
            // For ids 5, 7, 5, the result holds only the first two cards.
            if (f.idBackend !in idCardsActuales) {
                result.add(f)
            }
            idCardsActuales.add(f.idBackend)
        }
        return result
    }
}
