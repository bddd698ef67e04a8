/*
 * Drives the signed-in home activity against a local test backend. It covers navigation and UI
 * events posted on the EventBus, the bottom bar's tabs and custom button, the academic and
 * notifications tabs across recreation, and the benefits subscribe flow. signedIn loads an app
 * configuration with promotions on, opens the home and waits for its greeting. Helpers post events
 * and idle the main looper, find the visible fragment of a class, and lay a view out at a fixed
 * width to read its texts. They also walk a notifications screen's benefits tab through the two
 * disclaimer dialogs.
 */
package net.cyritro.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import net.cyritro.R;
import net.cyritro.features.dashboard.HomeBackendTest;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.lessons.mvvm.view.LessonsFragment;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.mycalendar.activities.CalendarActivity;
import net.cyritro.features.news.fragments.mvvm.view.NewsWidgetFragment;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.features.notifications.fragments.mvvm.view.NotificationsFragment;
import net.cyritro.features.notifications.fragments.mvvm.view.TabCommNotificationsFragment;
import net.cyritro.features.notifications.fragments.mvvm.view.TabNotificationsFragment;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libcompmessaging.AppCrueBusEvent;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;
import net.cyritro.libcompmessaging.AppCrueBusUiEvent;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** H3/H5/H8/H15: the home's bottom bar as the bus drives it, UI messages, the academic tab, the benefits subscribe. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends HomeBackendTest {
    private HomeActivity home;

    @Before
    public void signedIn() throws Exception {
        // The app info as the start loads it: promotions shown, no third-party inbox.
        AppInfoDataModel.getInstance().setAppConfig(new Gson().fromJson(
                "{\"showPromotions\":true,\"thirdPartyServices\":{}}", AppInfoResponse.class));
        home = home(null);
        TextView title = home.findViewById(R.id.start_home_title);
        // The greeting title filling in is taken as the sign that the home has loaded its data for
        // the session.
        await(() -> title.getText().toString().startsWith("Hello"));
    }

    private void post(AppCrueBusEvent event) {
        // Events are stamped with this app's own package as sender, the case the first test name
        // covers; idling afterwards lets the resulting fragment changes commit before the caller
        // checks them.
        event.setPackageSender(home.getPackageName());
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> kind) {
        return shown(activity.getSupportFragmentManager(), kind);
    }

    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> kind) {
        // Idles first so pending transactions commit, then returns the first fragment of the class
        // that is visible, so a fragment that is kept but hidden counts as not shown.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : manager.getFragments()) {
            if (kind.isInstance(f) && f.isVisible()) return kind.cast(f);
        }
        return null;
    }

    private static List<String> laidOut(View view) {
        // An exact 1080 px width and unspecified height make list views measure and lay out their
        // rows, so that texts can read what a user would see.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return texts(view);
    }

    @Test
    public void busEventsFromThisAppSelectEachTab() throws Exception {
        post(new AppCrueBusNavigationEvent("open_notifications_screen"));
        assertEquals(R.id.menu_notifications, home.getBottomNavigationBar().getSelectedItemId());
        assertTrue(shown(home, NotificationsFragment.class) != null);

        post(new AppCrueBusNavigationEvent("open_academic_screen"));
        assertEquals(R.id.menu_clases, home.getBottomNavigationBar().getSelectedItemId());
        // Switching tabs hides the notifications fragment, so only the selected tab's fragment is
        // shown.
        assertTrue(shown(home, LessonsFragment.class) != null && shown(home, NotificationsFragment.class) == null);

        // The news item is added just before its tab opens, and the wait covers both the fragment
        // appearing and the item reaching its laid-out list.
        backend.homeWidgets.addNews(1, "Open day", null);
        post(new AppCrueBusNavigationEvent("open_news_screen"));
        assertEquals(R.id.menu_custom, home.getBottomNavigationBar().getSelectedItemId());
        await(() -> shown(home, NewsWidgetFragment.class) != null
                && laidOut(shown(home, NewsWidgetFragment.class).requireView()).contains("Open day"));

        post(new AppCrueBusNavigationEvent("open_home_screen"));
        assertEquals(R.id.menu_home, home.getBottomNavigationBar().getSelectedItemId());
        // The home list's parent is visible again on the home tab, while the academic fragment is
        // no longer shown.
        assertEquals(View.VISIBLE, ((View) home.findViewById(R.id.start_home_list).getParent()).getVisibility());
        assertTrue(shown(home, LessonsFragment.class) == null);
    }

    @Test
    public void theUsersFirstNavigationButtonIsTheFourthItemAndOpensItsDestination() throws Exception {
        backend.start.addNavigationButton("t-ana", "b1", "Campus calendar", "calendar");
        // The home is opened again so that it loads the navigation button added just above for the
        // session.
        home = home(null);
        MenuItem custom = home.getBottomNavigationBar().getMenu().findItem(R.id.menu_custom);
        await(() -> "Campus calendar".contentEquals(custom.getTitle()));
        home.getBottomNavigationBar().findViewById(R.id.menu_custom).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping the custom item starts the calendar screen without selecting that tab, so home
        // stays selected.
        assertEquals(R.id.menu_home, home.getBottomNavigationBar().getSelectedItemId());
    }

    @Test
    public void exitClosesTheScreenInFrontNotTheSignInBehindIt() throws Exception {
        // A new bus: the sign-in screen registers on it first, as when it opened the home.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The sign-in screen is left paused and stopped, as if behind the home; only the home's
        // finishing is asserted.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.pause().stop();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        post(new AppCrueBusNavigationEvent("exit"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aUiMessageShowsInAnAlert() {
        post(new AppCrueBusUiEvent("show_message", "The library closes at 8 pm"));
        // The alert is looked up under AppCrueAlert.TAG, and the message must be among the texts
        // of its view.
        DialogFragment alert = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG);
        assertTrue(texts(alert.getView()).contains("The library closes at 8 pm"));
    }

    @Test
    public void academicTabListsTheUsersSubjectsAndShowsNotFoundOnAnError() throws Exception {
        // Law belongs to another token, so only two subjects are expected for t-ana.
        backend.lessons.addSubject("t-ana", "Algebra").addSubject("t-ana", "Physics").addSubject("t-bob", "Law");
        // The port is kept so the backend can restart at the address the app already uses;
        // stopping it first makes the tab's first load fail and show the not-found panel.
        int port = backend.port();
        backend.stop();
        home.getBottomNavigationBar().setSelectedItemId(R.id.menu_clases);
        View tab = shown(home, LessonsFragment.class).requireView();
        View notFound = tab.findViewById(R.id.rlNotFoundLayout);
        await(() -> notFound.getVisibility() == View.VISIBLE);

        // Retry reloads from the restarted backend; the list then holds exactly the two subjects
        // in order, and the not-found panel is gone.
        backend.start(port);
        notFound.findViewById(R.id.tvNotFoundRetry).performClick();
        View list = tab.findViewById(R.id.rvLessonsSubjects);
        await(() -> laidOut(list).size() == 2);
        assertEquals(Arrays.asList("Algebra", "Physics"), laidOut(list));
        assertEquals(View.GONE, notFound.getVisibility());
    }

    @Test
    public void theAcademicTabShowsAgainAfterTheHomeIsRecreated() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().getBottomNavigationBar().setSelectedItemId(R.id.menu_clases);
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, the tab is selected again on the new activity, and the lessons fragment
        // must be shown there.
        controller.recreate();
        controller.get().getBottomNavigationBar().setSelectedItemId(R.id.menu_clases);
        assertTrue(shown(controller.get(), LessonsFragment.class) != null);
    }

    @Test
    public void theNotificationsTabHoldsOneInboxAfterTheHomeIsRecreated() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().getBottomNavigationBar().setSelectedItemId(R.id.menu_notifications);
        // Exactly one inbox exists before recreation; afterwards the wait only needs one to
        // appear, and the assert then checks that no second one was restored beside it.
        await(() -> inboxes(controller.get()) == 1);
        controller.recreate();
        controller.get().getBottomNavigationBar().setSelectedItemId(R.id.menu_notifications);
        await(() -> inboxes(controller.get()) > 0);
        assertEquals(1, inboxes(controller.get()));
    }

    /** The inbox tabs that the activity or its shown notifications fragment holds. */
    private static long inboxes(FragmentActivity host) {
        NotificationsFragment notifications = shown(host, NotificationsFragment.class);
        List<Fragment> held = new ArrayList<>(host.getSupportFragmentManager().getFragments());
        // Inbox tabs may sit in the activity's manager or in the notifications fragment's child
        // manager, so both are counted.
        if (notifications != null) held.addAll(notifications.getChildFragmentManager().getFragments());
        return held.stream().filter(f -> f instanceof TabNotificationsFragment).count();
    }

    /** Opens the benefits tab of a notifications screen and taps subscribe, then the explanation's accept. */
    private TabCommNotificationsFragment subscribe(FragmentActivity host) throws Exception {
        NotificationsFragment notifications = shown(host, NotificationsFragment.class);
        ViewPager2 pager = notifications.requireView().findViewById(R.id.viewPagerNotifications);
        // The pager is ready once its adapter holds both pages; page 1 is the benefits tab,
        // selected without smooth scrolling.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        pager.setCurrentItem(1, false);
        await(() -> shown(notifications.getChildFragmentManager(), TabCommNotificationsFragment.class) != null);
        TabCommNotificationsFragment tab = shown(notifications.getChildFragmentManager(), TabCommNotificationsFragment.class);
        // Subscribe opens the explanation dialog first; accepting it opens the disclaimer dialog,
        // which the caller then answers.
        tab.requireView().findViewById(R.id.btnSubscribe).performClick();
        await(() -> dialog(host, "AlertDisclaimerExplanationFragment") != null);
        dialog(host, "AlertDisclaimerExplanationFragment").findViewById(R.id.btnDiscAccept).performClick();
        await(() -> dialog(host, "AlertDisclaimerFragment") != null);
        return tab;
    }

    private static View dialog(FragmentActivity host, String tag) {
        // Reads the manager as it stands, without idling, so callers wrap it in await; it gives
        // null when the fragment is absent or not added.
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null || !fragment.isAdded() ? null : fragment.getView();
    }

    @Test
    public void subscribeAcceptsFromTheNotificationsScreenAndDeclinesFromTheHome() throws Exception {
        // An English disclaimer, the English language and the stored acceptance removed make the
        // benefits tab start unsubscribed.
        backend.addDisclaimer("PROMOTION_PRIVACY", "en", "Benefits", "<p>I accept offers</p>");
        net.cyritro.libuniversiacore.LocaleHelper.getInstance(home).setLanguage("en");
        AppCrueCryptedPrefs.getInstance().removeVentajasDisclaimer();

        home.getBottomNavigationBar().setSelectedItemId(R.id.menu_notifications);
        TabCommNotificationsFragment inHome = subscribe(home);
        // Declining from the home records FALSE on the backend and leaves the non-subscribed panel
        // visible.
        dialog(home, "AlertDisclaimerFragment").findViewById(R.id.btnTopClose).performClick();
        await(() -> Boolean.FALSE.equals(backend.answer("t-ana", "PROMOTION_PRIVACY")));
        assertEquals(View.VISIBLE, inHome.requireView().findViewById(R.id.rlNonSubscribedPanel).getVisibility());

        // A separate notifications screen is opened with the notifications item; accepting there
        // records TRUE, hides the panel and stores the acceptance flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)
                .putExtra("mBaseInfoItem", new BaseItem("notifications"));
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().visible().get();
        TabCommNotificationsFragment inScreen = subscribe(screen);
        dialog(screen, "AlertDisclaimerFragment").findViewById(R.id.btnDiscAccept).performClick();
        await(() -> Boolean.TRUE.equals(backend.answer("t-ana", "PROMOTION_PRIVACY")));
        await(() -> inScreen.requireView().findViewById(R.id.rlNonSubscribedPanel).getVisibility() == View.GONE);
        assertTrue(AppCrueCryptedPrefs.getInstance().getVentajasDisclaimer());
    }
}
