package es.seldatro.android.iseolock

import android.content.Context
import androidx.fragment.app.FragmentActivity
import es.seldatro.android.commons.core.interfaces.IModuleProvider
import es.seldatro.android.iseolock.ui.IseoFragment

/**
 * Opens the ISEO locks screen over the host activity's content; back closes it.
 */
class IseoProvider : IModuleProvider {
    override fun show(context: Context, params: Map<String, String>) {
        (context as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, IseoFragment(), IseoFragment.TAG)
            .addToBackStack(IseoFragment.TAG)
            .commit()
    }
}
