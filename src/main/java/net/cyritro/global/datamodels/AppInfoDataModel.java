package net.cyritro.global.datamodels;

import net.cyritro.network.responses.AppInfoResponse;

/** The app info loaded at start, kept for every screen that reads the configuration. */
public class AppInfoDataModel {
    private static AppInfoDataModel sInstance;
    private AppInfoResponse mAppConfig;

    public static synchronized AppInfoDataModel getInstance() {
        if (sInstance == null) {
            sInstance = new AppInfoDataModel();
        }
        return sInstance;
    }

    public AppInfoResponse getAppConfig() {
        return mAppConfig;
    }

    public void setAppConfig(AppInfoResponse appConfig) {
        mAppConfig = appConfig;
    }

    /** Ends the session (stored token and user) and starts the app again from its launcher. */
    public void doLogout(android.app.Activity activity) {
        net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs.getInstance().clearSavedToken();
        UserInfoDataModel.getInstance().resetUserInfo();
        net.cyritro.AppCrueApplication.Companion.getAppInstance().restartApp();
        activity.finish();
    }

    /** The name of a language code as the app info gives it, else as the language calls itself. */
    public String getLanguageName(String code) {
        if (mAppConfig != null && mAppConfig.getLocales() != null) {
            for (net.cyritro.global.models.Locale locale : mAppConfig.getLocales()) {
                if (locale.getCode() != null && locale.getCode().equals(code) && locale.getName() != null) {
                    return locale.getName();
                }
            }
        }
        java.util.Locale locale = new java.util.Locale(code == null ? "" : code);
        return locale.getDisplayLanguage(locale);
    }
}
