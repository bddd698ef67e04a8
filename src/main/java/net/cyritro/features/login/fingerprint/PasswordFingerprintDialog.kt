/*
 * Shows a bottom-anchored password prompt and re-checks that password by running a login for the
 * username last stored in encrypted prefs. Accepting copies the trimmed field into mPassword.
 * checkCredentials then shows the loader and waits for the Firebase messaging token before calling
 * doLogin. doLogin reports success, failure or cancellation through PasswordDialogListener. An API
 * error instead keeps the dialog open with an error border and message. setListener must run
 * before any button press or login result, because every outcome goes through the lateinit
 * mListener.
 */
package net.cyritro.features.login.fingerprint

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.messaging.FirebaseMessaging
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.FingerprintPassRecheckBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.features.login.LoginConfigurator
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiaconnect.LoginApiError
import net.cyritro.libuniversiaconnect.LoginParameters
import net.cyritro.libuniversiaconnect.ServicesCallbacks
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.pushes.twinpush.TwinPushUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.views.Loader

class PasswordFingerprintDialog : BaseDialogFragment() {
    private lateinit var mBinding: FingerprintPassRecheckBinding
    private var mAppStyle: Int? = null
    /**
     * Holds the password last read by the accept button; doLogin reads it later from the
     * asynchronous callbacks.
     */
    private var mPassword: String? = null
    /**
     * Set only by setListener; any click or login result before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListener: PasswordDialogListener
    private lateinit var mLoader: Loader

    /**
     * One handler routes three views by id: cancel and the close icon both report cancellation,
     * and accept starts the credential check.
     */
    private val mSafeClickListener: OnSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.btnPasswordCancel -> {
                    mListener.onPasswordCancelled()
                }
                R.id.btnPasswordAccept -> {
                    if (mBinding.txtInputEdPass.text != null) {
                        mBinding.txtInputEdPass.text?.let {
                            // The trim drops leading and trailing characters up to the space code,
                            // so "  abc\n" becomes "abc" and a field of only spaces becomes empty.
                            mPassword = it.toString().trim { it <= ' ' }
                        }
                    }
                    // An empty or null password sends no request and gives no feedback.
                    if (!mPassword.isNullOrEmpty()) {
                        checkCredentials()
                    }
                }

                R.id.ivFingerClose -> {
                    mListener.onPasswordCancelled()
                }
            }
        }
    }

    /**
     * Attached to the text field's end icon, so tapping it empties the field and hides the icon.
     */
    private val mClickListener: View.OnClickListener = View.OnClickListener {
        clearPass()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLoader = Loader(activity)
        // With cancelation off, back press and outside touches do not dismiss the dialog, so the
        // buttons and the listener decide when it closes.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        // The title feature has to be requested before the view content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fingerprint_pass_recheck, container, false)
        setUpViews()
        setUpClicks()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears any password typed earlier each time the dialog comes back to the foreground.
        mBinding.txtInputEdPass.text?.clear()
    }
    private fun setUpClicks() {
        mBinding.btnPasswordAccept.setOnCustomClickListener(mSafeClickListener)
        mBinding.btnPasswordCancel.setOnCustomClickListener(mSafeClickListener)
        mBinding.ivFingerClose.setOnClickListener(mSafeClickListener)
    }

    private fun setUpViews() {
        dialog?.setContentView(R.layout.fingerprint_login)
        // The window is pinned to the bottom, uses DialogTheme animations, has a transparent
        // background and takes the full screen width.
        if (dialog?.window != null) {
            val wlp = dialog?.window?.attributes!!
            wlp.gravity = Gravity.BOTTOM
            wlp.windowAnimations = R.style.DialogTheme
            dialog?.window?.attributes = wlp
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        mAppStyle = AppCrueApplication.getAppInstance().appStyle
        val styleRef = Configuration.AppStyles.STYLE_1.value
        // Any style other than STYLE_1, null included, gets the appstyle2 icon set.
        if (mAppStyle == null || mAppStyle != styleRef) {
            mBinding.ivFinger.setImageResource(R.drawable.appstyle2_ic_finger_reassoc)
            mBinding.ivAlert.setImageResource(R.drawable.appstyle2_ic_alert)
            mBinding.containerPass.endIconDrawable =
                ResourcesCompat.getDrawable(resources, R.drawable.appstyle2_ic_clear_pass, activity?.theme)
        } else {
            mBinding.ivFinger.setImageResource(R.drawable.appstyle1_ic_finger_reassoc)
            mBinding.ivAlert.setImageResource(R.drawable.appstyle1_ic_alert)
            mBinding.containerPass.endIconDrawable =
                ResourcesCompat.getDrawable(resources, R.drawable.appstyle1_ic_clear_pass, activity?.theme)
        }
        mBinding.txtInputEdPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Typing hides the error border and message that onApiError shows, and the accept
            // button is enabled only while the field is non-empty.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.viewErrPwdBorder.visibility = View.GONE
                mBinding.llUserNotRegisteredMsg.visibility = View.GONE
                val text = mBinding.txtInputEdPass.text
                if (text != null) {
                    mBinding.btnPasswordAccept.setButtonEnabled(text.isNotEmpty())
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        mBinding.txtInputEdPass.text?.clear()
        // The clear icon starts hidden; clearPass hides it again after emptying the field.
        mBinding.containerPass.endIconDrawable?.setVisible(false, false)
        mBinding.containerPass.setEndIconOnClickListener(mClickListener)
    }

    fun setListener(listener: PasswordDialogListener) {
        mListener = listener
    }


    private fun checkCredentials() {
        showLoader(true)

        // The token request is asynchronous, so the loader stays up until a doLogin callback hides
        // it; the failure listener only logs.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                var twinPushID: String? = null
                var firebaseID: String? = null

                // Only one push ID is sent: the TwinPush device id when TwinPush is active,
                // otherwise the Firebase token, and the other stays null.
                if (AppInfoDataModel.getInstance().getAppConfig()
                        .getThirdPartyServices()
                        .isTwinpushActive()
                ) {
                    twinPushID = TwinPushUtils.getInstance(requireContext()).getTwinPushSDK().getDeviceId()
                } else {
                    firebaseID = task.getResult()
                }

                doLogin(twinPushID, firebaseID)
            }.addOnFailureListener { e ->
                AppLog.e(TAG, "doLogin: " + e.message)
            }


    }

    private fun clearPass() {
        mBinding.txtInputEdPass.text?.clear()
        mBinding.containerPass.endIconDrawable?.setVisible(false, true)
    }

    /**
     * The login needs the API component, a password and a saved username; each missing piece ends
     * the check on its own path.
     */
    private fun doLogin(twinPushID: String?, mFirebaseID: String?) {
        val commsInstance = AppCrueApplication.getAppInstance().api
        if (commsInstance != null) {
            val username = AppCrueCryptedPrefs.getInstance().lastUsername
            if (mPassword != null
                && !StringUtils.isEmptyOrNull(username)
            ) {
                // The stored username is trimmed like the password; the fourth constructor
                // argument is always null here.
                val parameters = LoginParameters(username.trim { it <= ' ' }, mPassword, twinPushID, null, mFirebaseID)
                LoginConfigurator.doLogin(parameters, object : ServicesCallbacks.Login {
                    override fun onSuccess(token: String) {
                        showLoader(false)
                        val password = mPassword
                        // Success hands the typed password, not the returned token, to the
                        // listener.
                        mListener.onPasswordResultOk(password)
                    }

                    override fun onFailed(msg: String, code: Int) {
                        showLoader(false)
                        mListener.onPasswordResultFailed(code)
                    }

                    // An API error keeps the dialog open and shows the error views, so the user
                    // can retype without reopening it.
                    override fun onApiError(loginApiError: LoginApiError) {
                        showLoader(false)
                        mBinding.viewErrPwdBorder.visibility = View.VISIBLE
                        mBinding.llUserNotRegisteredMsg.visibility = View.VISIBLE
                    }
                })
            } else {
                showLoader(false)
                // A missing password or username is reported with code -1.
                mListener.onPasswordResultFailed(-1)
            }
        } else {
            // Without the API component the loader is hidden but the listener is not told, so the
            // dialog stays open.
            AppLog.e(TAG, "doLogin: Comms component instance is null!!!")
            showLoader(false)
        }
    }

    /**
     * true shows the shared Loader and false cancels it; the login paths call it with false before
     * telling the listener.
     */
    fun showLoader(status: Boolean) {
        if (status) {
            mLoader.show()
        } else {
            mLoader.cancel()
        }
    }

    /**
     * Implemented by the host and passed in through setListener. onPasswordResultFailed receives
     * the service's code, or -1 when the password or username is missing.
     */
    interface PasswordDialogListener {
        fun onPasswordCancelled()
        fun onPasswordResultFailed(code: Int?)
        fun onPasswordResultOk(password: String?)
    }

    companion object {
        /**
         * Log tag for the token and API errors.
         */
        const val TAG = "PwdFingerprintDialog"
    }
}
