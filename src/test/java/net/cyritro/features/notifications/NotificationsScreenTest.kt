/*
 * Robolectric tests that open NotificationsActivity with a BaseItem("notifications") extra against
 * the shared backend, which NotifTestBackend.reset empties and signs into before each test.
 * configure replaces the app config in AppInfoDataModel from JSON carrying showPromotions and the
 * push-inbox switch, and open builds the activity afterwards. inbox waits for the
 * TabNotificationsFragment inside the fragment tagged "NotificationsFragment". rows lays out its
 * RecyclerView and reads each row's text. The tests cover the first page and load-more, the empty
 * footer, a recreated screen listing an item once, the benefits tab, opening a detail that marks
 * the item read, and the push inbox that replaces the backend list.
 */
package net.cyritro.features.notifications

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.twincoders.twinpush.sdk.TwinPushSDK
import com.twincoders.twinpush.sdk.notifications.PushNotification
import net.cyritro.R
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity
import net.cyritro.features.notifications.activities.view.NotificationsActivity
import net.cyritro.features.notifications.fragments.mvvm.view.NotificationsFragment
import net.cyritro.features.notifications.fragments.mvvm.view.TabNotificationsFragment
import net.cyritro.features.twinpush.activities.UserInboxDetailActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.network.responses.AppInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** H8: NotificationsActivity opened as NavigationManager opens the "notifications" destination. */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    private val backend = NotifTestBackend.backend

    @Before
    fun signIn() = NotifTestBackend.reset()

    /**
     * Gson fills an AppInfoResponse from the literal JSON; it is set before each open(), so the
     * activity built next reads it.
     */
    private fun configure(showPromotions: Boolean, pushInbox: Boolean = false) {
        AppInfoDataModel.getInstance().appConfig = Gson().fromJson(
            """{"showPromotions":$showPromotions,"thirdPartyServices":{"twinpushActive":$pushInbox}}""",
            AppInfoResponse::class.java
        )
    }

    private fun open(): NotificationsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NotificationsActivity::class.java)
            .putExtra("mBaseInfoItem", BaseItem("notifications"))
        // setup() takes the activity through create, start and resume; visible() attaches its
        // window so the list can lay out rows.
        return Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().visible().get()
    }

    /**
     * The inbox tab is a child fragment that can appear after setup, so it is polled; the !! fails
     * if it is still missing after four seconds.
     */
    private fun inbox(activity: NotificationsActivity): TabNotificationsFragment =
        NotifTestBackend.await {
            activity.supportFragmentManager.findFragmentByTag("NotificationsFragment")?.childFragmentManager?.fragments
                ?.filterIsInstance<TabNotificationsFragment>()?.firstOrNull()
        }!!

    /**
     * A fixed 1080 by 20000 box gives the RecyclerView room to bind every row as a child; a row
     * with neither a title nor the footer text reads "loading".
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { i ->
            val title: TextView? = list.getChildAt(i).findViewById(R.id.notificationsTitle)
            val footer: TextView? = list.getChildAt(i).findViewById(R.id.tvNotifsLimit)
            (title ?: footer)?.text?.toString() ?: "loading"
        }
    }

    @Test
    fun inboxShowsTheBackendsNotificationsAndPagesToTheNext() {
        configure(showPromotions = false)
        for (i in 1..14) backend.notifications.addNotification("n$i", "Title $i", "<div>Body $i</div>", 1_700_000_000L + i)
        val activity = open()
        val fragment = inbox(activity)
        val list = fragment.mBinding.rvNotificationList

        // Of 14 on the backend, the first page shows 12, with "Title 14" the newest on top.
        assertEquals(12, NotifTestBackend.await { list.adapter!!.itemCount.takeIf { it == 12 } })
        assertEquals("Title 14", rows(list)[0])

        // Called directly in place of a scroll; the remaining 2 are appended, oldest last.
        fragment.onLoadMore()
        assertEquals(14, NotifTestBackend.await { list.adapter!!.itemCount.takeIf { it == 14 } })
        assertEquals(listOf("Title 2", "Title 1"), rows(list).takeLast(2))
    }

    @Test
    fun emptyInboxShowsItsEmptyRow() {
        configure(showPromotions = false)
        val fragment = inbox(open())
        val list = fragment.mBinding.rvNotificationList
        // Polls until the only row is the footer text, then asserts it once more outside the poll.
        NotifTestBackend.await { rows(list).takeIf { it == listOf(fragment.getString(R.string.NOTIFICATIONS_FOOTER_INFO)) } }
        assertEquals(listOf(fragment.getString(R.string.NOTIFICATIONS_FOOTER_INFO)), rows(list))
    }

    @Test
    fun aRecreatedScreenShowsItsInboxOnce() {
        configure(showPromotions = false)
        backend.notifications.addNotification("n1", "Exam dates", "Published today", 1_700_000_000L)
        val intent = Intent(RuntimeEnvironment.getApplication(), NotificationsActivity::class.java)
            .putExtra("mBaseInfoItem", BaseItem("notifications"))
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java, intent).setup().visible()
        // The first instance must show the item before recreate, so the recreated screen starts
        // from a loaded inbox.
        NotifTestBackend.await { rows(inbox(screen.get()).mBinding.rvNotificationList).takeIf { it.contains("Exam dates") } }
        val activity = screen.recreate().get()
        val list = inbox(activity).mBinding.rvNotificationList
        // takeIf keeps polling while the count is 0; once it is positive it must be exactly 1, and
        // only one NotificationsFragment may exist.
        assertEquals(1, NotifTestBackend.await { rows(list).count { it == "Exam dates" }.takeIf { it > 0 } })
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is NotificationsFragment })
    }

    @Test
    fun benefitsTabShowsOnlyWhenPromotionsAreAllowed() {
        configure(showPromotions = true)
        var tabs = open().findViewById<TabLayout>(R.id.tabLayoutNotifications)
        // Tabs can be added after setup, so the test waits for both before reading their labels.
        NotifTestBackend.await { tabs.tabCount.takeIf { it == 2 } }
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(listOf("My inbox", "My benefits"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        configure(showPromotions = false)
        tabs = open().findViewById(R.id.tabLayoutNotifications)
        // With promotions off the tab bar is hidden and keeps a single tab.
        NotifTestBackend.await { tabs.visibility.takeIf { it == View.GONE } }
        assertEquals(View.GONE, tabs.visibility)
        assertEquals(1, tabs.tabCount)
    }

    @Test
    fun openingOneShowsItsDetailAndMarksItRead() {
        configure(showPromotions = false)
        backend.notifications.addNotification("n1", "Exam dates", "Published today", 1_700_000_000L)
        val activity = open()
        val list = inbox(activity).mBinding.rvNotificationList
        NotifTestBackend.await { rows(list).takeIf { it.contains("Exam dates") } }
        // The click goes to the row's container view.
        list.getChildAt(0).findViewById<View>(R.id.notificationsContainer).performClick()

        // nextStartedActivity consumes the recorded intent, which then builds the detail screen
        // with the same extras.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NotificationDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, started).setup().get()
        assertEquals("Exam dates", detail.findViewById<TextView>(R.id.tvNotificationDetailTitle).text.toString())
        assertEquals("Published today", detail.findViewById<TextView>(R.id.tvNotificationDetailBody).text.toString())
        // Read state is polled on the backend after the detail screen is built from the intent.
        assertTrue(NotifTestBackend.await { backend.notifications.isRead("n1").takeIf { it } } == true)
    }

    @Test
    fun pushServiceInboxReplacesTheBackendsWhenEnabledLeavingOutCommercialPushes() {
        configure(showPromotions = false, pushInbox = true)
        val sdk = TwinPushSDK.getInstance(RuntimeEnvironment.getApplication())
        // Two pushes go to the SDK's inbox; the second carries the "commercial_message" tag and
        // must not be listed.
        sdk.deliver(PushNotification("p1", "Timetable changed", "Room 2.1", mapOf()))
        sdk.deliver(PushNotification("p2", "20% off", "Campus shop", mapOf("tags" to "commercial_message")))
        // A backend notification is added too, so its absence shows the push inbox replaced the
        // backend list.
        backend.notifications.addNotification("n1", "From the backend", "-", 1_700_000_000L)
        val activity = open()
        val list = inbox(activity).mBinding.rvNotificationList
        val shown = NotifTestBackend.await { rows(list).takeIf { it.contains("Timetable changed") } }!!
        assertTrue(shown.none { it == "20% off" || it == "From the backend" })

        // Row order is not asserted, so the clicked row is found by its title's index in the rows
        // read.
        list.getChildAt(shown.indexOf("Timetable changed")).findViewById<View>(R.id.notificationsContainer).performClick()
        val started = shadowOf(activity).nextStartedActivity
        // Push inbox items open UserInboxDetailActivity, whose body shows the push text.
        val detail = Robolectric.buildActivity(UserInboxDetailActivity::class.java, started).setup().get()
        assertEquals("Room 2.1", detail.findViewById<TextView>(R.id.tvNotificationDetailBody).text.toString())
    }
}
