/*
 * Builds the pages for one card's ViewPager2 and returns stored fragment instances by position.
 * TarjetaAmpliadaFragment always comes first. A barcode page follows when the card's render has a
 * barcode and roleDescription is not "EUROPEAN CARD", then a QR page when it has a qrcode. For
 * example, a European card with both codes gets two pages.
 */
package es.seldatro.android.tui.ui.codes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import es.seldatro.android.tui.ui.objects.CardUI

internal class CodesPagerAdapter(
    fm: FragmentManager,
    lf: Lifecycle,
    private val card: CardUI
) : FragmentStateAdapter(fm, lf) {

    /**
     * Starts empty; getItemCount is 0 until resetFragments fills it.
     */
    private val fragmentList = arrayListOf<Fragment>()

    private fun addFragments() {

        fragmentList.add(TarjetaAmpliadaFragment())

        card.render?.let { render ->
            if (render.barcode != null) {
                // A European card skips the barcode page even when a barcode exists.
                if (card.roleDescription != "EUROPEAN CARD")
                    fragmentList.add(BarcodeFragment())
            }

            if (render.qrcode != null) {
                fragmentList.add(QrFragment())
            }
        }
    }

    private fun borrarFragmentos() {
        // Removing from the last index down keeps each remaining index unchanged, so every
        // notifyItemRemoved(i) reports the position that was just removed.
        for (i in fragmentList.indices.reversed()) {
            fragmentList.removeAt(i)
            notifyItemRemoved(i)
        }
    }

    /**
     * Returns the instance built in addFragments rather than a new one.
     */
    override fun createFragment(position: Int): Fragment = fragmentList[position]

    override fun getItemCount(): Int = fragmentList.size

    /**
     * Must be called before the pager shows pages; it rebuilds the list from the card given at
     * construction.
     */
    fun resetFragments() {
        borrarFragmentos()
        addFragments()
    }
}
