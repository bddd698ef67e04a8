package es.seldatro.android.commonui.util

import android.view.View

/**
 * The loading spinner of a screen: the frameCardSpinnerGiratorio view of its layout (spinner_giratorio).
 */
class SpinnerGiratorio(private val root: View?) {

    fun mostrarSpinner() {
        root?.visibility = View.VISIBLE
    }

    fun ocultarSpinner() {
        root?.visibility = View.GONE
    }
}
