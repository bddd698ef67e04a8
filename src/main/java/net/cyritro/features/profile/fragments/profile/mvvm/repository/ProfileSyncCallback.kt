/*
 * Adapts a Retrofit tag-sync call to the profile listener, so that each completed call ends in one
 * listener callback: onProfileUpdated with the body, or onProfileError with a code.
 */
package net.cyritro.features.profile.fragments.profile.mvvm.repository

import net.cyritro.network.responses.SyncTagsResponse
import net.cyritro.utils.logs.AppLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileSyncCallback(private val listener: ProfileRepository.ProfileSyncListener) :
    Callback<SyncTagsResponse> {
    override fun onFailure(
        call: Call<SyncTagsResponse>,
        t: Throwable
    ) {
        AppLog.e(
            TAG,
            "updateUserTagsProfile: Failed network -> " + t.message
        )

        // -1 marks a failure that has no HTTP response, which keeps it apart from real status
        // codes.
        listener.onProfileError(-1)
    }

    override fun onResponse(
        call: Call<SyncTagsResponse>,
        response: Response<SyncTagsResponse>
    ) {
        // Only status 200 counts as success. A 204, any other 2xx, or a 200 with no body takes the
        // error branch.
        if (response.code() == 200 && response.body() != null) {
            AppLog.i(TAG, "updateUserTagsProfile: Success")

            listener.onProfileUpdated(response.body())
        } else {
            AppLog.w(
                TAG,
                "updateUserTagsProfile: Error(" + response.code() + ")"
            )

            listener.onProfileError(response.code())
        }
    }

    companion object {
        private const val TAG = "ProfileRepository"
    }
}
