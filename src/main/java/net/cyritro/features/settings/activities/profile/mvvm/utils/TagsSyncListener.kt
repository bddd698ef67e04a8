/*
 * Adapts ProfileRepository's sync callbacks to the UI. A successful profile sync hands its
 * response to the manager, which pushes the TwinPush properties. A failed sync shows the failure
 * toast and hides the loader.
 */
package net.cyritro.features.settings.activities.profile.mvvm.utils

import net.cyritro.features.base.BaseActivity
import net.cyritro.features.profile.fragments.profile.mvvm.repository.ProfileRepository
import net.cyritro.network.responses.SyncTagsResponse
import net.cyritro.us.R
import net.cyritro.utils.navigation.NavigationManager

class TagsSyncListener(private val activity : BaseActivity, private val manager: ProfilePropertyTagsManager
) : ProfileRepository.ProfileSyncListener {


    override fun onProfileUpdated(syncTagsResponse: SyncTagsResponse?) {
        manager.clearTagsTwinPush(activity, syncTagsResponse)
    }

    /**
     * displayError is ignored, so every error shows the same SETTINGS_SYNC_FAILED message.
     */
    override fun onProfileError(displayError : Int?) {
        NavigationManager.showCustomToast(activity, activity.getString(R.string.SETTINGS_SYNC_FAILED), 1000)
        activity.showLoader(false)
    }
}
