/*
 * Shows the user's profile screen. onCreate picks a layout by app style and binds its views. It
 * logs an openScreen event only when the launching intent has extras, then fills the toolbar,
 * header and logout button. The header takes avatar, full name and role from the cached user info.
 * The logout button opens a LOGOUT alert whose LogoutAlertListener later calls back into
 * showLoader, logAnalytics and launchLogoutEvent, so those must stay reachable from that class.
 */
package net.cyritro.features.profile.fragments.profile.mvvm.view.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondaryIcon
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.logs.AppLog

class ProfileActivity : BaseActivity() {

    private lateinit var tbProfile: LinearLayout
    private lateinit var imgProfile: AppCompatImageView
    private lateinit var txtProfileName: AppCompatTextView
    private lateinit var txtProfileRol: AppCompatTextView
    private var mAppStyle: Int? = null
    private lateinit var btnProfileCloseSession: CustomButtonSecondaryIcon

    private fun mapAppStyleViews() {
        mAppStyle = AppCrueApplication.getAppInstance().appStyle
        // Any style other than STYLE_1, including a null style, gets the style-2 layout.
        if (mAppStyle == null || mAppStyle != Configuration.AppStyles.STYLE_1.value
        ) {
            setContentView(R.layout.appstyle2_profile_activity)
        } else {
            setContentView(R.layout.appstyle1_profile_activity)
        }

        // Both layouts must define these ids. Binding happens right after setContentView, so the
        // lateinit views are set before setViews touches them.
        tbProfile = findViewById(R.id.tbCustomProfile)
        imgProfile = findViewById(R.id.imgProfile)
        txtProfileName = findViewById(R.id.txtProfileName)
        txtProfileRol = findViewById(R.id.txtProfileRol)
        btnProfileCloseSession = findViewById(R.id.btnProfileCloseSession)
    }

    private fun setHeader() {
        // Any exception while reading user info or filling the views is logged and swallowed. The
        // header then keeps whatever the layout shows by default.
        try {
            val userInfo = UserInfoDataModel.getInstance().getUserInfo()
            // With no cached user, the avatar, name and role views are left untouched.
            if (userInfo != null) {
                //Load user picture
                BitmapsUtils.GlideLoadImage(
                    applicationContext,
                    userInfo.avatar,
                    R.drawable.appcruecommon_ic_user,
                    imgProfile,
                    null, null, true, true, null, true
                )
                //Load user and last name
                txtProfileName.text = String.format(
                    "%s %s",
                    if (userInfo.firstName != null) userInfo.firstName else "",
                    if (userInfo.lastName != null) userInfo.lastName else ""
                )
                //Load user rol name
                txtProfileRol.text = userInfo.roleName
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "setHeader: " + e.message)
        }
    }

    private fun setUpProfileCloseSessionClick() {
        btnProfileCloseSession.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                showLogoutAlert()
            }
        })
    }

    /**
     * All three steps rely on the views that mapAppStyleViews bound, so this must run after it.
     */
    private fun setViews() {
        setupProfileToolbar()
        setHeader()
        setUpProfileCloseSessionClick()
    }

    private fun setupProfileToolbar() {
        //Se carga el titulo de la Toolbar y el clic de volver
        val textTitleToolbar =
            tbProfile.findViewById<AppCompatTextView>(R.id.tvCustomToolbarTitle)
        textTitleToolbar.text =
            resources.getString(net.cyritro.us.R.string.MY_PROFILE_TITLE)

        val flCustomToolbarBack =
            tbProfile.findViewById<FrameLayout>(R.id.flCustomToolbarBack)
        flCustomToolbarBack.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // Going through the back dispatcher lets any registered back callbacks run before
                // the default back handling.
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    override fun logAnalytics(bundle: Bundle, vararg params: String) {
        val scrName = "screen_name"
        // With no event name given, screen_name is set to "profile" and the event is logged as
        // openScreen; otherwise the caller's bundle and event name are used.
        if (params.isEmpty()) {
            bundle.putString(scrName, "profile")
        }
        val baseAnalytics: BaseAnalytics? =
            BaseAnalytics.getInstance(this)
        if (baseAnalytics != null) {
            // Example: onCreate with extras logs openScreen with screen_name profile.
            // CallbackRunnable logs clickButton with screen_name editProfile.
            baseAnalytics.logEvent(if (params.isEmpty()) "openScreen" else params[0], bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapAppStyleViews()
        // An intent without extras logs no openScreen event at all.
        intent.extras ?.let {
            logAnalytics(it)
        }
        setViews()
    }

    @SuppressLint("CommitTransaction")
    fun showLogoutAlert() {
        // Each safe-call step may yield null. In that case no alert is built and the tap does
        // nothing.
        val logoutAlert = AlertManager.getInstance(this)?.getCustomAlert(
            AlertManager.AlertType.LOGOUT,
            LogoutAlertListener(this)
        )?.create()?.build()

        if(logoutAlert != null){
            logoutAlert.showAllowingStateLoss(
                supportFragmentManager.beginTransaction(),
                AppCrueAlert.TAG
            )
        }
    }

    companion object {
        const val TAG = "ProfileActivity"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }
}
