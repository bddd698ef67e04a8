/*
 * Builds the help dialog from three string resources; the positive button calls dismiss().
 */
package es.seldatro.android.saltolock.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import es.seldatro.android.saltolock.R

/**
 * How to open the lock; closed only by its button.
 */
class HelpFragment : DialogFragment() {

    fun newInstance(): DialogFragment = HelpFragment()

    /**
     * Called by DialogFragment when it needs its dialog, so the texts are read from the current
     * context's resources each time.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.salto_ayuda_titulo)
            .setMessage(R.string.salto_ayuda_texto)
            .setPositiveButton(R.string.salto_ayuda_entendido) { _, _ -> dismiss() }
            .create()
}
