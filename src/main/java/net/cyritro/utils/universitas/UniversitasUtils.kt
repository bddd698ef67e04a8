/*
 * Builds the Bundle used to open Universitas. It starts from optional extra arguments in a JSON
 * object, then adds the caller's JWE token, sign-in values from the universitas service config,
 * the uppercase language, the dark mode state, the push device id and theme colours as six-digit
 * hex strings. Finally it logs every entry, with credentials masked. The order matters: the JSON
 * arguments are copied first, so every fixed key written later overwrites a same-named JSON entry.
 * UniversitasKeys holds the bundle key names shared by all these steps.
 */
package net.cyritro.utils.universitas

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.google.gson.JsonObject
import net.cyritro.R
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.pushes.twinpush.TwinPushUtils
import java.util.Locale

class UniversitasUtils {
    /**
     * Bundle key names; printParams masks the values under JWE_TOKEN, SIGNIN_SECRET and
     * SIGNIN_KEY.
     */
    object UniversitasKeys {
        const val JWE_TOKEN = "USER_JWE"
        const val SIGNIN_SECRET = "SIGNIN_SECRET"
        const val SIGNIN_KEY = "SIGNIN_KEY"
        const val REF_UNI = "REF"
        const val LANG = "LANG"
        const val DARK_MODE = "MODO_OSCURO"

        const val PRIMARY_COLOR = "PRIMARY_COLOR"
        const val SECONDARY_COLOR = "SECONDARY_COLOR"
        const val TERTIARY_COLOR = "TERTIARY_COLOR"

        const val PRIMARY_DARK_COLOR = "PRIMARY_DARK_COLOR"
        const val SECONDARY_DARK_COLOR = "SECONDARY_DARK_COLOR"
        const val TERTIARY_DARK_COLOR = "TERTIARY_DARK_COLOR"

        const val BUTTONS_TEXT_COLOR = "BUTTONS_TEXT_COLOR"
        const val DEVICE_ID = "DEVICE_ID"
    }

    /**
     * Logs each bundle entry as "key --> value"; a null value prints as "null".
     */
    private fun printParams(params: Bundle) {
        AppLog.i(TAG, "***** Universitas open params *****")
        for (key in params.keySet()) {
            // Credentials are masked so they never reach the log
            val value = if (key == UniversitasKeys.JWE_TOKEN || key == UniversitasKeys.SIGNIN_SECRET
                || key == UniversitasKeys.SIGNIN_KEY) "****" else params[key]
            AppLog.i(TAG, "$key --> " + value)
        }
        AppLog.i(TAG, "***********************************")
    }

    /**
     * Copies each top-level JSON entry into the bundle as a string, so the number 5 becomes "5"
     * and true becomes "true". For a nested object, asString throws, and nothing on this path
     * catches it.
     */
    private fun setUpArguments(params: Bundle, openParams: JsonObject?) {
        if (openParams == null)
            return

        if (openParams.size() > 0) {
            val entries = openParams.entrySet()
            for ((key, value) in entries)
                params.putString(key, "" + value.asString)
        }
    }

    /**
     * Each colour is an ARGB int; masking with 0xFFFFFF drops the alpha byte, and %06X pads the
     * rest to six uppercase hex digits. For example, 0xFF0000FF gives "0000FF".
     */
    private fun setUpColours(openParams: Bundle, context: Context) {
        @SuppressLint("DefaultLocale") val primaryColour =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorPrimary))
        openParams.putString(UniversitasKeys.PRIMARY_COLOR, primaryColour)

        @SuppressLint("DefaultLocale") val secondColour =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorTertiary))
        openParams.putString(UniversitasKeys.SECONDARY_COLOR, secondColour)

        @SuppressLint("DefaultLocale") val tertiaryColour =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorTertiary))
        openParams.putString(UniversitasKeys.TERTIARY_COLOR, tertiaryColour)

        @SuppressLint("DefaultLocale") val primaryDarkColour =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorPrimary))
        openParams.putString(UniversitasKeys.PRIMARY_DARK_COLOR, primaryDarkColour)

        @SuppressLint("DefaultLocale") val secondDarkColour =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorTertiary))
        openParams.putString(UniversitasKeys.SECONDARY_DARK_COLOR, secondDarkColour)

        @SuppressLint("DefaultLocale") val tertiaryDarkColour =
            String.format("%06X", 0xFFFFFF and context.getColor(R.color.appCrueColorTertiary))
        openParams.putString(UniversitasKeys.TERTIARY_DARK_COLOR, tertiaryDarkColour)

        // Color.WHITE is 0xFFFFFFFF, which becomes "FFFFFF".
        @SuppressLint("DefaultLocale") val buttonTextColour =
            String.format("%06X", 0xFFFFFF and Color.WHITE)
        openParams.putString(UniversitasKeys.BUTTONS_TEXT_COLOR, buttonTextColour)
    }

    /**
     * Returns a new Bundle on each call; a null jweToken or null openParams still yields a bundle
     * with all the fixed keys.
     */
    fun setUpParameters(context: Context, openParams: JsonObject?, jweToken: String?): Bundle {
        val params = Bundle()

        // This runs first so the fixed values below take precedence. For example, a JSON "LANG"
        // entry is replaced by the locale language.
        instance?.setUpArguments(params, openParams)

        params.putString(UniversitasKeys.JWE_TOKEN, jweToken)
        val universitasService =
            AppInfoDataModel.getInstance().appConfig.thirdPartyServices.universitasService
        params.putString(UniversitasKeys.SIGNIN_SECRET, universitasService.signinSecret)
        params.putString(UniversitasKeys.SIGNIN_KEY, universitasService.signinKey)
        params.putString(UniversitasKeys.REF_UNI, universitasService.refUniversidad)
        // The language is uppercased, so "es" is sent as "ES".
        params.putString(
            UniversitasKeys.LANG,
            LocaleHelper.getInstance(context).language.uppercase(Locale.getDefault())
        )
        params.putBoolean(
            UniversitasKeys.DARK_MODE,
            Global.isDarkModeEnabled(context)
        )
        params.putString(UniversitasKeys.DEVICE_ID, TwinPushUtils.getInstance(context).twinPushSDK.deviceId)

        // Colours are written after the JSON arguments, so they override any colour keys those
        // arguments supplied.
        setUpColours(params, context)

        // Logging runs last, so the log shows the bundle exactly as it is returned.
        printParams(params)

        return params
    }

    companion object {
        /**
         * Created on first access and reused after that; although the type is nullable, this
         * getter never returns null.
         */
        val instance: UniversitasUtils?
            get() {
                if (mInstance == null)
                    mInstance = UniversitasUtils()

                return mInstance
            }
        private const val TAG = "UniversitasUtils"
        private var mInstance: UniversitasUtils? = null
    }
}
