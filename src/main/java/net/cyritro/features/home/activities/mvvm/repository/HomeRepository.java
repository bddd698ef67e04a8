/*
 * Fetches the home information for the current session from the backend and reports the outcome
 * through a listener. One shared instance is created lazily, and its constructor injects
 * dependencies through the application's component. getHomeInfo takes the request model from the
 * request manager, sets the app locale when a context exists, and sends it only when it already
 * carries an access token. A 200 response with a body stores the returned token in encrypted
 * preferences before the listener hears of success. Every other outcome goes to onHomeInfoError
 * with an HTTP code or -1.
 */
package net.cyritro.features.home.activities.mvvm.repository;

import androidx.annotation.NonNull;

import net.cyritro.AppCrueApplication;
import net.cyritro.base.repository.BaseRepository;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.managers.RequestManager;
import net.cyritro.network.requests.HomeInfoRequest;
import net.cyritro.network.responses.HomeInfoResponse;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository extends BaseRepository {

    public static final String TAG = "HomeRepository";

    private static HomeRepository mInstance;

    /**
     * When the application or its component is missing, injection is skipped and the app is
     * restarted if an instance exists, yet the constructor still completes.
     */
    public HomeRepository() {
        AppCrueApplication app = AppCrueApplication.Companion.getAppInstance();
        if (app != null && app.getAppComponent() != null) {
            app.getAppComponent().injectDeps(this);
        } else {
            AppLog.e(TAG, "Error Appinstance is null? : false");
            if (app != null) {
                app.restartApp();
            }
        }
    }

    /**
     * Unique instance
     *
     * @return HomeRepository mInstance
     */
    public static HomeRepository newInstance() {
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // callers share a single instance.
        synchronized (HomeRepository.class) {
            if (mInstance == null) {
                mInstance = new HomeRepository();
            }
        }
        return mInstance;
    }

    /**
     * @param requestListener HomeInfoListener callback
     */
    public void getHomeInfo(final HomeInfoListener requestListener) {
        HomeInfoRequest homeInfoRequestModel = RequestManager.getInstance().getHomeInfoRequest();
        // Set language
        if (getContext() != null) {
            // Without a context, the request keeps whatever locale the request manager's model
            // already holds.
            homeInfoRequestModel.setLocale(LocaleHelper.getInstance(getContext()).getLocaleAppConfig("us"));
        }

        // With no token, no call is made and the listener gets a 401 error at once, on the calling
        // thread.
        if (!StringUtils.isEmptyOrNull(homeInfoRequestModel.getAccessToken())) {
            try {
                Call<HomeInfoResponse> call = getAPICrueNetwork().getHomeInfo(homeInfoRequestModel);
                // send request to server
                call.enqueue(new Callback<HomeInfoResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<HomeInfoResponse> call, @NonNull Response<HomeInfoResponse> response) {
                        // Only an exact 200 counts as success, so a 204 goes to the error branch
                        // and reports 204.
                        if (response.code() == 200) {
                            final HomeInfoResponse homeInfoResponse = response.body();
                            if (homeInfoResponse != null) {
                                // Store backend token
                                String newToken = homeInfoResponse.getAccessToken();
                                // The token is saved before the listener is notified, so its
                                // handler can already read the new value; it is saved as returned,
                                // even if null.
                                AppCrueCryptedPrefs.getInstance().saveBackendToken(newToken);
                                requestListener.onHomeInfoReceived(homeInfoResponse);
                            } else {
                                requestListener.onHomeInfoError("Error response body or Token is NULL", response.code());
                            }
                        } else {
                            requestListener.onHomeInfoError("getHomeInfoError", response.code());
                        }
                        // Notifications are cleared after any HTTP response, whether it succeeded
                        // or failed.
                        clearPendingNotifications();
                    }

                    @Override
                    public void onFailure(@NonNull Call<HomeInfoResponse> call, @NonNull Throwable t) {
                        // Here clearing happens before the listener is called; -1 marks that no
                        // HTTP response arrived.
                        clearPendingNotifications();
                        requestListener.onHomeInfoError(t.getMessage(), -1);
                    }
                });
            } catch (Exception e) {
                // This catches exceptions raised while building or enqueuing the call, not
                // failures delivered later to onFailure.
                AppLog.e(TAG, "getHomeInfo: " + e.getMessage());
                requestListener.onHomeInfoError(e.getMessage(), -1);
            }
        } else {
            requestListener.onHomeInfoError("Token is NULL", 401);
        }
    }

    public interface HomeInfoListener {

        /**
         * @param homeInfoResponse received home info
         */
        void onHomeInfoReceived(HomeInfoResponse homeInfoResponse);

        /**
         * @param exceptionMessage error message
         * @param requestStatus    HTTP status code, or -1 when no response was received
         */
        void onHomeInfoError(String exceptionMessage, Integer requestStatus);
    }
}
