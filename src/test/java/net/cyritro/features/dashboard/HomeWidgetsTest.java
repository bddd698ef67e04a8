/*
 * Shows each home widget filled from the backend's homeWidgets data and opening its items. News
 * opens the detail or video screen, events and challenges open their details, and each "see all"
 * opens its list. Each test adds content, adds a sortable widget through homeWith, builds the home
 * and waits for the list's rows. It then clicks and checks the started intent and the activity
 * built from that intent. It also covers a failing widget's retry panel and the Digitek QR's
 * renewal and its error once the session ends.
 */
package net.cyritro.features.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity;
import net.cyritro.features.challenges.fragments.mvvm.ChallengeParticipateEvent;
import net.cyritro.features.digitek.activities.mvvm.view.DigitekActivity;
import net.cyritro.features.events.activities.view.EventsActivity;
import net.cyritro.features.events.activities.view.EventsDetailActivity;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity;
import net.cyritro.global.models.CalendarEvent;
import net.cyritro.global.models.News;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

import es.seldatro.android.commons.TouchAtCentre;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** H5: the home's widgets show their items from the backend and open them; the Digitek identity QR. */
@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest extends HomeBackendTest {

    /**
     * The widget's id and its destiny type are the same string. Other widgets can be added to the
     * backend before this call.
     */
    private HomeActivity homeWith(String name, String destinyType) throws Exception {
        backend.addWidget("sortable", destinyType, name, destinyType);
        return home(null);
    }

    /**
     * Waits until the view exists and has exactly count laid-out children, then returns it as a
     * RecyclerView.
     */
    private static RecyclerView awaitItems(android.app.Activity home, int id, int count) throws Exception {
        await(() -> home.findViewById(id) != null && ((RecyclerView) home.findViewById(id)).getChildCount() == count);
        return home.findViewById(id);
    }

    @Test
    public void newsOpenTheirDetailOrVideoAndSeeAllOpensTheNews() throws Exception {
        // News 1 has no video URL and opens the plain detail. News 2 has one and opens the video
        // detail.
        backend.homeWidgets.addNews(1, "Open day", null).addProperty("description", "Doors open at ten");
        backend.homeWidgets.addNews(2, "Rector's speech", "http://video.local/2");
        HomeActivity home = homeWith("Campus news", "news");
        RecyclerView news = awaitItems(home, R.id.rvNews, 2);
        // Texts in order: the widget title, "See all", then one title per news item.
        assertEquals(List.of("Campus news", "See all", "Open day", "Rector's speech"),
                texts(home.findViewById(R.id.rlGlobalNewsContainer)));

        news.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The news is nested: a bundle extra holds the parcelable news.
        News opened = detail.getBundleExtra("NEWS_DET_ARGUMENTS_KEY").getParcelable("NEWS_DETAIL_KEY");
        assertEquals("Open day", opened.getNewTitle());
        NewsDetailActivity shown = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        // The plain detail screen shows title and description in the views with the "newVideoItem"
        // ids.
        assertEquals(List.of("Open day", "Doors open at ten"), List.of(text(shown, R.id.newVideoItemTitle),
                text(shown, R.id.newVideoItemDescription)));
        news.getChildAt(1).performClick();
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsVideoDetailActivity.class.getName(), video.getComponent().getClassName());
        NewsVideoDetailActivity videoShown = Robolectric.buildActivity(NewsVideoDetailActivity.class, video).setup().get();
        assertEquals("Rector's speech", text(videoShown, R.id.newVideoItemTitle));
        home.findViewById(R.id.txtWidgetSeeAllNews).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewsDetailShowsTheOtherNewsAsRelatedNews() throws Exception {
        backend.homeWidgets.addNews(1, "Open day", null);
        backend.homeWidgets.addNews(2, "Rector's speech", "http://video.local/2");
        HomeActivity home = homeWith("Campus news", "news");
        awaitItems(home, R.id.rvNews, 2).getChildAt(0).performClick();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The related list leaves out the news being shown, so it holds only the other one.
        RecyclerView related = awaitItems(detail, R.id.rvNews, 1);
        assertEquals(List.of(home.getString(net.cyritro.us.R.string.NEWS_RELATED_NEWS_TITLE), "Rector's speech"),
                texts(detail.findViewById(R.id.fmRelatedNews)));

        related.getChildAt(0).performClick();
        assertEquals(NewsVideoDetailActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        List<Object[]> logged = com.google.firebase.analytics.FirebaseAnalytics.getInstance(detail).events;
        // The tap on a related item is the last analytics event logged.
        assertEquals("clickRelatedItem", logged.get(logged.size() - 1)[0]);
    }

    @Test
    public void theNewsListShowsItsNewsAgainWhenRecreated() throws Exception {
        backend.homeWidgets.addNews(1, "Open day", null);
        // The intent is built by hand with the widget's BaseItem, the extra a "see all" passes to
        // the list.
        Intent open = new Intent().setClassName("net.cyritro", NewsActivity.class.getName())
                .putExtra(NavigationManager.BASE_INFO_ITEM, new BaseItem("", "Campus news", "news"));
        ActivityController<NewsActivity> list = Robolectric.buildActivity(NewsActivity.class, open).setup();
        // After recreating the activity, the rows and the title must show again.
        list.recreate();
        awaitItems(list.get(), R.id.rvNews, 1);
        assertEquals("Campus news", text(list.get(), R.id.txtWidgetTitleNews));
    }

    @Test
    public void noNewsHideTheWidget() throws Exception {
        // No news was added, so the widget hides itself.
        HomeActivity home = homeWith("Campus news", "news");
        await(() -> home.findViewById(R.id.rlGlobalNewsContainer) != null
                && home.findViewById(R.id.rlGlobalNewsContainer).getVisibility() == View.GONE);
    }

    @Test
    public void anEventOpensItsDetail() throws Exception {
        backend.homeWidgets.addEvent(7, "Graduation");
        HomeActivity home = homeWith("Agenda", "events");
        RecyclerView events = awaitItems(home, R.id.rvEvents, 1);
        assertEquals(List.of("Agenda", "See all", "Graduation"), texts(home.findViewById(R.id.rlEventsWidget)));
        events.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(EventsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The event's id travels through the parcelable extra to the detail screen.
        assertEquals(7, ((CalendarEvent) detail.getParcelableExtra("EVENT_DETAIL_KEY")).getId());
        EventsDetailActivity shown = Robolectric.buildActivity(EventsDetailActivity.class, detail).setup().get();
        assertEquals("Graduation", ((TextView) shown.findViewById(R.id.tvEventTitle)).getText().toString());
    }

    @Test
    public void aFailingBackendShowsTheWidgetsNotFoundPanelWithRetry() throws Exception {
        // Only the event list answers with status 500.
        backend.homeWidgets.failWith("eventList", 500);
        HomeActivity home = homeWith("Agenda", "events");
        await(() -> home.findViewById(R.id.rlNotFoundWidgetLayout) != null
                && home.findViewById(R.id.rlNotFoundWidgetLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.rvEvents).getVisibility());
        assertTrue(texts(home.findViewById(R.id.rlNotFoundWidgetLayout))
                .contains(home.getString(R.string.WIDGET_ERROR_BODY)));

        // A status of 0 is how this test ends the failure before retrying.
        backend.homeWidgets.failWith("eventList", 0);
        backend.homeWidgets.addEvent(8, "Concert");
        home.findViewById(R.id.tvNotFoundRetry).performClick();
        awaitItems(home, R.id.rvEvents, 1);
        assertEquals(View.GONE, home.findViewById(R.id.rlNotFoundWidgetLayout).getVisibility());
    }

    @Test
    public void challengesOpenTheirDetailAndShowATakenPart() throws Exception {
        backend.homeWidgets.addChallenge(3, "Recycle week").addProperty("description", "Sort your waste");
        backend.homeWidgets.addChallenge(4, "Bike to campus");
        HomeActivity home = homeWith("Challenges", "challenges");
        RecyclerView challenges = awaitItems(home, R.id.rvChallenges, 2);

        // The sticky event marks challenge 4 as taken part, which adds a check mark to its title.
        EventBus.getDefault().postSticky(new ChallengeParticipateEvent(4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Challenges", "See all", "Recycle week", "Bike to campus ✓"),
                texts(home.findViewById(R.id.rlWidgetChallenges)));
        challenges.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ChallengeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getParcelableExtra("CHALLENGES_DETAIL_KEY"));
        ChallengeDetailActivity shown = Robolectric.buildActivity(ChallengeDetailActivity.class, detail).setup().get();
        // The detail shows the challenge's title and then its description.
        assertEquals(List.of("Recycle week", "Sort your waste"), texts(shown.findViewById(android.R.id.content)));
    }

    @Test
    public void eachSeeAllListsTheWidgetsItemsAndATapOpensOne() throws Exception {
        backend.homeWidgets.addNews(1, "Open day", null);
        backend.homeWidgets.addNews(2, "Sports day", null);
        backend.homeWidgets.addEvent(7, "Graduation");
        backend.homeWidgets.addEvent(8, "Concert");
        backend.homeWidgets.addChallenge(3, "Recycle week");
        backend.homeWidgets.addChallenge(4, "Bike to campus");
        // Events and challenges are added before homeWith adds news, and all three widgets show on
        // one home.
        backend.addWidget("sortable", "events", "Agenda", "events");
        backend.addWidget("sortable", "challenges", "Challenges", "challenges");
        HomeActivity home = homeWith("Campus news", "news");
        // Each pair holds a widget's "see all" id and its list's id, in the same order as lists,
        // details and items.
        int[][] ids = {{R.id.txtWidgetSeeAllNews, R.id.rvNews}, {R.id.txtWidgetSeeAllEvents, R.id.rvEvents},
                {R.id.txtWidgetSeeAllChallenges, R.id.rvChallenges}};
        List<Class<? extends android.app.Activity>> lists =
                List.of(NewsActivity.class, EventsActivity.class, ChallengesActivity.class);
        List<Class<?>> details = List.of(NewsDetailActivity.class, EventsDetailActivity.class, ChallengeDetailActivity.class);
        List<List<String>> items = List.of(List.of("Open day", "Sports day"), List.of("Graduation", "Concert"),
                List.of("Recycle week", "Bike to campus"));
        // Every widget has its answer before the home is scrolled, so that no later answer moves a "see all".
        for (int[] widget : ids) awaitItems(home, widget[1], 2);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View seeAll = home.findViewById(ids[i][0]);
            // Scrolls the home so the "see all" is on screen, so that the tap at its centre lands
            // on it.
            seeAll.requestRectangleOnScreen(new Rect(0, 0, seeAll.getWidth(), seeAll.getHeight()), true);
            TouchAtCentre.tap(seeAll);
            Intent opened = shadowOf(home).getNextStartedActivity();
            android.app.Activity list = Robolectric.buildActivity(lists.get(i), opened).setup().get();
            // The news list shows at once the news the home's widget holds (one news view model per app), then
            // draws its own answer anew, which drops a tap in flight: the tap waits until that answer is in.
            await(() -> !Boolean.TRUE.equals(AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory()
                    .getNewsViewModel().getLoading().getValue()));
            RecyclerView shown = awaitItems(list, ids[i][1], 2);
            List<String> texts = texts(list.findViewById(android.R.id.content));
            // The list screen shows the widget's items without its own "See all".
            assertTrue(texts.containsAll(items.get(i)) && !texts.contains("See all"));
            TouchAtCentre.tap(shown.getChildAt(0));
            assertEquals(details.get(i).getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theDigitekQrShowsAndIsRenewedWhenItExpires() throws Exception {
        // Each issued code is valid for 3 000 ms, shown as "Expires in 3 s".
        backend.homeWidgets.setValidityMillis(3_000);
        DigitekActivity digitek = Robolectric.buildActivity(DigitekActivity.class).setup().get();
        await(() -> digitek.mBinding.ivDigitekQr.getDrawable() != null);
        assertEquals(View.VISIBLE, digitek.mBinding.flDigitekCont.getVisibility());
        assertEquals("Expires in 3 s", digitek.mBinding.tvDigitekExpiry.getText().toString());

        // Four seconds pass the expiry, so a second code must be issued and the countdown shown
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> backend.homeWidgets.issuedCodes() == 2
                && digitek.mBinding.tvDigitekExpiry.getText().toString().startsWith("Expires in"));
        // With the session ended, the next renewal fails: the error shows and the QR container
        // hides.
        backend.endSession("t-ana");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> digitek.mBinding.tvDigitekError.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, digitek.mBinding.flDigitekCont.getVisibility());
    }
}
