/*
 * Bundles nullable lists of cards, shortcuts and pills into one value.
 */
package es.seldatro.android.tui.ui.objects

data class TarjetaVirtualCompleta(
    val cards: List<CardUI>?,
    val shortcuts: List<Shortcut>?,
    val pills: List<PillUI>?
)
