/*
 * Builds the key-value bundles that the login screens pass to the analytics logger for screen
 * views, clicks, help taps and errors. The fixed bundles are getters, so each read returns a new
 * Bundle the caller may change freely. The functions fill bundles from their arguments.
 */
package net.cyritro.features.login.analytics

import android.os.Bundle
import android.util.Patterns
import androidx.core.os.bundleOf
import java.util.regex.Pattern
import net.cyritro.utils.global.BaseAnalytics

class AnalyticsLogin : BaseAnalytics() {


    companion object {

        val paramsResetUser: Bundle
            get() = bundleOf(
                "action" to "user change"
            )

        val paramsScreenView: Bundle
            get() = bundleOf(
                "screen_name" to "/login",
                "screen_class" to "login"
            )

        val paramsScreenViewValidate: Bundle
            get() = bundleOf(
                "screen_name" to "/biometriclogin",
                "screen_class" to "biometric"
            )

        val paramsScreenViewLoginHelp: Bundle
            get() = bundleOf(
                "screen_name" to "/loginhelp",
                "screen_class" to "help"
            )

        val paramsFingerprint: Bundle
            get() = bundleOf(
                "action" to "touch id"
            )

        val loginClick: Bundle
            get() = bundleOf(
                "link_text" to "access",
                "method" to "login"
            )

        val paramsScreenViewLoginFinger: Bundle
            get() = bundleOf(
                "screen_name" to "/login",
                "screen_class" to "touch id login"
            )


        val paramsLoginHelp: Bundle
            get() = bundleOf(
                "action" to "login help"
            )

        val paramsCancelLoginFinger: Bundle
            get() = bundleOf(
                "action" to "cancel"
            )


        val paramsCloseValidate: Bundle
            get() = bundleOf(
                "action" to "close"
            )

        val paramsBack: Bundle
            get() = bundleOf(
                "action" to "back"
            )

        fun getParamsLoginHelpItemClick(itemPattern: Pattern): Bundle {
            val bundle = Bundle()
            bundle.putString("link_text", "login help")
            // Patterns are compared with ==, which for Pattern means the same instance. Only the
            // exact Patterns.EMAIL_ADDRESS gives "email" and Patterns.WEB_URL gives "web". Any
            // other pattern, including Patterns.PHONE or a separately compiled copy of the email
            // regex, gives "telephone".
            val link_url = if (itemPattern == Patterns.EMAIL_ADDRESS) "email" else if (itemPattern == Patterns.WEB_URL) "web" else "telephone"
            bundle.putString("link_url", link_url)
            return bundle
        }

        fun getParamsLoginSuccess(method: String): Bundle {
            val bundle = Bundle()
            // The method string is stored as given, with no check for an empty value.
            bundle.putString("method", method)
            return bundle
        }

        fun getParamsLoginError(errorMsg: String): Bundle {
            val bundle = Bundle()
            // The error field is always "login ko" and the form id and name are both "login"; only
            // the message changes between calls.
            bundle.putString("error_field", "login ko")
            bundle.putString("error_message", errorMsg)
            bundle.putString("form_id", "login")
            bundle.putString("form_name", "login")
            return bundle
        }

    }
}
