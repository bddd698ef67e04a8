/*
 * Checks that a running LoginActivity acts on bus events that carry this app's package name and
 * ignores the same events from another package. Before each test, setUp replaces the default
 * EventBus, starts a HostBackend and points the app's base URL at it. It then builds the login
 * screen and stores "session-1" as the starting token, and tearDown unregisters the screen and
 * stops the backend. Events are posted straight on the default bus after their sender package is
 * set. The effects are read from AppCrueCryptedPrefs or from the intents Robolectric records as
 * started. Token changes are polled for up to 5 seconds, while navigation is checked after a
 * single idle of the main looper.
 */
package net.cyritro.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import net.cyritro.AppCrueApplication;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.libcompmessaging.AppCrueBus;
import net.cyritro.libcompmessaging.AppCrueBusDataEvent;
import net.cyritro.libcompmessaging.AppCrueBusEvent;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.host.HostBackend;

/** H3: the running screen obeys the bus's token and navigation events from this app, refuses a foreign package's. */
@RunWith(RobolectricTestRunner.class)
public class StartBusEventsTest {
    /**
     * This package name is used as the sender whose events must be refused.
     */
    private static final String FOREIGN = "com.example.foreign";
    private HostBackend backend;
    private LoginActivity screen;

    @Before
    public void setUp() throws Exception {
        // Screens of earlier test classes in this JVM may still be registered on the default bus.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        backend = new HostBackend().start(0);
        // The base URL is set before the activity is built, because the screen loads the app info
        // from the backend when it starts.
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The token is saved after setup, so every test starts from "session-1" whatever the
        // screen stored while starting.
        AppCrueCryptedPrefs.getInstance().saveBackendToken("session-1");
    }

    @After
    public void tearDown() {
        // The screen is unregistered so that it does not keep receiving events from later tests in
        // the same JVM.
        AppCrueBus.INSTANCE.unRegisterAppCrueBus(screen);
        backend.stop();
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    /**
     * The screen judges each event by its sender package. Posting on the default bus reaches the
     * screen because it registered there.
     */
    private void postAs(String packageName, AppCrueBusEvent event) {
        event.setPackageSender(packageName);
        EventBus.getDefault().post(event);
    }

    /**
     * Data events carry the token in a Bundle under the key "accessToken".
     */
    private static Bundle token(String value) {
        Bundle b = new Bundle();
        b.putString("accessToken", value);
        return b;
    }

    @Test
    public void thisAppsPackageSavesAndClearsTheToken() throws Exception {
        // Saving must replace "session-1" with "session-2". Clearing, even with an empty token in
        // the bundle, must leave no stored token.
        postAs(screen.getPackageName(), new AppCrueBusDataEvent("save_data", token("session-2")));
        await(() -> "session-2".equals(AppCrueCryptedPrefs.getInstance().getLastStoredToken()));
        postAs(screen.getPackageName(), new AppCrueBusDataEvent("clear_data", token("")));
        await(() -> AppCrueCryptedPrefs.getInstance().getLastStoredToken() == null);
    }

    @Test
    public void aForeignPackageCanNeitherSaveNorClearTheToken() throws Exception {
        postAs(FOREIGN, new AppCrueBusDataEvent("save_data", token("stolen")));
        postAs(FOREIGN, new AppCrueBusDataEvent("clear_data", token("")));
        // Nothing changes when the events are refused, so there is no condition to wait for. The
        // test waits a fixed time and then checks that "session-1" is still stored.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("session-1", AppCrueCryptedPrefs.getInstance().getLastStoredToken());
    }

    @Test
    public void navigationOpensForThisAppAndIsRefusedForAForeignPackage() {
        // The foreign navigation event must start nothing. The same destination sent from this
        // app's package must start an activity, and only the start itself is checked.
        postAs(FOREIGN, new AppCrueBusNavigationEvent("spec"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());

        postAs(screen.getPackageName(), new AppCrueBusNavigationEvent("spec"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertNotNull(opened);
    }

    @Test
    public void restartFromTheBusStartsTheLauncherAgain() {
        // "restart" starts the launcher from the Application context, so the recorded intent is
        // read from the application's shadow and not the screen's.
        postAs(screen.getPackageName(), new AppCrueBusNavigationEvent("restart"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(AppCrueApplication.Companion.getAppInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Tests the condition and then idles the main looper until the condition holds. It sleeps 10
     * ms between tries and fails with AssertionError after 5 seconds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
