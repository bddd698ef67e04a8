/*
 * Checks that a push given to the app's messaging service before any home screen exists is kept as
 * a pending notification and acted on once the home is built, and that a push opened through the
 * push SDK selects a tab. setUp fetches the application singleton, installs a minimal app config
 * and builds the messaging service, which the first and third tests feed. Each test then builds
 * the home through the inherited home(null) and checks what it started, which tab it selected and
 * what it left in the pending slot.
 */
package net.cyritro.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.tesa.tesalocklibrary.TESALockLib;
import com.twincoders.twinpush.sdk.TwinPushSDK;
import com.twincoders.twinpush.sdk.notifications.PushNotification;

import java.util.Collections;
import java.util.Map;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.dashboard.HomeBackendTest;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.notifications.AppCrueMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H8: a push kept by the app's messaging service (or opened from the push service) opens its screen once the home starts. */
@RunWith(RobolectricTestRunner.class)
public class PushAfterSignInTest extends HomeBackendTest {
    private AppCrueApplication app;
    private AppCrueMessagingService service;

    @Before
    public void setUp() {
        app = AppCrueApplication.Companion.getAppInstance();
        // The config carries only an empty thirdPartyServices object, so no other section of the
        // config is set while these tests run.
        AppInfoDataModel.getInstance().setAppConfig(new Gson().fromJson("{\"thirdPartyServices\":{}}", AppInfoResponse.class));
        service = Robolectric.buildService(AppCrueMessagingService.class).create().get();
    }

    @Test
    public void aNotificationPushReceivedBeforeTheAppOpensShowsItsDetailAfterSignIn() throws Exception {
        backend.notifications.addNotification("n5", "Library closed", "Until Monday", 1_700_000_000L);
        service.onNewToken("fcm-token-1");
        // A new token is expected to reach the lock library as well; its private static token
        // field is read by reflection, with null as receiver because the field is static.
        java.lang.reflect.Field tesaToken = TESALockLib.class.getDeclaredField("token");
        tesaToken.setAccessible(true);
        assertEquals("fcm-token-1", tesaToken.get(null));
        // The push targets notification n5, added above, and arrives while no home exists yet; the
        // home built next is expected to act on it.
        service.onMessageReceived(new RemoteMessage("m1", Map.of("target", "notification", "target_id", "n5")));

        HomeActivity home = home(null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), opened.getComponent().getClassName());
        TextView title = Robolectric.buildActivity(NotificationDetailActivity.class, opened).setup().get()
                .findViewById(R.id.tvNotificationDetailTitle);
        await(() -> "Library closed".equals(title.getText().toString()));
        // Once the push has been acted on, the pending slot's payload is null, so the same push
        // would not open a second time.
        assertNull(app.getDBManager().getPendingNotification().getPayload());
    }

    @Test
    public void aListPushOpenedFromThePushServiceSelectsTheNotificationsTab() throws Exception {
        PushNotification push = new PushNotification("t1", "New messages", "2 unread",
                Collections.singletonMap("target", "notifications_list"));
        TwinPushSDK.getInstance(app).open(app, push);
        Intent launch = shadowOf(app).getNextStartedActivity();
        // The launch intent the SDK started is run through the login screen's setup, pause and
        // stop before the home is built.
        Robolectric.buildActivity(LoginActivity.class, launch).setup().pause().stop();

        HomeActivity home = home(null);
        assertEquals(R.id.menu_notifications, home.getBottomNavigationBar().getSelectedItemId());
        // The SDK is expected to list the push id t1 as opened, once.
        assertEquals(Collections.singletonList("t1"), TwinPushSDK.getInstance(app).getOpenedIds());
    }

    @Test
    public void aPushWithoutATargetIsNotKeptAndOpensNothing() throws Exception {
        // A push with only a title and no target is not stored: the pending payload stays null,
        // the home starts nothing and stays on its home tab.
        service.onMessageReceived(new RemoteMessage("m2", Map.of("title", "Hello")));
        assertNull(app.getDBManager().getPendingNotification().getPayload());

        HomeActivity home = home(null);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(R.id.menu_home, home.getBottomNavigationBar().getSelectedItemId());
    }
}
