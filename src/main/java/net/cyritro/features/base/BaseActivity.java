package net.cyritro.features.base;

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
}
