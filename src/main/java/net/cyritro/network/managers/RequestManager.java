/*
 * A lazily created singleton that builds request bodies from state read at call time. Each call
 * asks AppCrueCryptedPrefs for the last stored token and LocaleHelper for the language, so a
 * language chosen since the previous call is used.
 */
package net.cyritro.network.managers;

import net.cyritro.AppCrueApplication;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.network.requests.HomeInfoRequest;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

/** Builds the request bodies that carry the current session (stored token, app language). */
public class RequestManager {
    private static RequestManager sInstance;

    /**
     * synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized RequestManager getInstance() {
        if (sInstance == null) {
            sInstance = new RequestManager();
        }
        return sInstance;
    }

    public HomeInfoRequest getHomeInfoRequest() {
        return new HomeInfoRequest(AppCrueCryptedPrefs.getInstance().getLastStoredToken(),
                LocaleHelper.getInstance(AppCrueApplication.Companion.getAppInstance()).getLanguage());
    }
}
