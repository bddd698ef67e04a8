package es.seldatro.android.tui;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import es.seldatro.android.enrolment.ui.EnrolmentActivity;
import es.seldatro.android.tui.room.VirtualDatabase;
import es.seldatro.android.tui.ui.MainVtuiActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.core.interfaces.IResources;
import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.mockito.Mockito;

import stub.backend.tui.TuiBackend;

/**
 * Sets CommonsBase up as the host app does, with its login provider pointing at the card backend stand-in
 * (which also answers the enrolment endpoints), and opens the card as the host does.
 */
public final class TuiHost {

    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<>();

    private TuiHost() {
    }

    static <T extends Activity> T start(ActivityController<T> controller) {
        CONTROLLERS.add(controller);
        return controller.setup().get();
    }

    static void setUp(TuiBackend backend, String userId, String token) throws Exception {
        resetProcessState();
        CommonsBase.setResourcesManager(new IResources() {
            @Override public int getColorPrimary() { return 0xFF0D47A1; }
            @Override public int getColorSecundary() { return 0xFF1976D2; }
            @Override public String getLanguage() { return "es"; }
        });
        CommonsBase.setTypeFaceProvider(Mockito.mock(ITypeFaceProvider.class));
        CommonsBase.setLoginProvider(new ILoginProvider() {
            @Override public String getExtenalServerUrl(int serviceType) { return "http://127.0.0.1:" + backend.port() + "/"; }
            @Override public String getToken() { return token; }
            @Override public String getUserId() { return userId; }
            @Override public String getUserName() { return "Ana"; }
            @Override public String getUserEmail() { return userId + "@uni.example"; }
            @Override public String getNia() { return "100200"; }
            @Override public String getUserDocument() { return "00000000T"; }
        });
    }

    /**
     * Each test is a new app start: the process-wide singletons of the previous test (the Room
     * database of its data directory, the download and logout flags, the auth set-up) are dropped.
     */
    private static void resetProcessState() throws Exception {
        java.lang.reflect.Field db = es.seldatro.android.tui.room.VirtualDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) ((es.seldatro.android.tui.room.VirtualDatabase) db.get(null)).close();
        db.set(null, null);
        for (String flag : new String[]{"bIgnore", "inLogout"}) {
            java.lang.reflect.Field f = TuiViewer.class.getDeclaredField(flag);
            f.setAccessible(true);
            f.set(null, Boolean.FALSE);
        }
        es.seldatro.android.commons.network.auth.CommonsAuth.INSTANCE.setAuthTask(null);
        es.seldatro.android.commons.network.auth.CommonsAuth.INSTANCE.setAuthAsyncTask(null);
        es.seldatro.android.commons.network.auth.CommonsAuth.INSTANCE.setAuthSessionHelper(null);
    }

    /** Stops the backend and lets the work still running finish before the next test starts. */
    static void tearDown(TuiBackend backend) throws InterruptedException {
        // Destroyed activities cancel their view models' work, which would otherwise reach the
        // next test's backend through the shared login provider.
        for (ActivityController<?> controller : CONTROLLERS) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finishing
            }
        }
        CONTROLLERS.clear();
        backend.stop();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Runs the main looper (and its clock) until the condition holds, while background work goes on. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 45_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Opens the card as NavigationManager.launchTUI does and returns the screen it asks for. */
    private static Intent openCard() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TuiViewer.showDefaultCard(host);
        TuiHost.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Opens the card with cards already stored (downloaded by the host): MainVtuiActivity opens directly. */
    static MainVtuiActivity showDefaultCard() throws Exception {
        Intent intent = openCard();
        assertEquals(MainVtuiActivity.class.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(MainVtuiActivity.class, intent));
    }

    /**
     * Opens the card with no card stored on the device: enrolment opens first, finds the user
     * enrolled at the service (the user has cards) and forwards to MainVtuiActivity.
     */
    static MainVtuiActivity showDefaultCardThroughEnrolment() throws Exception {
        Intent intent = openCard();
        assertEquals(EnrolmentActivity.class.getName(), intent.getComponent().getClassName());
        EnrolmentActivity enrolment = start(Robolectric.buildActivity(EnrolmentActivity.class, intent));
        TuiHost.waitUntil(() -> shadowOf(enrolment).peekNextStartedActivity() != null);
        assertTrue(enrolment.isFinishing());
        Intent card = shadowOf(enrolment).getNextStartedActivity();
        assertEquals(MainVtuiActivity.class.getName(), card.getComponent().getClassName());
        return start(Robolectric.buildActivity(MainVtuiActivity.class, card));
    }

    /** Job T2 as the host runs it after sign-in: downloads the cards in the background until they are stored. */
    static void downloadCards(Application app, int cards) throws Exception {
        TuiViewer.downloadCards(app, app);
        TuiHost.waitUntil(() -> storedCards(app) == cards);
    }

    public static int storedCards(Application app) {
        try {
            return Executors.newSingleThreadExecutor()
                    .submit(() -> VirtualDatabase.getInstance(app).cardsTuiDao().count()).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Whether the card screen shows its principal page: reached from loading after a first download
     * (tuiPrincipalFragment) or opened directly over stored cards (emptyFragment, the same screen).
     */
    static boolean onPrincipal(androidx.navigation.NavController nav) {
        androidx.navigation.NavDestination destination = nav.getCurrentDestination();
        return destination instanceof androidx.navigation.fragment.FragmentNavigator.Destination
                && es.seldatro.android.tui.ui.TuiPrincipalFragment.class.getName().equals(
                        ((androidx.navigation.fragment.FragmentNavigator.Destination) destination).getClassName());
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    static List<View> find(Activity activity, Class<?> type) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, out);
        for (Fragment f : ((MainVtuiActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), type, out);
            }
        }
        return out;
    }

    /**
     * The card view of the page the card screen shows, once its pager rests: the pager resumes only that
     * page's fragment, and only when it is idle (while it still moves to another page, the page it leaves
     * stays resumed until its frame is taken off the pager).
     */
    static View shownCard(MainVtuiActivity activity) {
        return shownCard(activity.getSupportFragmentManager());
    }

    /** The card screen's pages are children of its principal fragment, below the navigation host. */
    private static View shownCard(androidx.fragment.app.FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            View card = shownCard(f.getChildFragmentManager());
            if (card != null) return card;
            if (f instanceof es.seldatro.android.tui.ui.selector.CondensedSelectorFragment && f.isResumed()
                    && f.getView().isShown()) {
                for (android.view.ViewParent p = f.getView().getParent(); p != null; p = p.getParent()) {
                    if (p instanceof androidx.viewpager2.widget.ViewPager2
                            && ((androidx.viewpager2.widget.ViewPager2) p).getScrollState()
                                    != androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE) return null;
                }
                return f.getView().findViewById(R.id.tuiCardView);
            }
        }
        return null;
    }

    /** Taps a shown text as a user does: the tap reaches the nearest clickable view that holds it. */
    static boolean tapText(Activity activity, String text) {
        for (View v : find(activity, TextView.class)) {
            if (!v.isShown() || !text.contentEquals(((TextView) v).getText())) continue;
            for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
                if (t.isClickable()) return t.performClick();
            }
        }
        return false;
    }

    static boolean showsText(Activity activity, String text) {
        for (View v : find(activity, TextView.class)) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        }
        return false;
    }

}
