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
    }

    public void resetUserInfo() {
        mUserInfo = null;
    }

    /** Answer of a change of the user's disclaimers: the reply, or the HTTP code (-1: no reply). */
    public interface UpdateDisclaimerListener {
        void onDisclaimerUpdated(LibConnectDisclaimersUpdateResponse response);

        void onDisclaimerError(int error, DisclaimerType type);
    }

    /** Sends the signed-in user's answer to one disclaimer. */
    public void updateDisclaimerByUser(UpdateDisclaimerListener listener, DisclaimerType type, boolean accepted) {
        send(listener, new DisclaimerUpdateRequest(AppCrueCryptedPrefs.getInstance().getLastStoredToken(),
                type.name(), accepted), type);
    }

    /**
     * Sends whether the user accepts commercial messages (push), with the given session token; a
     * non-null qrPrivacy is sent as the answer to the QR privacy disclaimer too.
     */
    public void updateUserDisclaimers(UpdateDisclaimerListener listener, String token, boolean commercialPush,
                                      Boolean qrPrivacy) {
        send(listener, new DisclaimerUpdateRequest(token, COMMERCIAL_MESSAGE, commercialPush),
                DisclaimerType.PROMOTION_PRIVACY);
        if (qrPrivacy != null) {
            send(listener, new DisclaimerUpdateRequest(token, DisclaimerType.QR_PRIVACY.name(), qrPrivacy),
                    DisclaimerType.QR_PRIVACY);
        }
    }

    /** The type name under which the commercial-messages answer is sent. */
    public static final String COMMERCIAL_MESSAGE = "COMMERCIAL_MESSAGE";

    private void send(UpdateDisclaimerListener listener, DisclaimerUpdateRequest request, DisclaimerType type) {
        AppCrueApplication.Companion.getAppInstance().getApi().updateDisclaimer(request)
                .enqueue(new Callback<LibConnectDisclaimersUpdateResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<LibConnectDisclaimersUpdateResponse> call,
                                           @NonNull Response<LibConnectDisclaimersUpdateResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            listener.onDisclaimerUpdated(response.body());
                        } else {
                            listener.onDisclaimerError(response.code(), type);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LibConnectDisclaimersUpdateResponse> call, @NonNull Throwable t) {
                        listener.onDisclaimerError(-1, type);
                    }
                });
    }
}
