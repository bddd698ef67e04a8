/*
 * Keeps terms and first-access flags in a private SharedPreferences file, fetched again on every
 * access so the object holds no state. Terms flags are keyed per user, while the first-access and
 * OTP flags are shared by all users. Writes use apply, so later reads see the value at once while
 * the disk write happens asynchronously.
 */
package es.seldatro.android.tui.preferences

import android.content.Context
import android.content.SharedPreferences

class ESCSettings (private val context: Context) {

    private val getPreferences: SharedPreferences?
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun esTerminosCondicionesPendientesAceptacion(user: String): Boolean {
        // User "u1" gives key "u1_terminosCondicionesAceptados", the same key the setter below
        // writes.
        val tagUser = "${user}_$SETTING_ESC_T_C_NO_ACEPTADOS"
        return getPreferences?.getBoolean(tagUser, true) ?: true
    }

    fun solicitarTerminosCondicionesPendiente(user: String, sonPendientes: Boolean) {
        val tagUser = "${user}_$SETTING_ESC_T_C_NO_ACEPTADOS"
        getPreferences?.edit()?.putBoolean(tagUser, sonPendientes)?.apply()
    }

    var esPrimerAcceso: Boolean
        get() {
            // Defaults to true, so a device with no stored flag counts as a first access.
            return getPreferences?.getBoolean(SETTING_ESC_PRIMER_ACCESO, true) ?: true
        }
        set(esPrimerAcceso) {
            getPreferences?.edit()?.putBoolean(SETTING_ESC_PRIMER_ACCESO, esPrimerAcceso)?.apply()
        }
    var esOcultarSolicitarOtroOTP: Boolean
        get() = getPreferences?.getBoolean(SETTING_ESC_OCULTAR_OTP, false) ?: false
        set(mostrar) {
            getPreferences?.edit()?.putBoolean(SETTING_ESC_OCULTAR_OTP, mostrar)?.apply()
        }

    companion object {

        private const val PREFERENCES_NAME = "ESCPreferences"

        //region T&C Settings
        private const val SETTING_ESC_T_C_NO_ACEPTADOS = "terminosCondicionesAceptados"

        //endregion
        private const val SETTING_ESC_PRIMER_ACCESO = "esPrimerAcceso"

        private const val SETTING_ESC_OCULTAR_OTP = "fromWizard"

    }
}
