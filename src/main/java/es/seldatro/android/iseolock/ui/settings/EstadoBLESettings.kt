/*
 * Persists in private SharedPreferences whether the user refused the Bluetooth or location
 * permissions; reading before anything was saved gives false.
 */
package es.seldatro.android.iseolock.ui.settings

import android.content.Context
import android.content.SharedPreferences

class EstadoBLESettings(private val context: Context) {
    private val PREFERENCES_NAME = "EstadoPermisosBLESettings"
    private val LOCATION_PERMISSION_REFUSED_ID = "location_permission_refused_id"

    fun getPreferences(): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun readPermissionsRefused(): Boolean {
        return getPreferences().getBoolean(LOCATION_PERMISSION_REFUSED_ID, false)
    }

    fun writePermissionsRefused(value: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate read already sees the new value.
        getPreferences().edit().putBoolean(LOCATION_PERMISSION_REFUSED_ID, value).apply()
    }
}
