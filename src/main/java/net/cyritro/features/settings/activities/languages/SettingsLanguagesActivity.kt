package net.cyritro.features.settings.activities.languages

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.models.Locale
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.libuniversiacore.BaseDialogFragment
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.global.Configuration

/**
 * Allows the update of the app language.
 */
class SettingsLanguagesActivity : BaseActivity(), ILangsClickListener {

    private var mAppStyle: Int? = null
    private lateinit var tbLanguages: LinearLayout
    private lateinit var nvSettingsLangsContent: NestedScrollView
    private lateinit var rvLanguages: RecyclerView


    /**
     * Maps each AppStyle itemsView into their corresponding views
     */
    private fun mapAppStyleViews() {

        // A null style or any value other than STYLE_1 falls through to the style-2 layout.
        mAppStyle = AppCrueApplication.getAppInstance().appStyle
        if (mAppStyle != null && mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            setContentView(R.layout.appstyle1_settings_languages_activity)
        } else {
            setContentView(R.layout.appstyle2_settings_languages_activity)
        }
        // These lookups must come after setContentView, because before it neither layout is
        // inflated.
        tbLanguages = findViewById(R.id.tbCustomLanguages)
        nvSettingsLangsContent = findViewById(R.id.nvSettingsLangsContent)
        // Searched inside the scroll view because the list is nested in it in both layouts.
        rvLanguages = nvSettingsLangsContent.findViewById(R.id.rvLanguages)
    }

    /**
     * Sets Adapter & Layout Manager into languages' recycler view
     */
    private fun setAdapter() {
        // Define layout manager
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Get available langs
        val langs: List<Locale>? = AppInfoDataModel.getInstance().appConfig.locales
        // Instantiate adapter (pass langs)
        val customAdapter = LanguagesAdapter(this, this, mAppStyle, langs)
        // Assign layout manager, has fixed size & adapter
        rvLanguages.adapter = customAdapter
        rvLanguages.layoutManager = layoutManager
        // Item changes do not resize the list, so RecyclerView can skip a relayout.
        rvLanguages.setHasFixedSize(true)
    }

    /**
     * Sets up this Activity's specific toolbar
     */
    private fun setUpLanguagesToolbar() {

        // Set up title
        val title: AppCompatTextView = tbLanguages.findViewById(R.id.tvCustomToolbarTitle)
        title.text = resources.getString(net.cyritro.us.R.string.SETTINGS_EDIT_LANGUAGE_TITLE)

        // Set listeners to toolbar elements of interest
        val back: FrameLayout = tbLanguages.findViewById(R.id.flCustomToolbarBack)

        back.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * Asks the user to confirm the language change; on acceptance the new locale
     * is stored and the app is restarted
     */
    private fun showChangeLangAlert(locale: Locale?) {
        // The loader stays up after acceptance until the app restarts; only cancel hides it.
        showLoader(true)
        val appCrueAlert: BaseDialogFragment?
        appCrueAlert = AlertManager.getInstance(this)?.getCustomAlert(
            AlertManager.AlertType.LANGUAGES,
            object : AppCrueAlert.AppCrueAlertListener {
                override fun onAccept() {
                    // Set new locale
                    LocaleHelper.getInstance(applicationContext)
                        .setLanguage(locale?.code)

                    // Restart app
                    Handler(Looper.getMainLooper()).postDelayed({
                        AppCrueApplication.getAppInstance().restartApp()

                    }, 500)
                }

                override fun onCancel() {
                    showLoader(false)
                    // Rebuilding the adapter drops the tapped row's selected look and re-reads the
                    // stored locale, so only the unchanged language shows as selected.
                    setAdapter()
                }

                // This alert type has no custom button action.
                override fun onCustomButtonClicked() {}
            }
        )?.create()?.build()
        // Allows the alert to be shown even after the activity has saved its state, instead of
        // throwing.
        appCrueAlert?.showAllowingStateLoss(
            supportFragmentManager.beginTransaction(),
            AppCrueAlert.TAG
        )
    }


    // Overriden methods

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before mapAppStyleViews, since setContentView needs the activity to be created.
        super.onCreate(savedInstanceState)
        // Assign internal elements to specific UI in place
        mapAppStyleViews()
        // Set up custom toolbar contents and listeners
        setUpLanguagesToolbar()
        // Load initial data
        setAdapter()
        // Set up analytics
        setupAnalytics()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar home button acts like the custom toolbar back button.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun selectLang(locale: Locale?) {
        showChangeLangAlert(locale)
    }

    // Main methods

    /**
     * Sets up analytics on view openning
     */
    fun setupAnalytics() {
        val bundle = Bundle()
        // Screen name that analytics reports for this screen.
        bundle.putString("screen_name", "editLanguages")
        logAnalytics(bundle, "openScreen")
    }

    companion object {
        const val TAG = "SettingsLanguagesActivity"
    }
}
