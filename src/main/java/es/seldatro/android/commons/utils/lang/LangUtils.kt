package es.seldatro.android.commons.utils.lang

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class LangUtils(base: Context) : ContextWrapper(base) {
    companion object{

        /**
         * Changes the application's base language.
         * It's good practice to use this method in the `attachBaseContext` of any Activity
         * that will be involved in language changes.
         *
         * @param c The context whose configuration is updated
         * @param language The language code (e.g., "en", "es", "fr") to switch to.
         *                 This should be a valid ISO 639 language code.
         * @return A Context wrapped with an updated Locale.
         *
         * Example:
         *     override fun attachBaseContext(base: Context) {
         *       val context = LangUtils.actualizarIdioma(base, "en")
         *       super.attachBaseContext(context)
         *     }
         */
        @JvmStatic
        fun actualizarIdioma(c: Context, language: String): ContextWrapper {
            // Only a language is set, with no country or variant, so region-qualified resources
            // for that language are not selected.
            val locale = Locale(language)
            // This is the context's own Configuration instance, so setLocale below changes it in
            // place as well as the returned context.
            val configuration: Configuration = c.resources.configuration
            configuration.setLocale(locale)
            // This changes the process-wide default, which affects locale-sensitive formatting
            // everywhere in the app.
            Locale.setDefault(locale)
            val context = c.createConfigurationContext(configuration)
            return ContextWrapper(context)
        }
    }
}
