/*
 * Handles the choices of the home screen's logout confirmation alert. Accepting shows a loader and
 * hides the reveal view. One second later on the main thread, it logs an analytics event, fires
 * the logout event and finishes the task. Cancelling only hides the reveal view.
 */
package net.cyritro.features.home.activities.mvvm.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libuniversiacore.AppCrueAlert;

class LogoutAlertListener implements AppCrueAlert.AppCrueAlertListener {

    private final HomeActivity homeActivity;

    public LogoutAlertListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onAccept() {
        homeActivity.showLoader(true);

        // The posted logout runs after 1000 ms, so the hide call just below always runs first.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> dispatchLogout(LogoutAlertListener.this),
                1000
        );
        // The flag comes from the app config here, while cancelling always passes true.
        homeActivity.hideLogoutRevealView(
                AppInfoDataModel.getInstance().getAppConfig().isExternalLogout()
        );
    }

    @Override
    public void onCustomButtonClicked() {

    }

    @Override
    public void onCancel() {
        homeActivity.hideLogoutRevealView(true);
    }

    public static void dispatchLogout(LogoutAlertListener logoutAlertListener){
        logoutAlertListener.finishLogout();
    }

    private void finishLogout() {
        Bundle bundle = new Bundle();
        bundle.putString("access","sideMenuItem");
        bundle.putString("name","logout");
        homeActivity.logAnalytics(bundle,new String[]{"clickSideMenuItem"});
        homeActivity.launchLogoutEvent(false);
        homeActivity.finishAndRemoveTask();
    }
}
