/*
 * Base for the home widget tests. Before each test it starts a HostBackend, points the app at its
 * URL through a system property, and registers the token "t-ana" both in the backend and in the
 * encrypted preferences, so the app is signed in. It also clears the HomeRepository and EventBus
 * singletons by reflection, so that no repository, registration or sticky event outlives a test.
 * The helpers build the home and wait for its widgets, collect shown texts, poll while driving the
 * main looper, and search logged analytics events.
 */
package net.cyritro.features.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.cyritro.AppCrueApplication;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import stub.backend.host.HostBackend;

/** Tests of the home's widgets: a signed-in session on the host backend stand-in. */
public abstract class HomeBackendTest {
    protected HostBackend backend;

    @Before
    public void startBackend() throws Exception {
        // A new backend per test, so widgets and tokens added by one test never reach another.
        backend = new HostBackend().start(0);
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        backend.addToken("t-ana");
        AppCrueCryptedPrefs.getInstance().saveBackendToken("t-ana");
        // Sets the static instance to null, so the next getInstance builds a fresh repository
        // against this test's backend.
        java.lang.reflect.Field home = HomeRepository.class.getDeclaredField("mInstance");
        home.setAccessible(true);
        home.set(null, null);
        // EventBus keeps sticky events and subscribers on its default instance, and
        // HomeWidgetsTest posts a sticky event that must not reach later tests.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Cleared so that no later test is pointed at this stopped backend.
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
    }

    /**
     * The intent is null for a first open, or the one a screen started to return to the home. The
     * home is returned once its widget list has at least one child.
     */
    protected HomeActivity home(Intent intent) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ViewGroup list = home.findViewById(net.cyritro.R.id.start_home_list);
        await(() -> list.getChildCount() > 0);
        return home;
    }

    /**
     * Collects texts depth-first in layout order. A view that is not VISIBLE is skipped along with
     * all its children, and EditTexts are skipped so that input fields add nothing. Buttons are
     * TextViews, so labels such as "See all" and "Customise" are included.
     */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE || view instanceof EditText) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Polls for up to five seconds, running the main looper between checks and sleeping 10 ms so
     * background work such as network answers can post. It throws AssertionError on timeout. One
     * last idle after success runs whatever the final change posted.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether an analytics event of that name with that parameter value was logged (Firebase Analytics stand-in). */
    public static boolean logged(String name, String key, String value) {
        // The events are copied before the loop, so an event logged meanwhile cannot disturb the
        // iteration. Each event is held as {name, Bundle of parameters}.
        for (Object[] event : new ArrayList<>(com.google.firebase.analytics.FirebaseAnalytics.getInstance(null).events)) {
            if (name.equals(event[0]) && value.equals(((android.os.Bundle) event[1]).getString(key))) return true;
        }
        return false;
    }
}
