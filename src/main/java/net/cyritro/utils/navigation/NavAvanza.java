package net.cyritro.utils.navigation;

import android.app.Activity;
import android.widget.Toast;

import net.cyritro.BuildConfig;
import net.cyritro.R;
import net.cyritro.utils.logs.AppLog;

/**
 * Opens the Avanza partner module, which this build holds only when AVANZA_VERSION names one.
 */
public class NavAvanza {

    public static final String TAG = "NavAvanza";

    private NavAvanza() {
    }

    public static void showAvanzaActivity(Activity activity) {
        if ("empty".equals(BuildConfig.AVANZA_VERSION)) {
            AppLog.w(TAG, "showAvanzaActivity: Avanza is not in this build");
            Toast.makeText(activity, R.string.NO_APP_AVAILABLE_MESSAGE, Toast.LENGTH_LONG).show();
        }
    }
}
