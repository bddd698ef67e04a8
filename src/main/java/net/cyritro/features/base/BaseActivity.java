package net.cyritro.features.base;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.utils.views.Loader;

/**
 * Base of the host's screens: CoreActivity (bus events, session, disclaimers) plus the modal
 * loader a screen shows while it waits for the backend.
 */
public class BaseActivity extends CoreActivity {
    private Loader mLoader;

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
