package es.seldatro.android.tui.ui.pills

import es.seldatro.android.tui.ui.objects.PillUI

/**
 * Receives taps on pill cards in the pills carousel.
 */
interface OnPillClickListener {

    /**
     * on view clicked in pills layout
     * @param pill PillUI that was clicked
     */
    fun onClick(pill: PillUI)
}
