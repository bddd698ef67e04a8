/*
 * Builds one line per component, with its name and version, and shows the lines as the description
 * of an info alert. The single instance comes from the lazily created companion property.
 */
package net.cyritro.utils.versions

import androidx.appcompat.app.AppCompatActivity
import net.cyritro.BuildConfig
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.utils.alerts.AlertManager

/** The versions of the app and of the modules it carries, shown in an info alert (settings, after 7 taps). */
class VersionUtils private constructor() {

    /**
     * The pairs keep this order and each becomes "name: version", joined by newlines; for example,
     * version name 2.1 with code 45 gives "App: 2.1 (45)".
     */
    fun versionsText(): String = listOf(
        "App" to "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})",
        "Base" to net.cyritro.base.BuildConfig.BASE_VERSION_NAME,
        "Core" to es.seldatro.android.commons.utils.BuildConfig.SELDATRO_CORE_VERSION_NAME,
        "Common UI" to es.seldatro.android.commonui.BuildConfig.SELDATRO_COMMONUI_VERSION_NAME,
        "TUI HCE" to es.seldatro.android.tui.hcendk.BuildConfig.HCE_VERSION_NAME,
        "Asistencia" to es.seldatro.android.asistencia.BuildConfig.ASISTENCIA_VERSION_NAME,
        "Enrolment" to es.seldatro.android.enrolment.BuildConfig.ENROLMENT_VERSION_NAME,
        "DIdenty" to es.seldatro.android.didenty.BuildConfig.DIDENTY_VERSION_NAME
    ).joinToString("\n") { "${it.first}: ${it.second}" }

    fun showVersionsDialog(activity: AppCompatActivity) {
        // Any null along the chain, from getInstance onward, ends the chain quietly and no alert
        // is shown.
        AlertManager.getInstance(activity)?.getCustomAlert(AlertManager.AlertType.INFO, null)
            ?.setDescText(versionsText())
            ?.create()?.build()
            ?.showAllowingStateLoss(activity.supportFragmentManager.beginTransaction(), AppCrueAlert.TAG)
    }

    companion object {
        /**
         * The instance is created on first access, and the lazy delegate's default mode is
         * synchronized, so all threads share one instance.
         */
        val instance: VersionUtils by lazy { VersionUtils() }
    }
}
