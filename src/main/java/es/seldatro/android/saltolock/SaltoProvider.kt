/*
 * Opens the Salto lock screen for the host app. It first saves the host's "serviceUrl" parameter
 * where SaltoRepository reads it, then starts SaltoActivity with its entry-screen flag set.
 */
package es.seldatro.android.saltolock

import android.app.Activity
import android.content.Context
import android.content.Intent
import es.seldatro.android.commons.core.interfaces.IModuleProvider
import es.seldatro.android.saltolock.data.SaltoRepository
import es.seldatro.android.saltolock.ui.SaltoActivity

/**
 * Opens the Salto lock screen; the host hands the key service's URL as "serviceUrl".
 */
class SaltoProvider : IModuleProvider {
    override fun show(context: Context, params: Map<String, String>) {
        SaltoRepository.guardarServiceUrl(context, params["serviceUrl"])
        val intent = Intent(context, SaltoActivity::class.java)
            .putExtra(SaltoActivity.ENTRY_SCREEN, true)
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
