package net.cyritro.features.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.HashMap;
import java.util.Map;

import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.views.Loader;

/**
 * Base of the host's screens: CoreActivity (bus events, session, disclaimers) plus the modal
 * loader a screen shows while it waits for the backend.
 */
public class BaseActivity extends CoreActivity {
    private Loader mLoader;

    /** The dark mode chosen in the settings, applied to each screen as it starts: auto follows the system. */
    @Override
    protected void attachBaseContext(Context newBase) {
        AppCrueCryptedPrefs prefs = AppCrueCryptedPrefs.getInstance();
        if (prefs != null) {
            getDelegate().setLocalNightMode(prefs.getAutoDarkMode() ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    : prefs.getManualDarkMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.attachBaseContext(newBase);
    }

    public void showLoader(boolean show) {
        if (mLoader == null) {
            mLoader = new Loader(this);
        }
        if (show) {
            mLoader.show();
        } else {
            mLoader.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        if (mLoader != null) {
            mLoader.cancel();
        }
        super.onDestroy();
    }

    /** Logs the event with the parameters as text values (the settings screens' form). */
    public void logAnalytics(HashMap<String, String> params, String event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        logAnalytics(bundle, event);
    }

    /** The signed-in user, or null when nobody is. */
    public UserInfoResponse getAppUserInfo() {
        return UserInfoDataModel.getInstance().getUserInfo();
    }
}
