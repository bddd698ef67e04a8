/*
 * Settings screen where the user turns fingerprint login on or off. onCreate picks a layout by app
 * style, sets up the toolbar and item backgrounds, then creates a FingerPrintEncryptionManager and
 * binds the switch to the enrolled flag in AppCrueCryptedPrefs. Switching on opens a password
 * dialog. A valid password opens a fingerprint validation dialog, and a successful scan encrypts
 * the password and saves the flag as true. Switching off, cancelling or hitting an error unchecks
 * the switch, and that leads to the flag being saved as false. Authentication is stopped in
 * onPause and restarted in onResume only while the validation dialog is attached.
 */
package net.cyritro.features.settings.activities.fingerprint

import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.login.fingerprint.PasswordFingerprintDialog
import net.cyritro.features.login.fingerprint.ValidateFingerprintDialog
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.fingerprint.encryption.FingerPrintEncryptionManager
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.views.Loader

class SettingsFingerprintActivity : BaseActivity() {

    //Widgets
    private lateinit var mLoader: Loader
    private lateinit var rlSettingsFingerprintLayout: RelativeLayout
    private lateinit var rlSettingsFingerContainer: RelativeLayout
    private lateinit var switchFingerprint: SwitchCompat
    private lateinit var txtSwitchFingerprint: AppCompatTextView
    private lateinit var passFingerprintDialog: PasswordFingerprintDialog
    private lateinit var mValidateFingerprintDialog: ValidateFingerprintDialog
    private lateinit var tbSettingsFingerprint: LinearLayout

    //Others
    private var mAppStyle: Int? = null
    /**
     * Stays null until initFingerprintManager runs. It gets a new instance in onCreate and again
     * each time the validation dialog is cancelled.
     */
    private var mFPManager: FingerPrintEncryptionManager? = null

    /**
     * Stops whatever authentication the manager is running. Does nothing while the manager is
     * still null.
     */
    private fun checkAuthentication() {
        if (null != mFPManager) {
            if (mFPManager != null) mFPManager!!.stopAuthentication()
        }
    }

    /**
     * Builds a fresh manager, then re-reads the stored flag and re-attaches the switch listener.
     * Must run after mapAppStyleViews, because setUpSwitch uses the mapped switch views.
     */
    private fun initFingerprintManager() {
        mFPManager = FingerPrintEncryptionManager(this)
        setUpSwitch()
    }

    /**
     * STYLE_1 gets the appstyle1 layout, while a null or any other style falls back to appstyle2.
     * Both layouts must contain the same view ids, since the lookups below do not depend on the
     * style.
     */
    private fun mapAppStyleViews() {
        mAppStyle = AppCrueApplication.getAppInstance().appStyle //Check app style
        if (null != mAppStyle && mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            setContentView(R.layout.appstyle1_settings_fingerprint_activity)
        } else {
            setContentView(R.layout.appstyle2_settings_fingerprint_activity)
        }
        //Map Views
        tbSettingsFingerprint = findViewById(R.id.tbSettingsFingerprint)
        rlSettingsFingerprintLayout = findViewById(R.id.rlSettingsFingerprintLayout)
        rlSettingsFingerContainer = rlSettingsFingerprintLayout.findViewById(R.id.rlSettingsFingerContainer)
        switchFingerprint = rlSettingsFingerprintLayout.findViewById(R.id.switchFingerprint)
        txtSwitchFingerprint = rlSettingsFingerprintLayout.findViewById(R.id.txtSwitchFingerprint)
    }

    /**
     * Passes each visible control to WidgetUtils with the visible count and first/last flags.
     * Example: with only rlSettingsFingerContainer visible, size is 1 and counter 0, so it is
     * drawn as both first and last. If it is hidden, nothing is redrawn.
     */
    private fun setUpItemsBackground() {
        val controls: Array<View> = arrayOf(rlSettingsFingerContainer)

        //Determine number of visible items
        val listToRemove: MutableList<View> = ArrayList()
        for (item in controls) {
            if (item.visibility != View.VISIBLE) continue
            listToRemove.add(item)
        }
        var counter = 0
        for (item in listToRemove) {
            WidgetUtils.instance?.redrawBackgrounds(
                mAppStyle,
                listToRemove.size,
                counter == 0,
                counter == listToRemove.size - 1,
                item,
                this
            )
            counter++
        }
    }

    /**
     * Sets the initial state from the stored flag before the listener is attached, so this first
     * assignment triggers no enrol or disable flow.
     */
    private fun setUpSwitch() {
        val finger = AppCrueCryptedPrefs.getInstance().fingerprintEnrolled
        switchFingerprint.isChecked = finger
        txtSwitchFingerprint.text = getString(
            if (finger) net.cyritro.us.R.string.SETTINGS_TOUCH_ITEM_ACTIVATE
            else net.cyritro.us.R.string.SETTINGS_TOUCH_ITEM_DEACTIVATE
        )
        // Setting isChecked from code elsewhere in this class also runs this listener. Unchecking
        // therefore always passes through the branch that saves false.
        switchFingerprint.setOnCheckedChangeListener { _, isChecked ->
            val user = appUserInfo
            // With no user info, logout is launched. An enable attempt stops here, but a disable
            // still falls through to clear the stored flag.
            if (null == user) {
                launchLogoutEvent()
                if (isChecked) return@setOnCheckedChangeListener
            }
            if (isChecked) {
                // True only means the password dialog was shown. The flag stays unsaved until a
                // fingerprint scan succeeds in showValidateFingerprintDialog.
                if (showGetPassDialog()) {
                    txtSwitchFingerprint.text = resources.getString(
                        net.cyritro.us.R.string.SETTINGS_TOUCH_ITEM_ACTIVATE
                    )
                } else {
                    txtSwitchFingerprint.text =
                        resources.getString(net.cyritro.us.R.string.FINGERPRINT_NOT_ENROLLED)
                    switchFingerprint.isChecked = false
                    AppCrueCryptedPrefs.getInstance().saveFingerprintEnrolled(false)
                }
            } else {
                AppCrueCryptedPrefs.getInstance().saveFingerprintEnrolled(false)
                txtSwitchFingerprint.text =
                    resources.getString(net.cyritro.us.R.string.SETTINGS_TOUCH_ITEM_DEACTIVATE)
            }
        }
    }

    /**
     * Loader and password dialog are created once per activity. The same dialog instance is reused
     * on each enable attempt, and its listener is replaced every time.
     */
    private fun setUpViews() {
        //Set loader
        mLoader = Loader(this)
        //Create password dialog
        passFingerprintDialog = PasswordFingerprintDialog()
        //Set up items background
        setUpItemsBackground()
    }

    /**
     * The toolbar back button and the home option in onOptionsItemSelected both go through
     * onBackPressedDispatcher.
     */
    private fun setupFingerprintToolbar() {
        tbSettingsFingerprint.findViewById<AppCompatTextView>(R.id.tvCustomToolbarTitle)
            .text = resources.getString(net.cyritro.us.R.string.SETTINGS_FINGERPRINT)
        tbSettingsFingerprint.findViewById<FrameLayout>(R.id.flCustomToolbarBack)
            .setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    onBackPressedDispatcher.onBackPressed()
                }
            })
    }

    /**
     * Returns true only when the manager exists and checkFingerPrintAvailable accepts the current
     * app config. Any exception is logged to Crashlytics and reported as false, so the switch is
     * turned back off.
     */
    private fun showGetPassDialog(): Boolean {
        //Check fp config
        try {
            if (mFPManager != null) {
                if (mFPManager!!.checkFingerPrintAvailable(
                        this,
                        AppInfoDataModel.getInstance().appConfig
                    )
                ) {
                    passFingerprintDialog.setListener(object :
                        PasswordFingerprintDialog.PasswordDialogListener {
                        // Unchecking reruns the switch listener, which saves the enrolled flag as
                        // false.
                        override fun onPasswordCancelled() {
                            switchFingerprint.isChecked = false
                            passFingerprintDialog.dismissAllowingStateLoss()
                        }

                        override fun onPasswordResultFailed(errorId: Int?) {
                            AppLog.e(TAG, "onPasswordResultFailed: Code->$errorId")
                            NavigationManager.showCustomToast(
                                this@SettingsFingerprintActivity,
                                getString(net.cyritro.us.R.string.FINGERPRINT_PASSWORD_ERROR),
                                Toast.LENGTH_LONG
                            )
                            switchFingerprint.isChecked = false
                            passFingerprintDialog.dismissAllowingStateLoss()
                        }

                        // The password is kept only for the validation flow, where it is encrypted
                        // once a fingerprint is accepted.
                        override fun onPasswordResultOk(password: String?) {
                            AppLog.d(TAG, "onPasswordResultOk: Password is valid!")
                            //Validate fingerprint (enroll)
                            showValidateFingerprintDialog(password)
                            passFingerprintDialog.dismissAllowingStateLoss()
                        }
                    })

                    passFingerprintDialog.showAllowingStateLoss(
                        supportFragmentManager,
                        "PwdFingerprintDialog"
                    )
                    return true
                }
            }
        } catch (ex: Exception) {
            AppCrueFirebaseCrashlyticsLogger.getInstance()
                .logException("SettingsFingerprintActivity", ex.message)
        }
        return false
    }

    /**
     * The order matters. Views must be mapped before the toolbar, backgrounds and switch touch the
     * lateinit fields, and the manager is created right before the switch is bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Map xml
        mapAppStyleViews()
        //Set up toolbar
        setupFingerprintToolbar()
        //Setup views
        setUpViews()
        //init FP Manager
        initFingerprintManager()
        //Set up analytcis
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
     * Releases the fingerprint sensor while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (mFPManager != null) {
            mFPManager!!.stopAuthentication()
        }
    }

    /**
     * The isInitialized check avoids touching the lateinit dialog before any enable attempt.
     * Authentication restarts only if that dialog is still added, and is stopped otherwise.
     */
    override fun onResume() {
        super.onResume()
        if (::mValidateFingerprintDialog.isInitialized && mValidateFingerprintDialog.isAdded) {
            mFPManager?.startAuthenticationForEncoding()
        } else {
            checkAuthentication()
        }
    }

    fun setupAnalytics() {
        logAnalytics(bundleOf("screen_name" to "editFingerprint"), "openScreen")
    }

    override fun showLoader(show: Boolean) {
        if (show) mLoader.show() else mLoader.cancel()
    }

    /**
     * Creates a new dialog each call and overwrites the field, so onResume and the callbacks
     * always refer to the latest dialog.
     */
    fun showValidateFingerprintDialog(password: String?) {

        //Build dialog
        mValidateFingerprintDialog = ValidateFingerprintDialog()
        mValidateFingerprintDialog.setCallbacks(object :
            ValidateFingerprintDialog.ValidateFingerprintDialogListener {
            // After stopping and unchecking, the manager is rebuilt. That also re-reads the stored
            // flag, which is false by now, and re-attaches the switch listener.
            override fun onCancel() {
                if (mFPManager != null) mFPManager!!.stopAuthentication()
                switchFingerprint.isChecked = false
                mValidateFingerprintDialog.dismissAllowingStateLoss()
                initFingerprintManager()
            }

            // Only dismisses the dialog, because the flag and the encrypted password were already
            // stored in onSucceded.
            override fun onSuccess() {
                mValidateFingerprintDialog.dismissAllowingStateLoss()
            }

            override fun onError() {}
        })

        //Show dialog
        if (null != mFPManager) {
            // The result listener is registered before authentication is started below. With a
            // null manager, neither dialog nor authentication starts.
            mFPManager!!.setAuthenticationForEncResultListener(object :
                FingerPrintEncryptionManager.AuthenticationResultListener {
                // On an accepted fingerprint, the password is encrypted through the manager, the
                // enrolled flag becomes true and the dialog switches to its success state.
                override fun onSucceded(result: FingerprintManager.AuthenticationResult) {
                    mFPManager?.encryptMessage(password)
                    AppCrueCryptedPrefs.getInstance().saveFingerprintEnrolled(true)
                    mValidateFingerprintDialog.goSuccess()
                }

                // A hard error shows its first message, if one was given. It then unchecks the
                // switch, which clears the flag, and closes the dialog.
                override fun onError(errId: Int, vararg errors: String) {
                    if (errors.isNotEmpty()) NavigationManager.showCustomToast(
                        this@SettingsFingerprintActivity,
                        errors[0],
                        Toast.LENGTH_LONG
                    )
                    switchFingerprint.isChecked = false
                    mValidateFingerprintDialog.dismissAllowingStateLoss()
                }

                // A rejected fingerprint only puts the dialog into its error state. The dialog
                // stays open and authentication is not stopped here, so the switch keeps its
                // checked state.
                override fun onFailed(errId: Int, errStr: String) {
                    mValidateFingerprintDialog.goError()
                }
            })
            // When authentication is not possible, the dialog is never shown. isAdded then stays
            // false, so onResume will not restart authentication for it.
            if (mFPManager!!.checkAuthenticationPossible(applicationContext)) {
                mValidateFingerprintDialog.showAllowingStateLoss(
                    supportFragmentManager,
                    "ValidateFingerprintAuthenticationFragment"
                )
                mFPManager?.startAuthenticationForEncoding()
            } else {
                NavigationManager.showCustomToast(
                    this@SettingsFingerprintActivity,
                    "Fingerprints changed, retry",
                    Toast.LENGTH_LONG
                )
                mFPManager?.stopAuthentication()
                switchFingerprint.isChecked = false
            }
        }
    }

    companion object {
        /**
         * Log tag passed to AppLog in the password callbacks.
         */
        const val TAG = "EditFingerprintActivity"
    }
}
