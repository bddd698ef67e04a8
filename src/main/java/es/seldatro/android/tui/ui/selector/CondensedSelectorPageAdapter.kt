package es.seldatro.android.tui.ui.selector

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import es.seldatro.android.tui.ui.esc.ESCActivarDesactivarFragment
import es.seldatro.android.tui.ui.esc.ESCSelectorFragment
import es.seldatro.android.tui.ui.objects.CardUI
import es.seldatro.android.tui.ui.objects.Shortcut
import es.seldatro.android.tui.ui.shortcuts.ShortcutsFragment
import es.seldatro.android.tui.ui.views.synchropagers.FragmentPair
import es.seldatro.android.tui.ui.views.synchropagers.SynchronizedAdapter

import java.util.ArrayList

/**
 * Adaptador de vistas condensadas en un 'view pager', mantiene una correspondencia 1 a 1 entre
 * los fragmentos derivados de [CondensedSelectorFragment] y una lista de atajos.
 *
 */
class CondensedSelectorPageAdapter
/**
 * Constructor.
 *
 * @param fm         [FragmentManager] del que depende el adaptador.
 * @param lifeCycle  [Lifecycle] del que depende el adaptador.
 * @param tuiCards   Las tarjetas con las que se inicializan los fragmentos y de las que se
 * requiere información en el futuro.
 * @param shortcuts  La lista de atajos con la que se inicializan los fragmentos de atajos.
 */(
    fm: FragmentManager, lifeCycle: Lifecycle, tuiCards: List<CardUI>,
    shortcuts: List<Shortcut?>?,
) : SynchronizedAdapter(fm, lifeCycle, construirFragmentos(tuiCards, shortcuts)) {
    companion object {
        /**
         * This must match the literal checked in CondensedSelectorFragment.loadView.
         */
        private var ESC_ROL = "EUROPEAN CARD"
        /**
         * This lives in the companion because its result is a superclass constructor argument, so
         * no instance state exists yet.
         */
        private fun construirFragmentos(
            tuiCards: List<CardUI>,
            shortcuts: List<Shortcut?>?,
        ): List<FragmentPair> {
            val pairs: MutableList<FragmentPair> =
                ArrayList(tuiCards.size)
            // There is one pair per card, in the same order, so page i shows card i. For example,
            // [normal, ESC] becomes [Condensed+Shortcuts, ESCSelector+ESCActivarDesactivar].
            for (i in tuiCards.indices) {
                if (tuiCards[i].roleDescription != ESC_ROL)
                    // All non-European pages receive the same shortcuts list.
                    pairs.add(
                        FragmentPair(
                            { CondensedSelectorFragment.newInstance(i, tuiCards) },
                            { ShortcutsFragment(shortcuts?.filterNotNull()) }
                        )
                    )
                else
                    pairs.add(
                        FragmentPair(
                            { ESCSelectorFragment.newInstance(i, tuiCards) },
                            { ESCActivarDesactivarFragment(tuiCards[i]) }
                        )
                    )
            }
            return pairs
        }
    }

    private var cards: List<CardUI>? = tuiCards

    /**
     * Devuelve la [CardUI] correspondiente a los adaptadores en la posición
     * indicada.
     *
     * @param position Posición del fragmento de la tarjeta.
     * @return La tarjeta correspondiente o null si no hay tarjetas.
     */
    fun getCard(position: Int): CardUI? {
        // With a non-null list, an out-of-range position throws IndexOutOfBoundsException.
        return cards?.get(position)
    }

    /**
     * Devuelve el ID de la tarjeta correspondiente a los adaptadores en la posición
     * indicada.
     *
     * @param position Posición del fragmento de la tarjeta.
     * @return El ID de la tarjeta o null si no hay tarjetas.
     */
    fun getCardId(position: Int): Int? {
        return cards?.get(position)?.id?.toInt()
    }

}
