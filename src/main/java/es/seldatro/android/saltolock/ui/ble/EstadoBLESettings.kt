/*
 * Persists one boolean refusal flag in private shared preferences, read back as false until first
 * written.
 */
package es.seldatro.android.saltolock.ui.ble

import android.content.Context
import android.content.SharedPreferences

class EstadoBLESettings(private val context: Context) {

    private val PREFERENCES_NAME = "EstadoPermisosBLESettings"


    private val LOCATION_PERMISSION_REFUSED_ID = "location_permission_refused_id"

    val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun readPermissionsRefused(): Boolean {
        return preferences.getBoolean(LOCATION_PERMISSION_REFUSED_ID, false)
    }

    fun writePermissionsRefused(value: Boolean) {
        // apply() commits asynchronously, so in-memory reads see the value at once but the disk
        // write may lag.
        preferences.edit().putBoolean(LOCATION_PERMISSION_REFUSED_ID, value).apply()
    }
}
