package net.cyritro.libuniversiacore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * The language the user chose for the app, kept in preferences; until one is chosen, the device's.
 */
public class LocaleHelper {
    private static final String PREFS = "LocaleHelper";
    private static final String KEY_LANGUAGE = "Locale.Helper.Selected.Language";
    private static LocaleHelper sInstance;
    private final Context mAppContext;
    private final SharedPreferences mPrefs;

    private LocaleHelper(Context context) {
        mAppContext = context.getApplicationContext();
        mPrefs = mAppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One helper per Application (a new Application, as in a new process, gets a new one). */
    public static synchronized LocaleHelper getInstance(Context context) {
        if (sInstance == null || (context != null && sInstance.mAppContext != context.getApplicationContext())) {
            sInstance = new LocaleHelper(context);
        }
        return sInstance;
    }

    /** The chosen language code ("es", "en" ...), else the device's. */
    public String getLanguage() {
        return getPersistedData();
    }

    public String getPersistedData() {
        return mPrefs.getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * The language the backend's configuration is asked in: the chosen one, or fallback when the
     * user chose none.
     */
    public String getLocaleAppConfig(String fallback) {
        return mPrefs.getString(KEY_LANGUAGE, fallback);
    }

    public void setLanguage(String language) {
        mPrefs.edit().putString(KEY_LANGUAGE, language).apply();
    }
}
