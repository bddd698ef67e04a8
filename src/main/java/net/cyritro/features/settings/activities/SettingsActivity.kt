/*
 * Builds the settings screen: it picks one of two layouts from the app style, binds its rows, then
 * shows or hides each row from the stored session token and the remote app configuration. onCreate
 * keeps a fixed order: the layout is bound first, the row visibility is decided next, click
 * listeners are attached after that, and row backgrounds are drawn last so they match only the
 * rows left visible. Most navigation listeners share one Bundle created in setupViewsActions. The
 * sync row works through a ProfilePropertyTagsManager whose repository call is cancelled in
 * onStop.
 */
package net.cyritro.features.settings.activities

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.profile.fragments.profile.mvvm.repository.ProfileRepository
import net.cyritro.features.settings.activities.accessibility.SettingsAccessibilityActivity
import net.cyritro.features.settings.activities.darkmode.SettingsDarkModeActivity
import net.cyritro.features.settings.activities.fingerprint.SettingsFingerprintActivity
import net.cyritro.features.settings.activities.languages.SettingsLanguagesActivity
import net.cyritro.features.settings.activities.myBenefits.SettingsMyBenefitsActivity
import net.cyritro.features.settings.activities.profile.mvvm.utils.ProfilePropertyTagsManager
import net.cyritro.features.settings.activities.profile.mvvm.view.SettingsProfileActivity
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.view.SettingsSubscriptionsActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.fingerprint.encryption.FingerPrintEncryptionManager
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.versions.VersionUtils

class SettingsActivity : BaseActivity() {
    /**
     * Set in mapAppStyleViews and passed later to the background redraw. It is null until onCreate
     * runs.
     */
    private var mAppStyle: Int? = null

    /**
     * Built in onCreate from the profile repository and the sync row. The sync click listener and
     * onStop both use it, so it must exist before either can run.
     */
    private lateinit var mPropsTagMan: ProfilePropertyTagsManager

    private lateinit var tbSettings: LinearLayout
    private lateinit var rlSettingsContent: RelativeLayout
    private lateinit var rlEtEditPersonalData: RelativeLayout
    private lateinit var txtSelectedLang: AppCompatTextView
    private lateinit var txtVersionCode: AppCompatTextView

    private lateinit var rlEditMyBenefits: RelativeLayout
    private lateinit var rlEditDarkMode: RelativeLayout
    private lateinit var rlEditFingerprint: RelativeLayout
    private lateinit var rlEditSubscribe: RelativeLayout // Comes from Twinpush service
    private lateinit var rlEditLangs: RelativeLayout
    private lateinit var rlSync: RelativeLayout
    private lateinit var rlEditAccessibility: RelativeLayout

    /**
    Map user style views depending on app style
     **/
    private fun mapAppStyleViews() {
        // Any value other than STYLE_1, including null, selects the appstyle2 layout on the next
        // line.
        mAppStyle = AppCrueApplication.appInstance.appStyle

        if (mAppStyle != Configuration.AppStyles.STYLE_1.value) setContentView(R.layout.appstyle2_settings_activity)
        else setContentView(R.layout.appstyle1_settings_activity)

        // Every lateinit view below is bound here, after setContentView. Calling any other setup
        // method before this one would throw an uninitialized-property error.
        tbSettings = findViewById(R.id.tbCustomSettings)

        rlSettingsContent = findViewById(R.id.rlSettingsContent)
        rlEtEditPersonalData = rlSettingsContent.findViewById(R.id.rlEtEditPersonalData)
        txtSelectedLang = rlSettingsContent.findViewById(R.id.txtSelectedLang)
        txtVersionCode = rlSettingsContent.findViewById(R.id.txtVersionCode)

        // All of them relativeLayouts needed to hide and set up backgrounds when it's necessary
        rlEditLangs = rlSettingsContent.findViewById(R.id.rlEditLangs)
        rlEditMyBenefits = rlSettingsContent.findViewById(R.id.rlEditMyBenefits)
        rlEditDarkMode = rlSettingsContent.findViewById(R.id.rlEditDarkMode)
        rlEditFingerprint = rlSettingsContent.findViewById(R.id.rlEditFingerprint)
        rlEditSubscribe = rlSettingsContent.findViewById(R.id.rlEditSubscribe)
        rlSync = rlSettingsContent.findViewById(R.id.rlSync)
        rlEditAccessibility = rlSettingsContent.findViewById(R.id.rlEditAccessibility)
    }
    //endregion

    private fun setUpItemsBackground() {
        // 1. Collect all items in list
        val allItems = listOf(
            rlEtEditPersonalData,
            rlEditLangs,
            rlEditMyBenefits,
            rlEditDarkMode,
            rlEditFingerprint,
            rlEditSubscribe,
            rlSync,
            rlEditAccessibility
        )

        // get visible items
        val visibleItems = allItems.filter { item -> item.visibility == View.VISIBLE }

        // set up background for each item
        visibleItems.forEachIndexed { itemIndex, itemView ->
            WidgetUtils.instance?.redrawBackgrounds(
                mAppStyle,
                visibleItems.size,
                itemIndex == 0,
                itemIndex == visibleItems.size - 1,
                itemView,
                this
            )
        }
    }

    //region LISTENERS AND SETTINGS ------------------------------------------------------------------------------

    /**
    Set up click listener from personal data
     **/
    private fun setUpProfileEtEditPersonalDataClicks(bundle: Bundle) {
        // OnSafeClickListener is used for every navigation row. Each click sets animationKey on
        // the shared bundle before it starts SettingsProfileActivity.
        rlEtEditPersonalData.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(clickedView: View) {
                bundle.putBoolean("animationKey", true)
                NavigationManager.navigateToActivity(
                    this@SettingsActivity,
                    SettingsProfileActivity::class.java,
                    bundle
                )
            }
        })
    }

    private fun setUpSettingsAccessibility(bundle: Bundle) {
        // There are two early exits: a null statement, or a statement with neither text nor URL.
        // In both cases the accessibility row is left as the layout defines it and gets no
        // listener.
        val accessibilityStatement = AppInfoDataModel.getInstance().appConfig.accessibilityStatement ?: return
        val textField = accessibilityStatement.textField
        val webUrl = accessibilityStatement.webUrl

        if (textField.isNullOrEmpty() && webUrl.isNullOrEmpty()) return

        // This is the only place the row is made visible. It happens during setupViewsActions,
        // which runs before setUpItemsBackground, so this row is counted among the visible items.
        rlEditAccessibility.visibility = View.VISIBLE

        rlEditAccessibility.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(clickedView: View) {
                // Text takes priority over the URL. For example, if textField is "abc" and webUrl
                // is also set, the native accessibility screen opens. Only when textField is null
                // or empty does the web destination get used.
                if (!textField.isNullOrEmpty()) {
                    bundle.putBoolean("animationKey", true)
                    NavigationManager.navigateToActivity(
                        this@SettingsActivity,
                        SettingsAccessibilityActivity::class.java,
                        bundle
                    )
                } else if (!webUrl.isNullOrEmpty()) {
                    // Describes the URL as a GET webview destination for navigateToDestiny. The
                    // same URL and a localized title are also placed in the bundle under urlKey
                    // and nameKey.
                    val baseInfoItem = BaseItem().apply {
                        url = webUrl
                        destinyType = "webview"
                        method = "GET"
                    }

                    bundle.putParcelable("mBaseInfoItem", baseInfoItem)
                    bundle.putString("urlKey", webUrl)
                    bundle.putString(
                        "nameKey",
                        resources.getString(net.cyritro.us.R.string.SETTINGS_ACCESSIBILITY_TITLE)
                    )
                    bundle.putBoolean("animationKey", true)
                    NavigationManager.navigateToDestiny(this@SettingsActivity, baseInfoItem, bundle)
                }
            }
        })
    }

    /**
    Set up click listener from dark mode
     **/
    private fun setUpSettingsDarkModeClicks(bundle: Bundle) {
        rlEditDarkMode.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(clickedView: View) {
                bundle.putBoolean("animationKey", true)
                NavigationManager.navigateToActivity(
                    this@SettingsActivity,
                    SettingsDarkModeActivity::class.java,
                    bundle
                )
            }
        })
    }

    private fun setUpSettingsDarkModeItem(){
        // The row is hidden only when the config's darkMode flag is false. Otherwise it keeps its
        // layout visibility.
        if(!AppInfoDataModel.getInstance().appConfig.darkMode) rlEditDarkMode.visibility = View.GONE
    }

    /**
    Set up click listener from languages
     **/
    private fun setUpSettingsLangsClicks(bundle: Bundle) {
        rlEditLangs.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                bundle.putBoolean("animationKey", true)
                NavigationManager.navigateToActivity(
                    this@SettingsActivity,
                    SettingsLanguagesActivity::class.java,
                    bundle
                )
            }
        })
    }

    /**
    Set up selected language name
     **/
    private fun setUpSettingsLangsItem() {
        // The current locale's language code is turned into a display name by AppInfoDataModel.
        // For example, a returned name "English" is shown as "(English)".
        val language =
            AppInfoDataModel.getInstance().getLanguageName(LocaleHelper.getInstance(this).language)

        txtSelectedLang.text = "(%s)".format(language)

        // The text color is chosen explicitly: white when Global reports dark mode and black
        // otherwise.
        val tvColor = if (Global.isDarkModeEnabled(this)) Color.WHITE else Color.BLACK
        txtSelectedLang.setTextColor(tvColor)
        txtVersionCode.text = "v%s-%s".format("7.21.5", "(020620251331)")
    }

    /**
    Set up click listener from my benefits
     **/
    private fun setUpSettingsMyBenefitsClicks(bundle: Bundle) {
        rlEditMyBenefits.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                bundle.putBoolean("animationKey", true)
                NavigationManager.navigateToActivity(
                    this@SettingsActivity,
                    SettingsMyBenefitsActivity::class.java,
                    bundle
                )
            }
        })
    }

    /**
    Set up click listener from twinpush
     **/
    private fun setUpSettingsSubsClicks(bundle: Bundle) {
        rlEditSubscribe.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(clickedView: View) {
                bundle.putBoolean("animationKey", true)
                NavigationManager.navigateToActivity(
                    this@SettingsActivity,
                    SettingsSubscriptionsActivity::class.java,
                    bundle
                )
            }
        })
    }

    private fun setUpSettingsSubsItem(){
        // The subscription row is hidden when the third-party services flag is off. It may already
        // have been hidden by showHideSettingsItems when no token exists; this method only ever
        // hides it.
        if(!AppInfoDataModel.getInstance().appConfig.thirdPartyServices.isTwinpushActive){
            rlEditSubscribe.visibility = View.GONE
        }
    }

    private fun setUpSettingsSynchroClicks(){
        rlSync.setOnClickListener(object: OnSafeClickListener(){
            override fun onSafeClick(v: View) {
                // The tag manager shows its alert with this activity as context; the manager
                // itself was built with rlSync.
                mPropsTagMan.showUpdatedTagsAlert(this@SettingsActivity)
            }
        })
    }

    private fun setUpSettingsSynchroItem(){
        // The comparison with true also hides the row when updateTagsButton is null, not only when
        // it is false.
        if(AppInfoDataModel.getInstance().appConfig.updateTagsButton != true){
            rlSync.visibility = View.GONE
        }
    }

    private fun setUpSettingsVersionsClicks(){
        // This counter is captured by the listener lambda, so it lives as long as this activity
        // instance and is not saved across recreation.
        var versionsClicks = 0

        txtVersionCode.setOnClickListener {
            versionsClicks++

            // Show versions info after seven taps
            if (versionsClicks == 7) {
                VersionUtils.instance.showVersionsDialog(this)
                versionsClicks = 0
            }
        }
    }
    // endregion

    // region SETTINGS
    private fun setupAnalytics() {
        val bundle = Bundle().apply{
            putString("screen_name", "editProfile")
        }

        logAnalytics(bundle, "openScreen")
    }

    private fun setupFingerprintConfigView() {
        // Whether fingerprint is available depends on both the device check done by the manager
        // and the app configuration passed in. If it is unavailable, the row is neither shown nor
        // given a listener.
        val manager = FingerPrintEncryptionManager(this)
        val canUseFingerPrint = manager.checkFingerPrintAvailable(
            this,
            AppInfoDataModel.getInstance().appConfig
        )

        if (!canUseFingerPrint) return

        rlEditFingerprint.visibility = View.VISIBLE
        rlEditFingerprint.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // Unlike the other rows, this listener builds a fresh Bundle on each click instead
                // of using the shared one.
                val bundle1 = Bundle()
                bundle1.putBoolean("animationKey", true)
                NavigationManager.navigateToActivity(
                    this@SettingsActivity,
                    SettingsFingerprintActivity::class.java,
                    bundle1
                )
            }
        })
    }

    private fun setupSettingsToolbar() {
        // Config title
        val txtBarTitle = tbSettings.findViewById<AppCompatTextView>(R.id.tvCustomToolbarTitle)
        txtBarTitle.text = resources.getString(net.cyritro.us.R.string.SETTINGS_TITLE)

        // Config back element
        val flBack = tbSettings.findViewById<FrameLayout>(R.id.flCustomToolbarBack)
        // Tapping the custom toolbar's back element goes through the back dispatcher, the same
        // path used by the home menu item in onOptionsItemSelected.
        flBack.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
    Set up settings text views
     **/
    private fun setupViews() {
        // This must run first because it decides fingerprint visibility and hides token-only rows.
        // The per-item methods that follow only hide further rows.
        showHideSettingsItems()

        setUpSettingsLangsItem()

        setUpSettingsSubsItem()

        setUpSettingsSynchroItem()
        setUpSettingsDarkModeItem()
    }

    /**
    Set up click listeners on settings views
     **/
    private fun setupViewsActions() {
        // One Bundle instance is passed to all six navigation setups and is mutated by each
        // listener when its row is clicked.
        val bundle = Bundle()

        setUpProfileEtEditPersonalDataClicks(bundle)
        setUpSettingsLangsClicks(bundle)
        setUpSettingsMyBenefitsClicks(bundle)
        setUpSettingsDarkModeClicks(bundle)
        setUpSettingsAccessibility(bundle)
        setUpSettingsSubsClicks(bundle)

        setUpSettingsSynchroClicks()

        setUpSettingsVersionsClicks()
    }

    private fun showHideSettingsItems() {
        val mSecureSharedPreferences = AppCrueCryptedPrefs.getInstance()
        // An empty or null stored token is treated as no session. The benefits, fingerprint,
        // subscription and sync rows are then hidden, and the fingerprint setup is skipped.
        val sessionToken: String? = mSecureSharedPreferences.lastStoredToken

        if (sessionToken.isNullOrEmpty()) {
            rlEditMyBenefits.visibility = View.GONE
            rlEditFingerprint.visibility = View.GONE
            rlEditSubscribe.visibility = View.GONE
            rlSync.visibility = View.GONE
        } else {
            setupFingerprintConfigView()
        }
    }

    //endregion

    //region LIFECYCLE ACTIONS ---------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come first: it sets the content view and binds every lateinit view that the
        // later calls use.
        mapAppStyleViews()

        // Init properties tag manager
        val repository = RepositoryFactoryEvolution.getInstance()
            .getRepository(ProfileRepository::class.java)

        // The tag manager is created here because it needs rlSync, which mapAppStyleViews has just
        // bound.
        mPropsTagMan = ProfilePropertyTagsManager(repository, rlSync)

        setupSettingsToolbar()
        setupAnalytics()
        setupViews()
        setupViewsActions()
        // Backgrounds run last because they depend on the final visibility of every row. For
        // example, with five rows visible, the call passes size 5, marks index 0 as first and
        // index 4 as last, and skips the hidden rows entirely.
        setUpItemsBackground()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The toolbar home button is handled the same way as the custom back element.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    final override fun onStop() {
        super.onStop()
        // Any pending tag sync call on the profile repository is cancelled whenever the activity
        // stops. This relies on mPropsTagMan having been set in onCreate.
        mPropsTagMan.profileRepository.cancelSyncTagsCall()
    }

    // endregion

    companion object {
        /**
         * Holds the class's simple name as a constant string.
         */
        const val TAG = "SettingsActivity"
    }
}
