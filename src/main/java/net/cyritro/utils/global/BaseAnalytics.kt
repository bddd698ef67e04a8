/*
 * Wraps Firebase Analytics in one shared instance. getInstance rebinds its Firebase handle on
 * every call. logEvent then adds defaults to the parameter bundle, trims it and sends it, while
 * setUserProperty forwards a property. Both paths write a debug trace built from a frame of the
 * current thread's stack.
 */
package net.cyritro.utils.global

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import net.cyritro.AppCrueApplication
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

open class BaseAnalytics {
    /**
     * Replaced on every getInstance call; while it is null, logEvent returns at once and
     * setUserProperty only logs.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var isLoggingEnabled = true
    private var isFirebaseLogEnabled = true

    companion object {
        const val TAG: String = "BaseAnalytics"

        private var mInstance: BaseAnalytics? = null

        /**
         * Read on each access: "public" while no stored token exists, "private" once one does.
         */
        val scope: String
            get() = if (StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().lastStoredToken)) "public"
            else "private"

        val environment: String
            get() = "pro"

        /**
         * Computed once when the companion is first used, so later locale changes do not show up
         * here.
         */
        val language: String =
            LocaleHelper.getInstance(AppCrueApplication.appInstance.applicationContext).language

        fun getInstance(context: Context?): BaseAnalytics? {
            if (mInstance == null) mInstance = BaseAnalytics()
            // A null context clears the handle, so logEvent sends nothing until a non-null context
            // is passed again.
            mInstance?.mFirebaseAnalytics = if (context != null) FirebaseAnalytics.getInstance(context) else null
            return mInstance
        }
    }

    private fun checkLoggingEnabled(event: String, data: Bundle?) {
        if (isLoggingEnabled) {
            // Reads a fixed stack depth so the trace names a caller further up the chain; calling
            // this helper from a different depth changes which frame is reported.
            val stack = Thread.currentThread().stackTrace[4]
            val trace = "-> " + stack.methodName + " (" + stack.fileName + ":" + stack.lineNumber + "): " + "<" + event + ">, data: " + (data?.toString() ?: "No data")
            AppLog.d(TAG, trace)
        }
    }

    private fun fillScreenViewDefaultParams(event: String, parameters: Bundle) {
        if (event == "screen_view") {
            parameters.putString("event_language", language)
            parameters.putString("environment", environment)
            parameters.putString("scope", scope)
        }
    }

    /**
     * Util to track events.
     * Values of 100 or more characters are cut to their first 100 characters.
     * @param event The event
     * @param data Bundles.
     */
    fun logEvent(event: String?, data: Bundle?) {
        if (mFirebaseAnalytics == null) return
        if (isFirebaseLogEnabled) {
            // When data is non-null this is the same bundle, so the added defaults and trimmed
            // values are written into the caller's bundle.
            val bundleToLog: Bundle = data ?: Bundle()
            event?.let { fillScreenViewDefaultParams(it, bundleToLog); checkLoggingEnabled(it, data) }
            // Any value whose string form is 100 characters or more is replaced by its first 100
            // characters. For example, a 150-character URL keeps characters 0 to 99, and
            // non-string values are stored back as strings.
            for (key in bundleToLog.keySet()) if (bundleToLog[key] != null && bundleToLog[key].toString().length >= 100) {
                val value = bundleToLog[key].toString()
                bundleToLog.remove(key)
                bundleToLog.putString(key, value.substring(0, 100))
            }
            // A null event skips the send, though the bundle has already been trimmed.
            event?.let { mFirebaseAnalytics?.logEvent(it, bundleToLog) }
        }
    }

    /**
     * Sets a user property on Firebase Analytics.
     * @param prop The property.
     * @param value The value of the property.
     */
    fun setUserProperty(prop: String, value: String?): BaseAnalytics {
        val stack = Thread.currentThread().stackTrace[3]
        val trace = "-> " + stack.methodName + " (" + stack.fileName + ":" + stack.lineNumber + "): " + "<" + prop + ">, data: " + (value ?: "No data")
        AppLog.d(TAG, trace)
        mFirebaseAnalytics?.setUserProperty(prop, value)
        return this
    }
}
