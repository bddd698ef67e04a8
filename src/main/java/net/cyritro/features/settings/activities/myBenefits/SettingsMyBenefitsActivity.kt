/*
 * Settings screen where the user reviews and changes their promotions consent, promotion pushes
 * consent and QR privacy consent, and opens the legal, privacy and promotions disclaimer texts.
 * onCreate picks a layout by app style and binds its views, then sets up the toolbar, the
 * switches, the click listeners and an analytics event, in that order, because every later step
 * reads views bound in the first. Each switch is made non-clickable and driven by a touch listener
 * that sends a disclaimer update through UserInfoDataModel on ACTION_DOWN. Its callback hides the
 * loader and then either logs the user out when no access token comes back or updates the
 * encrypted prefs and the switch UI. Errors go through manageDisclaimerError to
 * checkErrorResponse. One shared AlertDisclaimerFragment serves every popup, and
 * setUpItemsBackground redraws the row backgrounds from whichever rows are currently visible.
 */
package net.cyritro.features.settings.activities.myBenefits

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import net.cyritro.AppCrueApplication
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel.UpdateDisclaimerListener
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse.DisclaimerType
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse.InformationLocale
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.us.R
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

class SettingsMyBenefitsActivity
/**
 * Creates the instance of a Settings My Benefits screen
 */
    : BaseActivity() {
    // The single popup instance used by all three info links. Each successful update callback
    // resets its accept button text and dismisses it if it is showing. Only the promotions link
    // calls setType on it.
    val mDisclaimerView = AlertDisclaimerFragment()

    // Filled in mapAppStyleViews and stays null until then. It chooses the layout and is passed to
    // redrawBackgrounds so backgrounds match the style.
    private var mAppStyle: Int? = null

    // All lateinit views are bound in mapAppStyleViews, so reading one before it runs throws
    // UninitializedPropertyAccessException. Both style layouts must contain every id bound there.
    private lateinit var tbSettingsMyBenefits: LinearLayout

    private lateinit var rlSettingsMyBenefitsLayout: RelativeLayout

    private lateinit var rlMyBenefitsSwitchesContent: RelativeLayout
    private lateinit var switchMyBenefits: SwitchCompat
    private lateinit var txtSwitchMyBenefits: AppCompatTextView
    private lateinit var txtViewMyBenefitsInfo: AppCompatTextView
    private lateinit var txtViewPolicyLoginLegalInfo: AppCompatTextView
    private lateinit var txtViewPolicyLoginPrivacyInfo: AppCompatTextView

    private lateinit var rlSettingsMyBenefits: RelativeLayout

    private lateinit var rlSettingsMyBenefitsPush: RelativeLayout
    private lateinit var switchMyBenefitsPush: SwitchCompat
    private lateinit var txtSwitchMyBenefitsPush: AppCompatTextView

    private lateinit var rlSettingsQr: RelativeLayout
    private lateinit var switchQR: SwitchCompat
    private lateinit var txtSwitchQr: AppCompatTextView

    private lateinit var mDisclaimersViewModel: DisclaimersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be set before any info link is tapped, since mClickListener observes
        // its disclaimer LiveData.
        mDisclaimersViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.disclaimersViewModel

        // Must run first: it calls setContentView and binds every view that the following setup
        // calls use.
        mapAppStyleViews()

        setUpMyBenefitsToolbar()
        initViews()
        setupActions()
        setupAnalytics()
    }


    /**
    * Inflate current layout depending on which AppStyle the build is configured
    * And then binds some elements from the layout to the class
    */
    private fun mapAppStyleViews() {
        // Any value other than the STYLE_1 value, null included, falls through to the style 2
        // layout.
        mAppStyle = AppCrueApplication.getAppInstance().appStyle
        //<editor-fold desc="Inflate according to appstyle">
        // Check to load the correct xml file
        if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            setContentView(net.cyritro.R.layout.appstyle1_settings_mybenefits_activity)
        } else {
            setContentView(net.cyritro.R.layout.appstyle2_settings_mybenefits_activity)
        }
        //</editor-fold>

        //<editor-fold desc="Referencing the UI elements">
        tbSettingsMyBenefits = findViewById(net.cyritro.R.id.tbSettingsMyBenefits)
        // All the following rows are looked up inside this container, so both layouts must nest
        // them under it.
        rlSettingsMyBenefitsLayout = findViewById(net.cyritro.R.id.rlSettingsMyBenefitsLayout)

        rlMyBenefitsSwitchesContent = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.rlMyBenefitsSwitchesContent)
        rlSettingsMyBenefits = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.rlSettingsMyBenefits)
        switchMyBenefits = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.switchMyBenefits)
        txtSwitchMyBenefits = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.txtSwitchMyBenefits)
        txtViewMyBenefitsInfo = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.txtViewMyBenefitsInfo)

        rlSettingsMyBenefitsPush = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.rlSettingsMyBenefitsPush)
        switchMyBenefitsPush = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.switchMyBenefitsPush)
        txtSwitchMyBenefitsPush = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.txtSwitchMyBenefitsPush)

        rlSettingsQr = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.rlSettingsQr)
        switchQR = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.switchQR)
        txtSwitchQr = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.txtSwitchQr)

        txtViewPolicyLoginLegalInfo = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.txtViewPolicyLoginLegalInfo)
        txtViewPolicyLoginPrivacyInfo = rlSettingsMyBenefitsLayout.findViewById(net.cyritro.R.id.txtViewPolicyLoginPrivacyInfo)
    }


    /**
     * Configures the main toolbar for this activity
     */
    private fun setUpMyBenefitsToolbar() {
        // The title view and back frame are looked up inside the toolbar layout.
        val myBenefitsCustomToolbarTitle = tbSettingsMyBenefits.findViewById<AppCompatTextView>(net.cyritro.R.id.tvCustomToolbarTitle)
        myBenefitsCustomToolbarTitle.text = resources.getString(R.string.SETTINGS_PRIVACY_SETTINGS)
        tbSettingsMyBenefits.findViewById<FrameLayout>(net.cyritro.R.id.flCustomToolbarBack)
            .setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    // Goes through the dispatcher, so any registered back callbacks run before the
                    // activity finishes.
                    onBackPressedDispatcher.onBackPressed()
            }
        })
    }


    /**
     * Configures the listeners of each visible UI elements
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // When promotions are off in the app config, the promotions rows get no state or touch
        // listeners, and the content container keeps whatever visibility the layout gave it. The
        // order inside matters: setUpMyBenefitsDisclaimerState runs last and overrides the push
        // switch's checked state, which setUpMyBenefitsPushSwitch set from user info.
        if (AppInfoDataModel.getInstance().appConfig.mustShowPromotions()){
            rlMyBenefitsSwitchesContent.visibility = View.VISIBLE

            //Seting the Promotions switch
            setUpMyBenefitsSwitch()

            //Seting the Commercials push disclaimer
            setUpMyBenefitsPushSwitch()

            //Checking promotions
            setUpMyBenefitsDisclaimerState()
        }

        //Seting the Qr switch
        setUpQrSwitch()

        // Runs after every visibility decision above, so only the rows left visible get first/last
        // backgrounds.
        setUpItemsBackground()
    }


    /**
     * Sets up all the listeners to the different UI elements in this activity
     */
    private fun setupActions() {
        //Listener to Policy & privacity disclaimers
        txtViewPolicyLoginLegalInfo.setOnClickListener(mClickListener)
        // All three links share one listener, which branches on the tapped view's id to pick the
        // disclaimer.
        txtViewPolicyLoginPrivacyInfo.setOnClickListener(mClickListener)

        //Listener to My Benefits disclaimer
        txtViewMyBenefitsInfo.setOnClickListener(mClickListener)
    }

    private fun setupAnalytics() {
        // Records one openScreen event with the screen name each time the activity is created.
        val atributes = hashMapOf("screen_name" to "editPrivacy")
        logAnalytics(atributes,"openScreen")
    }


    /**
     * Connects the MyBenefits switch to its described touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpMyBenefitsSwitch() {
        // Taps do not toggle the switch by themselves. The touch listener starts the revoke
        // request, and the switch only changes when the server call succeeds. Returning false
        // leaves the event unconsumed.
        switchMyBenefits.isClickable = false
        switchMyBenefits.setOnTouchListener { _, event ->
            // Only an accepted disclaimer can be revoked from here
            if (event.action == MotionEvent.ACTION_DOWN) {
                // A touch on an unchecked switch does nothing here, so this switch can only turn
                // consent off.
                if (switchMyBenefits.isChecked) observePromoUpdateDisclaimer()
            }
            false
        }
    }


    /**
     * Shows the My Benefits switch, its text and the push row according to the disclaimer state
     * @param myBenefitsDiscAccepted Flag to set the state of the switch
     */
    private fun setUpMyBenefitsVisibilityAndState(myBenefitsDiscAccepted: Boolean) {
        // If promotions is turned on
        if (myBenefitsDiscAccepted) {
            // Accepted consent: the switch is shown checked, the push row appears, and the info
            // link is hidden.
            switchMyBenefits.visibility = View.VISIBLE
            switchMyBenefits.isChecked = true
            txtSwitchMyBenefits.text = getString(R.string.SETTINGS_PROMOTIONS_DESCRIPTION_YES)
            rlSettingsMyBenefitsPush.visibility = View.VISIBLE
            txtViewMyBenefitsInfo.visibility = View.GONE
        }
        // If promotions are turned off
        else {
            // Not accepted: the switch and its checked state are left for
            // hideSettingsMyBenefitsPush to clear, and the push row's visibility is not touched
            // here.
            switchMyBenefits.visibility = View.GONE
            txtSwitchMyBenefits.text = getString(R.string.SETTINGS_PROMOTIONS_DESCRIPTION_NO)
            txtViewMyBenefitsInfo.visibility = View.VISIBLE
        }
        // Row visibility may have changed, so the backgrounds are recomputed.
        setUpItemsBackground()
    }


    /**
     * Revokes the My Benefits disclaimer of the user. Called when the user
     * turns off his promotions switch
     */
    private fun observePromoUpdateDisclaimer() {
            // The loader is hidden again in both callbacks, through manageDisclaimerError on
            // failure.
            showLoader(true)
            UserInfoDataModel.getInstance().updateDisclaimerByUser(object : UpdateDisclaimerListener {
                override fun onDisclaimerUpdated(response: LibConnectDisclaimersUpdateResponse) {
                    showLoader(false)
                    // TextUtils.isEmpty is true for both null and "". A missing token resets user
                    // info and sends the logout events instead of touching the UI.
                    if (TextUtils.isEmpty(response.accessToken)) {
                        UserInfoDataModel.getInstance().resetUserInfo()
                        launchLogoutEvent()
                        AppLog.w(TAG, "goToLogin: SENDING EVENT LOGOUT!")
                        launchLogoutEvent(true)
                    } else {
                        // On success the UI, the stored flag, analytics and the popup are all
                        // brought in line with the revoked consent.
                        hideSettingsMyBenefitsPush()
                        AppCrueCryptedPrefs.getInstance().removeVentajasDisclaimer()
                        logDisclaimerResponse()
                        setDisclaimerButtonsText()
                        // dismissAllowingStateLoss lets the dismiss go through even if the
                        // callback arrives after the activity state was saved.
                        if (mDisclaimerView.isVisible)
                            mDisclaimerView.dismissAllowingStateLoss()
                    }
                }

                override fun onDisclaimerError(
                    error: Int,
                    type: LibConnectDisclaimersInfoResponse.DisclaimerType
                ) {
                    manageDisclaimerError(error, type)
                }

            }, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY,false)

    }

    /** Hides My Benefits push switch and sets all his parameters to false*/
    private fun hideSettingsMyBenefitsPush() {
        // Hides both the push row and the promotions switch and clears the switch's checked state.
        // The push switch's own checked state is left unchanged.
        rlSettingsMyBenefitsPush.visibility = View.GONE
        switchMyBenefits.visibility = View.GONE
        switchMyBenefits.isChecked = false

        txtSwitchMyBenefits.text = getString(R.string.SETTINGS_PROMOTIONS_DESCRIPTION_NO)
        txtViewMyBenefitsInfo.visibility = View.VISIBLE
    }

    /**
     * Sets the button texts from the disclaimer pop up
     */
    private fun setDisclaimerButtonsText() {
        // Puts the login accept label back on the shared popup after a promotions or push update.
        mDisclaimerView.setAcceptTextButton(
            getString(R.string.ACCEPT_LOGIN_BUTTON_TEXT)
        )
    }


    /**
     * Hides or shows the errors of the different disclaimer actions
     * @param error Integer raised from the disclaimer action
     */
    private fun checkErrorResponse(error: Int?, disclaimerType: LibConnectDisclaimersInfoResponse.DisclaimerType) {
        // Logs the disclaimer type and error code before choosing a reaction.
        AppLog.e(TAG, DISCLAIMER_ERROR_TAG + disclaimerType.value + ERROR_TAG + error)
        // Null returns after logging. 409 triggers the restart event and 401 triggers logout. Any
        // other code, for example 500, shows the no-internet toast for Toast.LENGTH_LONG.
        when (error) {
            null -> {
                return
            }
            409 -> launchRestartEvent()
            401 -> launchLogoutEvent(true)
            else -> NavigationManager.showCustomToast(
                    this,
                    resources.getString(R.string.NO_INTERNET_BODY),
                    Toast.LENGTH_LONG
            )
        }
    }

    // commercialPushFlagToUpload is the state being requested, normally the opposite of the
    // switch's current state.
    private fun observeCommercialPushUpdateDisclaimer(commercialPushFlagToUpload: Boolean) {
        showLoader(true)
        UserInfoDataModel.getInstance().updateUserDisclaimers(object : UpdateDisclaimerListener {
            override fun onDisclaimerUpdated(response: LibConnectDisclaimersUpdateResponse) {
                showLoader(false)
                if (TextUtils.isEmpty(response.accessToken)) {
                    // Without a token this path also shows a toast, then resets user info and logs
                    // out.
                    NavigationManager.showCustomToast(
                            this@SettingsMyBenefitsActivity,
                            resources.getString(R.string.NO_INTERNET_ERROR),
                        Toast.LENGTH_LONG
                    )
                    UserInfoDataModel.getInstance().resetUserInfo()
                    launchLogoutEvent(true)
                } else {
                    // Mirrors the new value into the cached user info, which
                    // setUpMyBenefitsPushSwitch reads the next time the screen is built.
                    UserInfoDataModel.getInstance().userInfo.setAcceptCommercialMessage(commercialPushFlagToUpload)

                    // Stores or clears the local flag and updates the switch and text to match.
                    // Only the turn-off path logs the disabled analytics event.
                    if (commercialPushFlagToUpload) {
                        AppCrueCryptedPrefs.getInstance().setCommercialPushDisclaimer()
                        checkCommercialSwitch()
                    } else {
                        AppCrueCryptedPrefs.getInstance().removeCommercialPushDisclaimer()
                        uncheckCommercialSwitch()
                        logDisclaimerResponse()
                    }

                    setDisclaimerButtonsText()
                    if (mDisclaimerView.isVisible)
                        mDisclaimerView.dismissAllowingStateLoss()
                }
            }

            override fun onDisclaimerError(
                error: Int,
                type: LibConnectDisclaimersInfoResponse.DisclaimerType
            ) = manageDisclaimerError(error, type)
        }, AppCrueCryptedPrefs.getInstance().lastStoredToken, commercialPushFlagToUpload, null)
    }

    /**
     * Connects the MyBenefits push switch to its described touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpMyBenefitsPushSwitch() {
            // Evaluates to true only when userInfo is non-null and acceptCommercialMessage is
            // non-null and true. The && chain stops at the first false.
            val commercialUserInfoDisclaimer = UserInfoDataModel.getInstance().userInfo != null &&
                    UserInfoDataModel.getInstance().userInfo.acceptCommercialMessage != null &&
                    UserInfoDataModel.getInstance().userInfo.acceptCommercialMessage

            if (commercialUserInfoDisclaimer) {
                // Only a true value writes the local flag. A false value leaves any existing
                // stored flag in place.
                AppCrueCryptedPrefs.getInstance().setCommercialPushDisclaimer()
            }

            switchMyBenefitsPush.isClickable = false
            // Provisional state: setUpMyBenefitsDisclaimerState runs afterwards and sets the final
            // one from prefs.
            switchMyBenefitsPush.isChecked = commercialUserInfoDisclaimer

            switchMyBenefitsPush.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Asks for the opposite of the current state. For example, a checked switch
                    // sends false, and uncheckCommercialSwitch runs only after the server accepts
                    // it.
                    observeCommercialPushUpdateDisclaimer(!switchMyBenefitsPush.isChecked)
                }
                false
            }

    }

    /**
     * Sets the promotions switch state from the stored disclaimer
     */
    private fun setUpMyBenefitsDisclaimerState() {
        // The stored promotions consent decides both the promotions row and whether the push
        // switch may be on. Example: stored false leaves the push switch unchecked whatever user
        // info said.
        val ventajasDisclaimer = AppCrueCryptedPrefs.getInstance().ventajasDisclaimer
        setUpMyBenefitsVisibilityAndState(ventajasDisclaimer)
        if (ventajasDisclaimer) {
            // With promotions accepted, the push switch follows its own stored flag.
            checkCommercialsDisk()
        } else {
            uncheckCommercialSwitch()
        }
    }

    /**
     * Checks if the Promotions switch is turned on|off for local store configurations
     */
    private fun checkCommercialsDisk() {
        if (AppCrueCryptedPrefs.getInstance().commercialPushDisclaimer) {
            // Visibility is only forced to visible on the true path. The false path just unchecks
            // and updates the text.
            switchMyBenefitsPush.visibility = View.VISIBLE
            checkCommercialSwitch()
        } else uncheckCommercialSwitch()
    }


    /**
     * Turn Commercial switch on
     */
    private fun checkCommercialSwitch() {
        switchMyBenefitsPush.isChecked = true
        txtSwitchMyBenefitsPush.text = getString(R.string.SETTINGS_PUSH_COMMERCIAL_YES)
    }


    /**
     * Turn Commercial switch off
     */
    private fun uncheckCommercialSwitch() {
        switchMyBenefitsPush.isChecked = false
        txtSwitchMyBenefitsPush.text = getString(R.string.SETTINGS_PUSH_COMMERCIAL_NO)
    }


    /**
     * Configures the QR switch listeners associated with all the mechanics
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpQrSwitch() {
        // The QR row appears only when user info reports a QR privacy entry.
        val userHasPrivacy = UserInfoDataModel.getInstance().userInfo.existQRPrivacy()
        if (!userHasPrivacy) {
            rlSettingsQr.visibility = View.GONE
        } else {
            rlSettingsQr.visibility = View.VISIBLE
            // The stored QR flag decides whether the switch is shown checked or hidden with the
            // no-QR text.
            if (AppCrueCryptedPrefs.getInstance().qrDisclaimer) {
                switchQR.visibility = View.VISIBLE
                switchQR.isChecked = true
                switchQR.isClickable = false
                txtSwitchQr.text = resources.getString(R.string.SETTINGS_QR_YES)
            } else {
                switchQR.visibility = View.GONE
                txtSwitchQr.text = resources.getString(R.string.SETTINGS_QR_NO)
            }
        }
        // The listener is attached whether the row ended up visible or gone.
        switchQR.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Requests the opposite of the current state. The switch is updated only in the
                // success callback.
                observeQrUpdateDisclaimer(!switchQR.isChecked)
            }
            false
        }
    }


    /**
     * Updates the QR privacy disclaimer of the user and refreshes the QR switch
     * @param updatedQRDisclaimerFlag The flag of the new stored disclaimer that wants to be saved
     */
    private fun observeQrUpdateDisclaimer(updatedQRDisclaimerFlag: Boolean) {
        showLoader(true)
        // Sends QR_PRIVACY with the requested flag, so this call both grants and revokes.
        UserInfoDataModel.getInstance().updateDisclaimerByUser(object : UpdateDisclaimerListener {
            override fun onDisclaimerUpdated(response: LibConnectDisclaimersUpdateResponse) {
                showLoader(false)
                if (TextUtils.isEmpty(response.accessToken)) {
                    UserInfoDataModel.getInstance().resetUserInfo()
                    launchLogoutEvent()
                    AppLog.w(TAG, "goToLogin: SENDING EVENT LOGOUT!")
                    launchLogoutEvent(true)
                } else {
                    // The UI is refreshed before the flag is stored. Only disabling logs the
                    // disabled analytics event.
                    setUpQrSwitchVisibilityAndState(updatedQRDisclaimerFlag)
                    if (!updatedQRDisclaimerFlag) logDisclaimerResponse()
                    AppCrueCryptedPrefs.getInstance().setQrDisclaimer(updatedQRDisclaimerFlag)
                    // The QR path gives the popup the generic accept label, while the promotions
                    // and push paths use the login accept label.
                    mDisclaimerView.setAcceptTextButton(getString(R.string.BTN_ACCEPT))
                    if (mDisclaimerView.isVisible)
                        mDisclaimerView.dismissAllowingStateLoss()
                }
            }

            override fun onDisclaimerError(
                error: Int,
                type: LibConnectDisclaimersInfoResponse.DisclaimerType
            ) {
                manageDisclaimerError(error, type)
            }
        }, LibConnectDisclaimersInfoResponse.DisclaimerType.QR_PRIVACY, updatedQRDisclaimerFlag)

    }



    /**
     * Sets the Qr switch visibility and state to refresh the interface
     * @param updatedQRDisclaimerFlag Boolean to set the UI switch state
     */
    private fun setUpQrSwitchVisibilityAndState(updatedQRDisclaimerFlag: Boolean) {
        // True shows the switch checked and leaves its text as it was. False hides it, clears it
        // and sets the no-QR text.
        if (updatedQRDisclaimerFlag) {
            switchQR.isChecked = true
            switchQR.visibility = View.VISIBLE
        } else {
            switchQR.visibility = View.GONE
            switchQR.isChecked = false
            txtSwitchQr.text = resources.getString(R.string.SETTINGS_QR_NO)
        }

    }

    private fun logDisclaimerResponse() {
        // The same disabled event is shared by the promotions, push and QR turn-off paths.
        val atributes = hashMapOf("state" to "disabled", "screen_name" to "editPrivacy")
        logAnalytics(atributes, "clickButton")
    }

    /**
     * Setting up gravity and dimensions applied to each view depending on their position in the chain
     */
    private fun setUpItemsBackground() {
        // The fixed top-to-bottom order of rows used to decide which row counts as first or last.
        val views = arrayOf(rlSettingsMyBenefits, rlSettingsMyBenefitsPush, rlSettingsQr)

        // Only each row's own visibility is checked. Example: if the push row is GONE, the list is
        // promotions then QR with size 2, so promotions gets first=true, last=false and QR gets
        // first=false, last=true. A single visible row gets both true.
        val visibleLayoutViews = views.filter { it.visibility == View.VISIBLE }

        // The safe call skips all redrawing when WidgetUtils.instance is null.
        visibleLayoutViews.forEachIndexed { index, valueView ->
            WidgetUtils.instance?.redrawBackgrounds(
                mAppStyle,
                visibleLayoutViews.size,
                index == 0,
                index == visibleLayoutViews.size - 1,
                valueView,
                this
            )
        }
    }




    /**
     * Listener called in every disclaimer action possible to show disclaimers that will show an error
     * @param error Integer raised from the disclaimer action
     */
    private fun manageDisclaimerError(error: Int, disclaimerType: LibConnectDisclaimersInfoResponse.DisclaimerType) {
        // Shared error path for all three update calls: it hides the loader shown before the
        // request, then reacts to the code.
        showLoader(false)
        checkErrorResponse(error, disclaimerType)
    }



    /**
     * Handles up navigation as a back press
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item is handled as a back press. Every other item goes to the
        // superclass.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Listener that decides which disclaimer (of the three possible) should be shown
     * Called from every TextView that is able to trigger a disclaimer pop up
     */
    private val mClickListener: OnSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            mDisclaimersViewModel.disclaimer.removeObservers(this@SettingsMyBenefitsActivity)
            mDisclaimersViewModel.disclaimer
                .observe(this@SettingsMyBenefitsActivity, object : Observer<LibConnectDisclaimersInfoResponse?> {
                    // The texts are null when the backend could not give them: nothing is shown then.
                    override fun onChanged(value: LibConnectDisclaimersInfoResponse?) {
                        if (value != null) {
                            // The observer removes itself after the first non-null value, so later
                            // updates of the LiveData do not reopen the popup.
                            mDisclaimersViewModel.disclaimer.removeObserver(this)
                            showDisclaimer(v, value)
                        }
                    }

                    private fun showDisclaimer(v: View, data: LibConnectDisclaimersInfoResponse) {
                        // Every link opens the popup in INFO mode before its title and text are
                        // set.
                        mDisclaimerView.setMode(AlertDisclaimerFragment.DisclaimerMode.INFO)
                        val disclaimerTitles: String
                        var disclaimer: InformationLocale.Value? = null
                        // The disclaimer text is picked for the app's current locale language.
                        val currentLanguage: String = LocaleHelper.getInstance(this@SettingsMyBenefitsActivity).language

                        // An id outside the three branches leaves disclaimer null, and the popup
                        // then shows the fallback text.
                        when (v.id) {
                            net.cyritro.R.id.txtViewPolicyLoginLegalInfo -> {
                                disclaimer = data.getDisclaimer(currentLanguage, DisclaimerType.LOGIN_LEGAL)
                                disclaimerTitles = resources.getString(R.string.DISCLAIMER_LEGAL_TITLE)
                                mDisclaimerView.setMainTitle(disclaimerTitles)
                            }
                            net.cyritro.R.id.txtViewPolicyLoginPrivacyInfo -> {
                                disclaimer = data.getDisclaimer(currentLanguage, DisclaimerType.LOGIN_PRIVACY)
                                disclaimerTitles = resources.getString(R.string.DISCLAIMER_PRIVACY_TITLE)
                                mDisclaimerView.setMainTitle(disclaimerTitles)
                            }
                            net.cyritro.R.id.txtViewMyBenefitsInfo -> {
                                val disclaimerType = DisclaimerType.PROMOTION_PRIVACY
                                disclaimer = data.getDisclaimer(currentLanguage, disclaimerType)
                                disclaimerTitles = resources.getString(R.string.DISCLAIMER_PROMOTIONS_TITLE)
                                mDisclaimerView.setMainTitle(disclaimerTitles)
                                mDisclaimerView.setType(disclaimerType)
                            }
                        }

                        // A missing disclaimer, title or description falls back to the literal "NO
                        // DATA", so the popup always has something to show.
                        val title = disclaimer?.discTitle?: "NO DATA"
                        val text = disclaimer?.discDescription?: "NO DATA"
                        mDisclaimerView.setTitleTop(title)
                        mDisclaimerView.setContent(text)
                        // Shown with state loss allowed, since the LiveData value may arrive while
                        // the activity state is saved.
                        mDisclaimerView.showAllowingStateLoss(this@SettingsMyBenefitsActivity.supportFragmentManager, "AlertDisclaimerFragment")
                    }
                })
        }
    }

    companion object {
        /**
         * TAG, DISCLAIMER_ERROR_TAG and ERROR_TAG are combined into the log line in
         * checkErrorResponse.
         */
        const val TAG = "SettingsMyBenefitsActivity"
        const val DISCLAIMER_ERROR_TAG = "onDisclaimerError: "
        const val ERROR_TAG = "Error: "

        /** The promotions switch's touch (as its listener in setUpMyBenefitsSwitch): a checked switch is revoked. */
        @JvmStatic
        fun handlePromoSwitchTouch(activity: SettingsMyBenefitsActivity, view: View, event: MotionEvent): Boolean {
            // Same rule as the listener in setUpMyBenefitsSwitch. The view argument is not read,
            // and false leaves the event unconsumed.
            if (event.action == MotionEvent.ACTION_DOWN && activity.switchMyBenefits.isChecked) activity.observePromoUpdateDisclaimer()
            return false
        }

        /** The promotion pushes switch's touch: asks for the opposite of its state. */
        @JvmStatic
        fun handlePushSwitchTouch(activity: SettingsMyBenefitsActivity, view: View, event: MotionEvent): Boolean {
            // Same rule as the listener in setUpMyBenefitsPushSwitch: requests the opposite of the
            // push switch's state.
            if (event.action == MotionEvent.ACTION_DOWN) activity.observeCommercialPushUpdateDisclaimer(!activity.switchMyBenefitsPush.isChecked)
            return false
        }

        /** The QR switch's touch: asks for the opposite of its state. */
        @JvmStatic
        fun handleQrSwitchTouch(activity: SettingsMyBenefitsActivity, view: View, event: MotionEvent): Boolean {
            // Same rule as the listener in setUpQrSwitch: requests the opposite of the QR switch's
            // state.
            if (event.action == MotionEvent.ACTION_DOWN) activity.observeQrUpdateDisclaimer(!activity.switchQR.isChecked)
            return false
        }
    }
}
