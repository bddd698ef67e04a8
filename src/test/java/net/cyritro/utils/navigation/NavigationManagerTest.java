/*
 * Tests NavigationManager.navigateToDestiny from a real HomeActivity. Each test builds a BaseItem
 * with a destiny type, a URL and params, navigates, and reads the Intent that Robolectric records
 * as the next started activity. Some tests then build the target activity from that Intent to
 * check what it loads or shows. setUp stores a backend token and a user whose university token the
 * web tests expect to see substituted into URLs. Tests that set AppInfoDataModel's config clear it
 * again in finally, so later tests see none.
 */
package net.cyritro.utils.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.util.List;


import net.cyritro.features.events.activities.view.EventsActivity;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.lms.notes.activities.mvvm.views.LMSNotesActivity;
import net.cyritro.features.universitas.activities.mvvm.view.UniversitasActivity;
import net.cyritro.features.webview.activities.mvvm.WebViewActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Param;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H2: the home opens each kind of destination through NavigationManager with the item it was given. */
@RunWith(RobolectricTestRunner.class)
public class NavigationManagerTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        // tok1 here and uni9 below are the values the URL assertions look for.
        AppCrueCryptedPrefs.getInstance().saveBackendToken("tok1");
        UserInfoDataModel.getInstance().setUserInfo(
                new Gson().fromJson("{\"universityToken\":\"uni9\"}", UserInfoResponse.class));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The user info lives in a singleton, so it is reset to keep it from leaking into other
        // tests.
        UserInfoDataModel.getInstance().resetUserInfo();
    }

    private Intent open(BaseItem item) {
        NavigationManager.navigateToDestiny(home, item);
        // getNextStartedActivity removes the Intent it returns, so each call sees only what this
        // navigation started, or null if it started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The name is "Item " plus the destiny type, so a test can recognise the item that arrived by
     * its name. The params are passed as a new mutable list.
     */
    private static BaseItem item(String url, String destinyType, Param... params) {
        BaseItem item = new BaseItem(url, "Item " + destinyType, destinyType);
        item.setParams(new java.util.ArrayList<>(java.util.Arrays.asList(params)));
        return item;
    }

    @Test
    public void presentAndPlainScreensOpenWithTheirItem() {
        Intent grades = open(item(null, "lmsGrades"));
        assertEquals(LMSNotesActivity.class.getName(), grades.getComponent().getClassName());
        BaseItem given = grades.getParcelableExtra(NavigationManager.BASE_INFO_ITEM);
        assertEquals("Item lmsGrades", given.getName());

        Intent events = open(item("https://uni.example/events", "events"));
        assertEquals(EventsActivity.class.getName(), events.getComponent().getClassName());
        // Building the screen from the Intent checks that the item survives as an extra: its name
        // becomes the title and its URL is loaded.
        EventsActivity screen = Robolectric.buildActivity(EventsActivity.class, events).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Item events", screen.getTitle().toString());
        WebView web = (WebView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content + 1)).getChildAt(0);
        assertEquals("https://uni.example/events", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webItemsGetTheTokensTheyAskFor() {
        // hasAccessToken=true asks for the backend token to be added to the URL.
        Param asks = new Param("hasAccessToken", "true");
        Intent external = open(item("https://uni.example/page?x=1", "webviewExternal", asks));
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        // When the URL already has a query, the token is joined with &, so ?x=1 becomes
        // ?x=1&appcrue_token=tok1.
        assertEquals("https://uni.example/page?x=1&appcrue_token=tok1", external.getDataString());

        Intent placeholders = open(item("https://uni.example/<token>/go?appcrue_token=<appcrue_token>",
                "webviewExternal", asks));
        // Placeholders are filled in place, <token> with uni9 and <appcrue_token> with tok1, and
        // no second token is appended.
        assertEquals("https://uni.example/uni9/go?appcrue_token=tok1", placeholders.getDataString());

        Intent notAsked = open(item("https://uni.example/page/", "webviewExternal"));
        // Without the param no token is added, and the trailing slash is expected to be dropped.
        assertEquals("https://uni.example/page", notAsked.getDataString());

        BaseItem webview = item("https://uni.example/in", "webview", asks);
        // Even with method POST, the test expects the token in the query of the URL the WebView
        // loads.
        webview.setMethod("POST");
        Intent inApp = open(webview);
        assertEquals(WebViewActivity.class.getName(), inApp.getComponent().getClassName());
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, inApp).setup().get();
        WebView web = (WebView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content + 1)).getChildAt(0);
        assertEquals("https://uni.example/in?appcrue_token=tok1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aCustomTabRowCarriesTheTokenOncePerTap() {
        BaseItem row = item("https://uni.example/tab", "customTab", new Param("hasAccessToken", "true"));
        // Tapping the same row twice must give exactly one token each time. The item's own URL
        // must stay as it was, so the token is never stored back into the row.
        for (int tap = 0; tap < 2; tap++) {
            assertEquals("https://uni.example/tab?appcrue_token=tok1", open(row).getDataString());
        }
        assertEquals("https://uni.example/tab", row.getUrl());
    }

    @Test
    public void appOpensWhenInstalledElseItsStorePage() {
        // Registers a launcher activity for com.other.app, so the package manager can resolve that
        // package. The second half uses a package with no such entry.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.other.app";
        launcher.activityInfo.name = "com.other.app.Main";
        launcher.activityInfo.applicationInfo = new ApplicationInfo();
        launcher.activityInfo.applicationInfo.packageName = "com.other.app";
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(main, launcher);

        BaseItem app = item(null, "app", new Param("campus", "north"));
        app.setPackageApp("com.other.app");
        Intent opened = open(app);
        assertEquals("com.other.app.Main", opened.getComponent().getClassName());
        // The item's params are expected as string extras on the launched app's Intent.
        assertEquals("north", opened.getStringExtra("campus"));

        app.setPackageApp("com.absent.app");
        Intent store = open(app);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A package that cannot be resolved falls back to its store page on the market scheme.
        assertEquals("market://details?id=com.absent.app", store.getDataString());

        // speedDial takes its number from the phone param and opens the dialer on a tel: URI.
        Intent dial = open(item(null, "speedDial", new Param("phone", "600123")));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:600123", dial.getDataString());
    }

    @Test
    public void partnerModuleOpensWithTheServerTheAppInfoGives() {
        // Gson leaves every field missing from this JSON null, so only the attendance URL is
        // configured.
        AppInfoDataModel.getInstance().setAppConfig(new Gson().fromJson(
                "{\"thirdPartyServices\":{\"seldatroService\":{\"attendanceUrl\":\"http://127.0.0.1:9/att/\"}}}",
                AppInfoResponse.class));
        try {
            Intent attendance = open(item(null, "assistance"));
            // Only the class name's prefix is compared, so any activity in that package passes.
            assertEquals("es.seldatro.android.asistencia", attendance.getComponent().getClassName()
                    .substring(0, "es.seldatro.android.asistencia".length()));
            assertEquals("http://127.0.0.1:9/att/", attendance.getStringExtra("serviceUrl"));
        } finally {
            AppInfoDataModel.getInstance().setAppConfig(null);
        }
    }

    @Test
    public void anElatecRowWithoutParamsOpensTheBadgeWithTheConfiguredServer() {
        AppInfoDataModel.getInstance().setAppConfig(new Gson().fromJson(
                "{\"thirdPartyServices\":{\"seldatroService\":{\"elatecUrl\":\"http://127.0.0.1:9/el/\"}}}",
                AppInfoResponse.class));
        try {
            // Uses the overload that takes a Bundle. The row has no params, so the server URL can
            // only come from the app config.
            NavigationManager.navigateToDestiny(home, item(null, "elatec"), new Bundle());
            assertEquals("http://127.0.0.1:9/el/", shadowOf(home).getNextStartedActivity().getStringExtra("serviceUrl"));
        } finally {
            AppInfoDataModel.getInstance().setAppConfig(null);
        }
    }

    @Test
    public void universitasIsHandedTheItemsParamsTheSessionAndTheAppsColours() {
        // The config supplies only the reference that the first shown line carries.
        AppInfoDataModel.getInstance().setAppConfig(new Gson().fromJson(
                "{\"thirdPartyServices\":{\"universitasService\":{\"refUniversidad\":\"U07\"}}}", AppInfoResponse.class));
        try {
            Intent opened = open(item(null, "universitasxxi", new Param("LANG", "xx")));
            UniversitasActivity screen = Robolectric.buildActivity(UniversitasActivity.class, opened).setup().get();
            android.view.ViewGroup module = screen.findViewById(android.R.id.content);
            List<String> shown = new java.util.ArrayList<>();
            android.view.ViewGroup lines = (android.view.ViewGroup) module.getChildAt(0);
            for (int i = 0; i < lines.getChildCount(); i++) {
                shown.add(((android.widget.TextView) lines.getChildAt(i)).getText().toString());
            }
            // Expected: the reference from config, the backend token as user, EN as language even
            // though the item asked for xx, dark mode off, and three colours.
            assertEquals(List.of("Universitas XXI · U07", "User: tok1", "Language: EN", "Dark mode: false",
                    "Colours: #1464A0 #00897B #00897B"), shown);
        } finally {
            AppInfoDataModel.getInstance().setAppConfig(null);
        }
    }
}
