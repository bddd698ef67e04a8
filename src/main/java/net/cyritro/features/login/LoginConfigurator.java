/*
 * Sends sign-in and sign-out requests through the application's API. The sign-in reply becomes one
 * of three callbacks: onSuccess with the access token, onApiError for an error body with status
 * below 500, or onFailed for anything else. doLogin saves the token and username only on success.
 * doLogout clears local state first and tells the backend afterwards, ignoring its reply.
 */
package net.cyritro.features.login;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.seldatro.android.tui.TuiViewer;

import net.cyritro.AppCrueApplication;
import net.cyritro.libuniversiaconnect.LoginApiError;
import net.cyritro.libuniversiaconnect.LoginParameters;
import net.cyritro.libuniversiaconnect.ServicesCallbacks;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Username/password sign-in and sign-out against the backend (BuildConfig.ENDEXTLOG / ENDEXTLOGOUT):
 * a granted sign-in stores the session token and the username in AppCrueCryptedPrefs.
 */
public final class LoginConfigurator {

    /**
     * Static helpers only; no instances are made.
     */
    private LoginConfigurator() {
    }

    /**
     * The app's package name identifies the client in both the login call and the logout call.
     */
    private static String appIdentifier() {
        return AppCrueApplication.Companion.getAppInstance().getPackageName();
    }

    public static void doLogin(LoginParameters parameters, ServicesCallbacks.Login callback) {
        AppCrueApplication.Companion.getAppInstance().getApi().initLogin(appIdentifier(), parameters)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        try {
                            // A successful reply carries a JSON object such as
                            // {"accessToken":"t1"}, and "t1" is stored. If the field is missing,
                            // get returns null, and the resulting exception is caught below as
                            // onFailed.
                            if (response.isSuccessful() && response.body() != null) {
                                String token = JsonParser.parseString(response.body()).getAsJsonObject()
                                        .get("accessToken").getAsString();
                                // Token and username are saved before the callback so that code
                                // run from onSuccess already reads them.
                                AppCrueCryptedPrefs.getInstance().saveBackendToken(token);
                                AppCrueCryptedPrefs.getInstance().saveLastUsername(parameters.getUsername());
                                callback.onSuccess(token);
                            } else if (response.errorBody() != null && response.code() < 500) {
                                JsonObject error = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
                                callback.onApiError(new LoginApiError(response.code(),
                                        error.has("message") ? error.get("message").getAsString() : null));
                            } else {
                                // Replies of 500 and above, and errors without a body, report the
                                // HTTP reason phrase and status.
                                callback.onFailed(response.message(), response.code());
                            }
                        } catch (Exception e) {
                            // Any parse failure lands here with the real status code, such as a
                            // body that is not JSON, JSON that is not an object, or a missing
                            // accessToken.
                            callback.onFailed(String.valueOf(e.getMessage()), response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        // A transport failure has no HTTP response, so the status passed is -1.
                        callback.onFailed(String.valueOf(t.getMessage()), -1);
                    }
                });
    }

    /** Ends the session at the backend (best effort), forgets the stored token and wipes the user's card. */
    public static void doLogout() {
        // The token is read before clearing so the backend can still be told which session ends.
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        // Local state is cleared first, so the user is signed out on the device whatever happens
        // to the request below.
        AppCrueCryptedPrefs.getInstance().clearSavedToken();
        TuiViewer.performLogout(AppCrueApplication.Companion.getAppInstance(), AppCrueApplication.Companion.getAppInstance());
        // Without a stored token there is no session to end remotely, so no request is sent.
        if (token != null) {
            AppCrueApplication.Companion.getAppInstance().getApi().initLogout(appIdentifier(), token)
                    .enqueue(new Callback<String>() {
                        // Both reply and failure are ignored; the outcome of the remote logout
                        // changes nothing here.
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        }
                    });
        }
    }
}
