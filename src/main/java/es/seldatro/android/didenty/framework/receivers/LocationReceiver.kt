package es.seldatro.android.didenty.framework.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

/**
 * Reports every change of the location providers; the caller reads the new state itself.
 */
class LocationReceiver(
    private val onLocationChanged: () -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (LocationManager.PROVIDERS_CHANGED_ACTION == intent?.action) {
            onLocationChanged.invoke()
        }
    }
}
