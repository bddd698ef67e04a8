package net.cyritro.libuniversiacore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports a handled fault to Crashlytics: custom keys describing the situation are chained with
 * addCustomKey, then logException records one exception named by its type and place.
 */
public class AppCrueFirebaseCrashlyticsLogger {
    private static AppCrueFirebaseCrashlyticsLogger sInstance;

    public static synchronized AppCrueFirebaseCrashlyticsLogger getInstance() {
        if (sInstance == null) {
            sInstance = new AppCrueFirebaseCrashlyticsLogger();
        }
        return sInstance;
    }

    public AppCrueFirebaseCrashlyticsLogger addCustomKey(String key, Object value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, String.valueOf(value));
        return this;
    }

    public void logException(String type, String where) {
        FirebaseCrashlytics.getInstance().recordException(new Exception(type + ": " + where));
    }
}
