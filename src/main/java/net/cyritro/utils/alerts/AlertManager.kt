/*
 * Builds alert settings for one AppCrueAlert at a time and keeps them in the mutable fields of a
 * single shared AlertManager. getInstance stores the Context used for string lookups.
 * getCustomAlert loads defaults and per-type values into those fields and returns an
 * AlertProperties, whose setters overwrite the same fields. create() then returns a Builder, and
 * its build() reads every field into a new AppCrueAlert. Because each step uses the same fields,
 * call getInstance first, then run getCustomAlert, the setters and build for one alert before
 * starting another.
 */
package net.cyritro.utils.alerts

import util.MessageFormatter
import android.content.Context
import java.util.Locale
import net.cyritro.R
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.network.responses.AppInfoResponse
import net.cyritro.utils.logs.AppLog

class AlertManager {

    /**
     * Colour and style resource ids. getCustomAlert resets them on every call, and no type branch
     * changes them.
     */
    private var mColorButtons: Int? = null
    private var mTextColor: Int? = null

    private var mTitleStyle: Int? = null
    private var mDescStyle: Int? = null
    private var mButtonStyle: Int? = null
    private var mIconResourceId: Int? = null

    /**
     * Text fields. Each lookup goes through mContext?, so all of them stay null when no context
     * has been set.
     */
    private var mTitleText: String? = null
    private var mDescText: String? = null
    private var mButtonOkText: String? = null
    private var mButtonCancelText: String? = null
    private var mButtonCustomText: String? = null

    private var mCallback: AppCrueAlert.AppCrueAlertListener? = null

    /**
     * Set only by getInstance and never cleared, so it holds the context passed by the most recent
     * getInstance call.
     */
    private var mContext: Context? = null

    /**
     * Resets callback, colours, styles, icon and the three button texts to defaults, then lets the
     * branch for the given type override them. Title and description have no default, so each
     * named branch sets them itself.
     */
    fun getCustomAlert(type: AlertType?, callback: AppCrueAlert.AppCrueAlertListener?): AlertProperties {
        mCallback = callback
        mColorButtons = R.color.appCrueColorTertiary
        mTextColor = net.cyritro.us.R.color.appCrueTextColorPrimary
        mTitleStyle = net.cyritro.us.R.style.AppCrueStyleDisplayRegular
        mDescStyle = net.cyritro.us.R.style.AppCrueStyleBodyRegular
        mButtonStyle = net.cyritro.us.R.style.AppCrueStyleButtons
        mIconResourceId = R.drawable.appcruecommon_ic_alert_info
        // Default labels are accept, cancel and not-now. Branches null out the buttons their alert
        // does not use. For example, ERROR keeps only the OK text, and WARNING keeps none.
        mButtonOkText = mContext?.getString(net.cyritro.us.R.string.BTN_ACCEPT)
        mButtonCancelText = mContext?.getString(net.cyritro.us.R.string.BTN_CANCEL)
        mButtonCustomText = mContext?.getString(net.cyritro.us.R.string.BTN_NOT_NOW)

        // A null type falls to the else branch, which only logs a warning. Title and description
        // then keep whatever the previous call or a setter left in the fields.
        when (type) {
            AlertType.INFO -> {
                mTitleText = null
                mDescText = null
                mButtonCancelText = null
                mButtonCustomText = null
            }
            AlertType.ERROR -> {
                mTitleText = null
                mDescText = null
                mIconResourceId = R.drawable.appcruecommon_ic_alert_error
                mButtonCancelText = null
                mButtonCustomText = null
            }
            AlertType.WARNING -> {
                mIconResourceId = R.drawable.appcruecommon_ic_alert_warning
                mTitleText = null
                mDescText = null
                mButtonCustomText = null
                mButtonCancelText = null
                mButtonOkText = null
            }
            AlertType.RATE -> {
                mIconResourceId = R.drawable.appcruecommon_ic_alert_review
                mTitleText =
                    MessageFormatter.withSuffix(mContext?.getString(net.cyritro.us.R.string.ALERT_RATE_TITLE_PREFIX), " us?")
                mDescText = mContext?.getString(net.cyritro.us.R.string.ALERT_RATE_DESC)
                mButtonOkText = mContext?.getString(net.cyritro.us.R.string.ALERT_RATE_BTN_RATE)
                mButtonCancelText = mContext?.getString(net.cyritro.us.R.string.BTN_CLOSE)
                mButtonCustomText = mContext?.getString(net.cyritro.us.R.string.BTN_NOT_NOW)
            }
            AlertType.ROOT -> {
                mIconResourceId = R.drawable.appcruecommon_ic_alert_rooted
                mTitleText = mContext?.getString(net.cyritro.us.R.string.LABEL_TITLE_DEVICE_ROOTED)
                mDescText = mContext?.getString(net.cyritro.us.R.string.LABEL_TEXT_DEVICE_ROOTED)
                mButtonCancelText = mContext?.getString(net.cyritro.us.R.string.BTN_CLOSE)
                mButtonOkText = null
                mButtonCustomText = null
            }
            AlertType.LOGOUT -> {
                mIconResourceId = R.drawable.appcruecommon_ic_alert_logout
                mTitleText = mContext?.getString(net.cyritro.us.R.string.SETTINGS_LOGOUT)
                // trimIndent strips the shared indentation and the leading and trailing blank
                // lines, leaving two strings separated by one empty line. With a null context,
                // each template inserts the text "null" instead of leaving the field null.
                mDescText =
                    """
                    ${mContext?.getString(net.cyritro.us.R.string.SETTINGS_LOGOUT_ALERT)}
                    
                    ${mContext?.getString(net.cyritro.us.R.string.SETTINGS_LOGOUT_ALERT_DESC)}
                    """.trimIndent()
                mButtonCustomText = null
            }
            AlertType.PERMISSION -> {
                mIconResourceId = R.drawable.appcruecommon_ic_alert_lock
                mTitleText = null
                mDescText = mContext?.getString(net.cyritro.us.R.string.LABEL_REQUEST_READ_STORAGE)
                mButtonCancelText = null
                mButtonCustomText = null
                mButtonOkText = null
            }
            // The only button text left is the custom one, which uses the update label instead of
            // not-now.
            AlertType.PLAYSTORE -> {
                mTitleText = null
                mDescText = null
                mIconResourceId = R.drawable.appcruecommon_ic_alert_error
                mButtonCancelText = null
                mButtonCustomText = mContext?.getString(net.cyritro.us.R.string.BTN_UPDATE)
                mButtonOkText = null
            }
            AlertType.DASHBOARD -> {
                mTitleText = mContext?.getString(net.cyritro.us.R.string.DASHBOARD_ALERT_TITLE)
                mDescText = mContext?.getString(net.cyritro.us.R.string.DASHBOARD_ALERT_DESCRIPTION)
                mButtonCancelText = null
                mButtonCustomText = null
            }
            AlertType.LOGIN -> {
                mTitleText = null
                mDescText = null
                mButtonCancelText = null
                mButtonCustomText = null
            }
            // The title is nulled and the custom button dropped, so only the default OK and Cancel
            // labels remain.
            AlertType.LANGUAGES -> {
                mTitleText = null
                mDescText = mContext?.getString(net.cyritro.us.R.string.SETTINGS_LANGUAGE_ALERT)
                mButtonCustomText = null
            }

            else -> AppLog.w(TAG, "AlertType not configured")
        }
        // The returned object holds no state of its own; its setters write to this manager's
        // fields.
        return AlertProperties()
    }

    enum class AlertType {
        LOGOUT,
        RATE,
        PERMISSION,
        INFO,
        ERROR,
        PLAYSTORE,
        WARNING,
        ROOT,
        DASHBOARD,
        LOGIN,
        LANGUAGES
    }

    /**
     * Chained setters applied after getCustomAlert to override the type's texts. Each returns the
     * same AlertProperties so calls can be chained before create().
     */
    inner class AlertProperties {
        fun setTitleText(pTitleText: String?): AlertProperties {
            mTitleText = pTitleText
            return this
        }

        fun setDescText(pDescText: String?): AlertProperties {
            mDescText = pDescText
            return this
        }

        fun setButtonOkText(pButtonOkText: String?): AlertProperties {
            mButtonOkText = pButtonOkText
            return this
        }

        fun setButtonCancelText(pButtonCancelText: String?): AlertProperties {
            mButtonCancelText = pButtonCancelText
            return this
        }

        fun setButtonCustomText(pButtonCustomText: String?): AlertProperties {
            mButtonCustomText = pButtonCustomText
            return this
        }

        fun create(): Builder {
            return Builder()
        }
    }

    /**
     * Fields are read when build() runs, not when create() runs. Any change to the manager between
     * the two is therefore included in the alert.
     */
    inner class Builder {
        fun build(): AppCrueAlert {
            return AppCrueAlert(
                mColorButtons,
                mTextColor,
                mTitleStyle,
                mDescStyle,
                mButtonStyle,
                mIconResourceId,
                mTitleText,
                mDescText,
                mButtonOkText,
                mButtonCancelText,
                mButtonCustomText,
                mCallback
            )
        }
    }

    /**
     * Holds the single shared instance and the log tag used by getCustomAlert's warning.
     */
    companion object {
        // PROPERTIES
        private var mInstance: AlertManager? = null
        private var TAG = "AlertManager"

        /**
         * Gets singleton AlertManager instance with the specified context.
         * @param ctx context of the application
         * @return The singleton AlertManger instance.
         */
        fun getInstance(ctx: Context?): AlertManager? {
            // The instance is created lazily on first call, with no locking around the check.
            if (mInstance == null) {
                mInstance =
                    AlertManager()
            }
            if (mInstance != null) {
                // Each call replaces the stored context, so later string lookups use the context
                // passed by the latest caller.
                mInstance!!.mContext = ctx
            }
            return mInstance
        }

        /**
         * Returns true when the alert's type description, uppercased with the root locale,
         * equals an AlertType name. A null description always gives false.
         */
        fun isValidType(appInfoResponse: AppInfoResponse): Boolean {
            for (type in AlertType.values()) {
                // For example, "Rate" uppercases to "RATE" and matches, while "rates" matches no
                // constant and the loop ends returning false.
                if (type.name == appInfoResponse.alert.alertTypeDesc?.uppercase(Locale.ROOT)) {
                    return true
                }
            }
            return false
        }
    }
}
