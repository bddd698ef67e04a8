package net.cyritro.global.datamodels;

import androidx.annotation.NonNull;

import net.cyritro.AppCrueApplication;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse.DisclaimerType;
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.network.requests.DisclaimerUpdateRequest;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The signed-in user's data while the session lasts (null when nobody is signed in). */
public class UserInfoDataModel {
    private static UserInfoDataModel sInstance;
    private UserInfoResponse mUserInfo;

    public static synchronized UserInfoDataModel getInstance() {
        if (sInstance == null) {
            sInstance = new UserInfoDataModel();
        }
        return sInstance;
    }

    public UserInfoResponse getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfoResponse userInfo) {
        mUserInfo = userInfo;
        AppCrueCryptedPrefs.getInstance().saveLastUserInfo(new com.google.gson.Gson().toJson(userInfo));
    }

    /** The info of the user who signed in last (this or an earlier session), null when none. */
    public UserInfoResponse getLastUserInfo() {
        String json = AppCrueCryptedPrefs.getInstance().getLastUserInfo();
        return json == null ? null : new com.google.gson.Gson().fromJson(json, UserInfoResponse.class);
    }

    public void resetUserInfo() {
        mUserInfo = null;
    }

    /** Accepts or revokes one disclaimer of the signed-in user at the backend. */
    public void updateDisclaimerByUser(UpdateDisclaimerListener listener, DisclaimerType type, boolean accepted) {
        sendDisclaimer(listener, AppCrueCryptedPrefs.getInstance().getLastStoredToken(), type.getValue(), accepted, type);
    }

    /** Changes whether the user receives promotion pushes (the last argument, unused by its callers, is null). */
    public void updateUserDisclaimers(UpdateDisclaimerListener listener, String token, boolean acceptCommercialMessage,
                                      Object unused) {
        sendDisclaimer(listener, token, COMMERCIAL_PUSH, acceptCommercialMessage, DisclaimerType.PROMOTION_PRIVACY);
    }

    /** A 200 with a body is told (its token kept when not empty); any other answer is the error's status, -1 without one. */
    private void sendDisclaimer(UpdateDisclaimerListener listener, String token, String type, boolean accepted,
                                DisclaimerType reported) {
        AppCrueApplication.Companion.getAppInstance().getApi()
                .updateDisclaimer(new DisclaimerUpdateRequest(token, type, accepted))
                .enqueue(new Callback<LibConnectDisclaimersUpdateResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<LibConnectDisclaimersUpdateResponse> call,
                                           @NonNull Response<LibConnectDisclaimersUpdateResponse> response) {
                        LibConnectDisclaimersUpdateResponse body = response.body();
                        if (response.code() == 200 && body != null) {
                            if (body.getAccessToken() != null && !body.getAccessToken().isEmpty()) {
                                AppCrueCryptedPrefs.getInstance().saveBackendToken(body.getAccessToken());
                            }
                            listener.onDisclaimerUpdated(body);
                        } else {
                            listener.onDisclaimerError(response.code(), reported);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LibConnectDisclaimersUpdateResponse> call, @NonNull Throwable t) {
                        listener.onDisclaimerError(-1, reported);
                    }
                });
    }

    public static final String COMMERCIAL_PUSH = "COMMERCIAL_PUSH";

    public interface UpdateDisclaimerListener {
        void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse response);

        void onDisclaimerError(int error, DisclaimerType type);
    }
}
