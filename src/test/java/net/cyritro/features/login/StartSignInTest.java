/*
 * Drives sign-in end to end against a HostBackend on a free port. setUp seeds a user, widgets and
 * a menu item, points the app's base URL at the backend and resets HomeRepository's singleton.
 * signIn builds LoginActivity, waits for the form, types the credentials and clicks. Each test
 * then takes the recorded intent, builds HomeActivity from it and checks the rows, greeting,
 * stored token and backend session. Logout and an expired session restart at LoginActivity from
 * the application context, so those intents are read from the application's shadow. await polls
 * with main-looper idles for up to 15 seconds, because the screens fill in only after the backend
 * replies.
 */
package net.cyritro.features.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static net.cyritro.features.dashboard.HomeBackendTest.logged;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.tesa.tesalocklibrary.LIBRARY_MODE;
import com.tesa.tesalocklibrary.TESALockLib;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import es.seldatro.android.tui.TuiHost;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.ui.MainVtuiActivity;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.host.HostBackend;
import stub.backend.host.StartHandler;
import stub.backend.tui.TuiBackend;

/** H1: the launcher loads the app info, signs a user of the backend in and the home lists its destinations. */
@RunWith(RobolectricTestRunner.class)
public class StartSignInTest {
    /**
     * A new backend is started on port 0 for each test and stopped in tearDown.
     */
    private HostBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new HostBackend().start(0);
        // signIn checks the app name set here as the first text of the login form.
        backend.start.addUser("ana", "secret", "Ana Ruiz").setAppName("Universidad Demo");
        // With these two widgets and one menu item, the home lists Calendar, Timetable and
        // Library, followed by a "Customise" row.
        backend.addWidget("highlighted", "w1", "Calendar", "calendar");
        backend.addWidget("footer", "w2", "Timetable", "timetable");
        backend.addMenuItem("m1", "Library", "webview");
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        // the repository is a process-wide singleton: a new Application needs a new one
        java.lang.reflect.Field f = HomeRepository.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    private LoginActivity signIn(String user, String password) throws Exception {
        // Each call builds a new login screen. The form appears only once the app info has loaded,
        // which is why the button is awaited.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> login.findViewById(R.id.start_login_button) != null);
        assertEquals("Universidad Demo", texts(login.findViewById(R.id.start_login_root)).get(0));
        ((EditText) login.findViewById(R.id.start_login_user)).setText(user);
        ((EditText) login.findViewById(R.id.start_login_password)).setText(password);
        // The click starts the sign-in. Callers then wait either for a started activity or for the
        // error label.
        login.findViewById(R.id.start_login_button).performClick();
        return login;
    }

    @Test
    public void aUserOfTheBackendSignsInAndTheHomeListsItsDestinations() throws Exception {
        LoginActivity login = signIn("ana", "secret");
        // peek leaves the intent in place, so the following getNextStartedActivity can still take
        // it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        // The stored token must be one that the backend issued for this session.
        assertTrue(backend.isValidToken(token));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        LinearLayout list = home.findViewById(R.id.start_home_list);
        await(() -> list.getChildCount() > 0);
        // The helper texts skips EditText fields. Rows follow the order of the widgets and then
        // the menu item, with "Customise" last.
        assertEquals(List.of("Calendar", "Timetable", "Library", "Customise"), texts(list));
        TextView title = home.findViewById(R.id.start_home_title);
        await(() -> title.getText().toString().equals("Hello, Ana Ruiz"));
        // HomeBackendTest.logged checks that a "login" event with method "login" was recorded.
        assertTrue(logged("login", "method", "login"));
    }

    @Test
    public void theSignedInUsersUniversityTokenFillsARowsUrl() throws Exception {
        backend.start.setIdentity("ana", "uni-ana", "100731", "12345678Z");
        backend.addWidget("footer", "w3", "Virtual campus", "webviewExternal").addProperty("url", "https://campus.example/<token>");
        HomeActivity home = signedInHome();
        TextView title = home.findViewById(R.id.start_home_title);
        await(() -> title.getText().toString().equals("Hello, Ana Ruiz"));
        ((LinearLayout) home.findViewById(R.id.start_home_list)).getChildAt(2).performClick();
        assertEquals("https://campus.example/uni-ana", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void anElatecRowOpensTheBadgeScreenWithTheRowsParams() throws Exception {
        // The elatec URL is read from seldatroService in the app settings. It must reach the badge
        // screen as the "serviceUrl" extra.
        backend.start.appSettings.add("thirdPartyServices", com.google.gson.JsonParser.parseString(
                "{\"seldatroService\":{\"elatecUrl\":\"http://127.0.0.1:9/elatec/\"}}"));
        // The row's "deviceName" param must arrive at the badge screen as the "adv_device_name"
        // extra.
        backend.addWidget("footer", "w3", "Library badge", "elatec").add("params", com.google.gson.JsonParser.parseString(
                "[{\"name\":\"deviceName\",\"value\":\"Library reader\"}]"));
        HomeActivity home = signedInHome();
        LinearLayout list = home.findViewById(R.id.start_home_list);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(2).performClick();
        Intent badge = shadowOf(home).getNextStartedActivity();
        assertEquals(es.seldatro.android.didenty.ui.DIDentyActivity.class.getName(), badge.getComponent().getClassName());
        assertEquals("Library reader", badge.getStringExtra("adv_device_name"));
        assertEquals("http://127.0.0.1:9/elatec/", badge.getStringExtra("serviceUrl"));
    }

    /**
     * Signs ana in and builds the home from the intent that the login screen started.
     */
    private HomeActivity signedInHome() throws Exception {
        LoginActivity login = signIn("ana", "secret");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void logoutEndsTheSessionAndRestartsAtTheLauncher() throws Exception {
        HomeActivity home = signedInHome();
        LinearLayout list = home.findViewById(R.id.start_home_list);
        await(() -> list.getChildCount() > 0);
        // The token is read before logout so the test can then check that the backend no longer
        // accepts it.
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();

        home.findViewById(R.id.start_home_logout).performClick();
        // The main looper's clock is moved on by 1.1 s so that delayed tasks posted by the logout
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        await(() -> !backend.isValidToken(token));
        assertNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        // The restart comes from the application context, so its intent is recorded on the
        // application's shadow.
        Intent next = shadowOf(AppCrueApplication.Companion.getAppInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The sign-in downloads the user's card (the card service accepts the host's session) and the card row
     * opens it; the logout wipes the card and its session; then another user signs in and is greeted.
     */
    @Test
    public void theCardComesWithTheSignInGoesWithTheLogoutAndAnotherUserSignsIn() throws Exception {
        // demoCards starts a card service holding ana's card and writes its URL into the app
        // settings before sign-in, so the app info loaded at sign-in points at it. It is stopped
        // in finally.
        TuiBackend cards = StartApp.demoCards(backend);
        backend.addWidget("highlighted", "w3", "My card", "tuiShortcut");
        // bob signs in after ana's logout, to show that a second user is greeted by name.
        backend.start.addUser("bob", "pass2", "Bob Díaz");
        android.app.Application app = AppCrueApplication.Companion.getAppInstance();
        try {
            HomeActivity home = signedInHome();
            // the card service signed ana in with the host's token (only then are the cards asked for)
            await(() -> cards.requests.contains("POST /v7/user/cards") && TuiHost.storedCards(app) == 1);
            LinearLayout list = home.findViewById(R.id.start_home_list);
            await(() -> texts(list).contains("My card"));
            for (int i = 0; i < list.getChildCount(); i++) {
                // The card row is found by its only text rather than by index, because the cards
                // arrive after the list is first filled.
                if (texts(list.getChildAt(i)).equals(List.of("My card"))) list.getChildAt(i).performClick();
            }
            await(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(MainVtuiActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

            home.findViewById(R.id.start_home_logout).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            // The logout must delete the stored card and the card service's token.
            await(() -> TuiHost.storedCards(app) == 0);
            assertNull(new TuiSettings(app).readServiceToken());
            // the logout restarts at the launcher: that start is taken before the next sign-in's
            for (Intent restart; (restart = shadowOf(app).getNextStartedActivity()) != null; ) {
                assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
            }

            LoginActivity login = signIn("bob", "pass2");
            await(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            HomeActivity second = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            TextView title = second.findViewById(R.id.start_home_title);
            await(() -> title.getText().toString().equals("Hello, Bob Díaz"));
        } finally {
            cards.stop();
        }
    }

    @Test
    public void anExpiredSessionLogsOutWithItsMessage() throws Exception {
        LoginActivity login = signIn("ana", "secret");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The session is ended on the backend before the home is built, so the home's first
        // request meets an expired session.
        backend.endSession(AppCrueCryptedPrefs.getInstance().getLastStoredToken());

        Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        await(() -> AppCrueCryptedPrefs.getInstance().getLastStoredToken() == null);
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // The toast uses its own view. Its toastDesc label must show the app's SESSION_EXPIRED
        // string.
        assertEquals(expiredMessage(),
                ((TextView) toast.getView().findViewById(R.id.toastDesc)).getText().toString());
        Intent next = shadowOf(AppCrueApplication.Companion.getAppInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static String expiredMessage() {
        return AppCrueApplication.Companion.getAppInstance().getString(net.cyritro.us.R.string.SESSION_EXPIRED);
    }

    @Test
    public void aRefusedSignInShowsTheBackendsErrorAndStaysAtLogin() throws Exception {
        LoginActivity login = signIn("ana", "wrong");
        TextView error = login.findViewById(R.id.start_login_error);
        await(() -> error.getVisibility() == View.VISIBLE);
        // The error label shows the backend's refusal text unchanged, and no screen is started.
        assertEquals(StartHandler.REFUSED, error.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        // attempts must hold exactly one entry for ana, so the wrong password was sent once and
        // not retried.
        assertEquals(List.of("ana"), backend.start.attempts);
        assertTrue(logged("form_error", "error_message", StartHandler.REFUSED));
    }

    @Test
    public void aHelpLinkIsLoggedAndOpened() throws Exception {
        // Two help entries are given. The form's second-to-last child is the e-mail entry, which
        // opens as a mailto: URI.
        backend.start.appSettings.add("loginHelp", JsonParser.parseString("[\"help@uni.example\",\"https://uni.example/help\"]"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> login.findViewById(R.id.start_login_button) != null);
        ViewGroup form = (ViewGroup) login.findViewById(R.id.start_login_button).getParent();
        form.getChildAt(form.getChildCount() - 2).performClick();
        assertEquals("mailto:help@uni.example", shadowOf(login).getNextStartedActivity().getDataString());
        assertTrue(logged("event_click", "link_url", "email"));
    }

    @Test
    public void tesaTakesItsModeAndADifferentUserSignsTheLastOneOut() throws Exception {
        // tesaActive with testMode makes the sign-in set TESA's TEST mode.
        backend.start.appSettings.add("thirdPartyServices",
                JsonParser.parseString("{\"tesaActive\":true,\"tesaService\":{\"testMode\":true}}"));
        backend.start.addUser("luis", "secret", "Luis Gil");
        homeOf("ana", "Hello, Ana Ruiz");
        assertEquals(LIBRARY_MODE.TEST, TESALockLib.getMode());
        int logouts = TESALockLib.getLogoutCount();
        // Signing in again as the same user leaves TESA's logout count unchanged. Signing in as
        // luis after ana raises it by exactly one.
        homeOf("ana", "Hello, Ana Ruiz");
        assertEquals(logouts, TESALockLib.getLogoutCount());
        homeOf("luis", "Hello, Luis Gil");
        assertEquals(logouts + 1, TESALockLib.getLogoutCount());
    }

    /** Signs the user in, waits for the home to greet them and signs out. */
    private void homeOf(String user, String greeting) throws Exception {
        LoginActivity login = signIn(user, "secret");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TextView title = home.findViewById(R.id.start_home_title);
        await(() -> title.getText().toString().equals(greeting));
        // LoginConfigurator.doLogout signs out directly, without going through the home's logout
        // button.
        LoginConfigurator.doLogout();
    }

    /**
     * Unlike the LMS helpers, this one skips EditText fields entirely and keeps hidden and empty
     * texts. Row lists therefore show labels only, not the typed credentials.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof EditText) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        return out;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Allows 15 seconds, longer than the bus test's limit. After the condition holds, one more
        // idle runs the work it posted before the caller asserts.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
