/*
 * Lets the user choose automatic or manual dark mode, stores the choice in encrypted prefs and
 * offers an app restart so it takes effect. onCreate inflates a style-dependent layout, sets up
 * the toolbar and draws the panel backgrounds. It then loads both switches from prefs and only
 * after that attaches their change listeners. The two switches are kept mutually exclusive:
 * turning one on stores false for the other and unchecks it. Each change shows a loader and,
 * unless one is already pending, a restart alert. Accepting the alert restarts the app; cancelling
 * it clears isAlertShown and hides the loader.
 */
package net.cyritro.features.settings.activities.darkmode

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

class SettingsDarkModeActivity : BaseActivity() {

    companion object {
        const val TAG = "SettingsDarkModeActivity"
    }

    /**
     * Set to true when the restart alert is shown and reset only in onCancel; onAccept restarts
     * the app instead.
     */
    private var isAlertShown = false;

    private lateinit var tbSettingsDarkMode: LinearLayout
    private lateinit var rlSettingsDarkModeLayout: RelativeLayout
    private lateinit var rlManualDarkPanel: RelativeLayout
    private lateinit var switchAutoDark: SwitchCompat
    private lateinit var rlAutoDarkPanel: RelativeLayout
    private lateinit var switchManualDark: SwitchCompat
    private var mAppStyle: Int? = null

    /**
     * Stores the auto setting at once; turning it on also clears manual dark mode in the stored
     * prefs. The restart alert is skipped while one is already pending; isAlertShown is reset
     * when the alert is cancelled.
     */
    private fun checkAutoDarkModeAlert(checked:Boolean){
        AppCrueCryptedPrefs.getInstance().setAutoDarkMode(checked)
        if(checked){
            AppCrueCryptedPrefs.getInstance().setManualDarkMode(false)
            // If manual mode was on, unchecking it here fires its listener. That call stores false
            // and shows the alert first, so isAlertShown is already true and the check below skips
            // a second alert.
            switchManualDark.isChecked = false
        }
        if(!isAlertShown) {
            showChangeDarkAlert()
        }
    }

    /**
     * Mirror of checkAutoDarkModeAlert for the manual switch. Turning manual on stores auto as
     * false and unchecks the auto switch, which can fire the auto listener in the same way.
     */
    private fun checkManualDarkModeAlert(checked:Boolean){
        AppCrueCryptedPrefs.getInstance().setManualDarkMode(checked)
        if(checked){
            AppCrueCryptedPrefs.getInstance().setAutoDarkMode(false)
            switchAutoDark.isChecked = false
        }
        if(!isAlertShown) {
            showChangeDarkAlert()
        }
    }

    private fun mapAppStyleViews() {
        mAppStyle = AppCrueApplication.getAppInstance().appStyle

        if (mAppStyle != null && mAppStyle == Configuration.AppStyles.STYLE_1.value)
            setContentView(R.layout.appstyle1_settings_dark_mode_activity)
        else
            setContentView(R.layout.appstyle2_settings_dark_mode_activity)

        tbSettingsDarkMode = findViewById(R.id.tbSettingsDarkMode)
        rlSettingsDarkModeLayout = findViewById(R.id.rlSettingsDarkModeLayout)

        rlManualDarkPanel = rlSettingsDarkModeLayout.findViewById(R.id.rlManualDarkPanel)
        switchAutoDark = rlSettingsDarkModeLayout.findViewById(R.id.switchAutoDark)
        rlAutoDarkPanel = rlSettingsDarkModeLayout.findViewById(R.id.rlAutoDarkPanel)
        switchManualDark = rlSettingsDarkModeLayout.findViewById(R.id.switchManualDark)

    }

    /**
     * Only visible panels get backgrounds, and the first and last of them are flagged. With both
     * panels visible, index 0 is first and index 1 is last; with only one visible, that panel is
     * both first and last.
     */
    private fun setUpDarkmodeItemsBackground() {
        val views = arrayOf(rlManualDarkPanel,rlAutoDarkPanel)
        val viewsToEdit = mutableListOf<View>()
        views.forEachIndexed { index, view ->
            if (view.isVisible) {viewsToEdit.add(view)}
        }
        viewsToEdit.forEachIndexed { index, view ->
            WidgetUtils.instance?.redrawBackgrounds(
                mAppStyle,
                2,
                index == 0,
                index == (viewsToEdit.size - 1),
                view,
                this
            )
        }
    }

    private fun setUpSwitches() {
        // The switches are set from prefs before any listener is attached, so loading the stored
        // values does not show the loader or the alert.
        switchAutoDark.isChecked = AppCrueCryptedPrefs.getInstance()?.getAutoDarkMode()!!
        switchManualDark.isChecked = AppCrueCryptedPrefs.getInstance()?.getManualDarkMode()!!
        switchAutoDark.setOnCheckedChangeListener { buttonView, isChecked ->
            showLoader(true);
            checkAutoDarkModeAlert(isChecked)
        }

        switchManualDark.setOnCheckedChangeListener { buttonView, isChecked ->
            showLoader(true);
            checkManualDarkModeAlert(isChecked)
        }
    }

    private fun setUpViews() {
        setUpDarkmodeItemsBackground()
        setUpSwitches()
    }

    private fun setupDarkModeToolbar(){
        tbSettingsDarkMode.findViewById<AppCompatTextView>(R.id.tvCustomToolbarTitle)
            .text = resources.getString(net.cyritro.us.R.string.SETTINGS_DARKMODE)
        tbSettingsDarkMode.findViewById<FrameLayout>(R.id.flCustomToolbarBack)
            .setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    onBackPressedDispatcher.onBackPressed()
                }
            })
    }

    /**
     * The loader shown here stays on while the alert is up, because only onCancel hides it.
     */
    private fun showChangeDarkAlert(){
        showLoader(true)
        isAlertShown=true
        val alert = AlertManager.getInstance(this)?.getCustomAlert(
            AlertManager.AlertType.INFO,
            object : AppCrueAlert.AppCrueAlertListener{
                override fun onAccept() {
                    AppCrueApplication.getAppInstance().restartApp()
                }

                override fun onCancel() {
                    isAlertShown = false
                    showLoader(false)
                }

                override fun onCustomButtonClicked() {
                }
            })
            ?.setDescText(resources.getString(net.cyritro.us.R.string.SETTINGS_DARKMODE_ALERT))
            ?.create()
            ?.build()

        alert?.showAllowingStateLoss(supportFragmentManager.beginTransaction(), AppCrueAlert.TAG)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapAppStyleViews()
        setupDarkModeToolbar()
        setUpViews()
        setupAnalytics()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Logs the openScreen event with the screen name editDarkModes once per onCreate.
     */
    fun setupAnalytics(){
        logAnalytics(bundleOf("screen_name" to "editDarkModes"), "openScreen")
    }
}
