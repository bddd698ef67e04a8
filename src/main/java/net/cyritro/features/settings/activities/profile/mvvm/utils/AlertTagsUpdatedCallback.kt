package net.cyritro.features.settings.activities.profile.mvvm.utils

import net.cyritro.features.base.BaseActivity
import net.cyritro.libuniversiacore.AppCrueAlert

/** Accepting the sync-tags alert asks the backend for the profile's tags, which then go to TwinPush. */
class AlertTagsUpdatedCallback(
    private val activity: BaseActivity,
    private val manager: ProfilePropertyTagsManager
) : AppCrueAlert.AppCrueAlertListener {

    override fun onAccept() {
        activity.showLoader(true)
        manager.profileRepository.syncTags(TagsSyncListener(activity, manager))
    }

    override fun onCancel() {}

    override fun onCustomButtonClicked() {}
}
