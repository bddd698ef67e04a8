/*
 * Opens, from the home, the screen that a push saved earlier points to. routePendingNotification
 * reads the pending push from the app database and hands it to NotificationUtils along with this
 * object. NotificationUtils can then call back the navigation methods below, and each one acts
 * with the home activity as its context.
 */
package net.cyritro.features.home.activities.mvvm.view;

import android.app.Activity;
import android.os.Bundle;

import com.twincoders.twinpush.sdk.TwinPushSDK;
import com.twincoders.twinpush.sdk.notifications.PushNotification;

import net.cyritro.AppCrueApplication;
import net.cyritro.db.DatabaseManager;
import net.cyritro.libcompmessaging.AppCrueBus;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.notifications.NotifPendingInfo;
import net.cyritro.utils.notifications.NotificationUtils;
import net.cyritro.utils.navigation.NavigationManager;

/** The home's way to a push's screen: NotificationUtils routes the pending push through it. */
public class HomeNotificationNavigation implements NotificationUtils.NotificationNavigationInterface {

    private final HomeActivity mHome;

    public HomeNotificationNavigation(HomeActivity home) {
        mHome = home;
    }

    /** Opens the screen of the push still pending, if any, then forgets it. */
    public void routePendingNotification() {
        DatabaseManager dbManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        // A null NotifPendingInfo means no push is waiting, and the database is left untouched.
        NotifPendingInfo pending = dbManager.getPendingNotification().getNotifPendingInfo();
        if (pending == null) {
            return;
        }
        NotificationUtils.getInstance().checkNotification(pending, this);
        // Cleared after the check whether or not it navigated, so a pending push is routed at most
        // once.
        dbManager.clearPendingNotification();
    }

    @Override
    public void onGoToDestiny(BaseItem item) {
        NavigationManager.navigateToDestiny(mHome, item);
    }

    @Override
    public void onGotoScreen(Class<? extends Activity> cls, Bundle bundle, Boolean... finish) {
        // The finish flags are passed to NavigationManager exactly as the caller gave them.
        NavigationManager.navigateToActivity(mHome, cls, bundle, finish);
    }

    @Override
    public void onPostEvent(AppCrueBusNavigationEvent event) {
        // Posts the event on the app bus with the home as its context.
        AppCrueBus.INSTANCE.postEvent(event, mHome);
    }

    @Override
    public void onTwinpushNotifOpen(PushNotification pushNotification) {
        // Reports the opened push to the TwinPush SDK with the home as its context.
        TwinPushSDK.getInstance(mHome).onNotificationOpen(pushNotification);
    }
}
