/*
 * Confirms logout from the alert. Accepting shows the loader, then one second later on the main
 * thread logs a logout click and starts logout on the activity. Cancel and the custom button do
 * nothing.
 */
package net.cyritro.features.profile.fragments.profile.mvvm.view.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import net.cyritro.libuniversiacore.AppCrueAlert

class LogoutAlertListener(private val activity: ProfileActivity): AppCrueAlert.AppCrueAlertListener{
    override fun onAccept() {
        activity.showLoader(true)
        Handler(Looper.getMainLooper()).postDelayed(CallbackRunnable(activity), 1000)
    }

    override fun onCancel() {}

    override fun onCustomButtonClicked() {}
}


class CallbackRunnable(private val activity: ProfileActivity): Runnable{
    override fun run() {
        val logoutCallback = Bundle()
        // These keys are read by ProfileActivity.logAnalytics. Because an event name is passed, it
        // logs clickButton with these values instead of openScreen with screen_name profile.
        logoutCallback.putString("screen_name", "editProfile")
        logoutCallback.putString("access", "buttonItem")
        logoutCallback.putString("name", "logout")
        activity.logAnalytics(logoutCallback, "clickButton")
        activity.launchLogoutEvent(false)
    }
}
