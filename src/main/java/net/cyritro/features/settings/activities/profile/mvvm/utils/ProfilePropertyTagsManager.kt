/*
 * Pushes the TwinPush properties returned by a profile tag sync and reports the result to the
 * user. A sync response reaches clearTagsTwinPush, which forwards it to updatePropTagsTwinPush.
 * That method hands the properties to TwinPushUtils with a listener. Both the failure path and the
 * main-thread success path hide the activity's loader and show a toast. On success the sync row is
 * also dimmed and disabled. showUpdatedTagsAlert separately builds and shows an info alert whose
 * buttons go to an AlertTagsUpdatedCallback bound to this manager.
 */
package net.cyritro.features.settings.activities.profile.mvvm.utils

import android.annotation.SuppressLint
import android.widget.RelativeLayout
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.profile.fragments.profile.mvvm.repository.ProfileRepository
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.network.responses.SyncTagsResponse
import net.cyritro.us.R
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.pushes.twinpush.SetPropertiesThread
import net.cyritro.utils.pushes.twinpush.TwinPushUtils

class ProfilePropertyTagsManager(
    val profileRepository: ProfileRepository,
    private val rlSyncProfile : RelativeLayout
) {

    companion object {
        const val TAG = "ProfilePropertyTags"
    }

    /**
     * A null resp passes null properties to setProperties. How that is handled is left to
     * TwinPushUtils.
     */
    private fun updatePropTagsTwinPush(act: BaseActivity, resp: SyncTagsResponse?) {
        TwinPushUtils.getInstance(act).setProperties(act, resp?.twinpushProperties,
            object : SetPropertiesThread.PropertiesListener {
                // Failure only hides the loader, logs and toasts. The sync row stays enabled, so
                // the user can try again.
                override fun onFailed(error: String) {
                    act.showLoader(false)
                    AppLog.e(TAG, "onFailed: $error")

                    val activity = act
                    val message  = act.getString(R.string.SETTINGS_SYNC_FAILED)
                    val duration = 1000

                    NavigationManager.showCustomToast(activity, message, duration)

                }

                // All view changes on success are made in this callback; onSuccessBackground is
                // left empty.
                override fun onSuccessMainThread() {
                    act.showLoader(false)

                    val activity = act
                    val message = act.getString(R.string.SETTINGS_SYNC_SUCCESS)
                    val duration = 1000
                    // After one successful sync the row stays disabled and dimmed at 0.6 alpha.
                    // Nothing in this class enables it again.
                    rlSyncProfile.isEnabled = false
                    rlSyncProfile.alpha = 0.6f

                    NavigationManager.showCustomToast(activity, message, duration)

                }

                override fun onSuccessBackground() {}
            })
    }

    /**
     * Entry point used by TagsSyncListener once the repository returns a SyncTagsResponse.
     */
    fun clearTagsTwinPush(act: BaseActivity, resp: SyncTagsResponse?) {
        updatePropTagsTwinPush(act, resp)
    }


    /**
     * The transaction is begun here and handed to the alert uncommitted, which is why the
     * CommitTransaction lint warning is suppressed.
     */
    @SuppressLint("CommitTransaction")
    fun showUpdatedTagsAlert(act: BaseActivity) {
        val title  = act.getString(R.string.SETTINGS_SYNC_TAGS_TITLE)
        val desc   = act.getString(R.string.SETTINGS_SYNC_TAGS_ALERT_DESC)
        val type   = AlertManager.AlertType.INFO

        // Cancel and OK presses are routed to this callback, which holds both the activity and
        // this manager.
        val listener = AlertTagsUpdatedCallback(act, this)

        // Build alert
        val alert: AppCrueAlert? = AlertManager.getInstance(act)?.getCustomAlert(type, listener)
            ?.setTitleText(title)
            ?.setDescText(desc)
            ?.create()
            ?.build()

        // The button labels are set only after build(). If any step of the null-safe chain yields
        // null, no labels are set and nothing is shown.
        alert?.btnTextCancel = act.getString(R.string.BTN_CANCEL)
        alert?.btnTextOk = act.getString(R.string.BTN_ACCEPT)

        // Show
        alert?.showAllowingStateLoss(act.supportFragmentManager.beginTransaction(), AppCrueAlert.TAG)
    }

}
