package net.cyritro.features.profile.fragments.profile.mvvm.repository;

import net.cyritro.base.repository.BaseRepository;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.requests.UserSettingsRequest;
import net.cyritro.network.responses.SyncTagsResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;

/** The user's profile at the backend: asks for the profile's current tags (to sync them to TwinPush). */
public class ProfileRepository extends BaseRepository {

    private Call<SyncTagsResponse> mSyncTagsCall;

    /** Asks the backend for the profile's tags; the answer goes to ProfileSyncCallback. Without a session: 401. */
    public void syncTags(ProfileSyncListener listener) {
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        if (StringUtils.isEmptyOrNull(token) || getAPICrueNetwork() == null) {
            listener.onProfileError(401);
            return;
        }
        mSyncTagsCall = getAPICrueNetwork().syncUserTags(new UserSettingsRequest(token, null, null));
        mSyncTagsCall.enqueue(new ProfileSyncCallback(listener));
    }

    public void cancelSyncTagsCall() {
        if (mSyncTagsCall != null) {
            mSyncTagsCall.cancel();
            mSyncTagsCall = null;
        }
    }

    public interface ProfileSyncListener {
        void onProfileUpdated(SyncTagsResponse syncTagsResponse);

        /** displayError: the HTTP status, or -1 when no answer came. */
        void onProfileError(Integer displayError);
    }
}
