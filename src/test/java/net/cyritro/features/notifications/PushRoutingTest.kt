/*
 * Drives NotificationUtils.checkNotification directly with pending pushes from either source and
 * records, through a NotificationNavigationInterface implementation, which navigation it asks the
 * host screen for. The firebase and twinpush helpers each wrap a push in NotifPendingInfo, write
 * it as JSON to the DB manager's pending slot, run the check and return the recorder. Two tests
 * then build the chosen detail activity from the recorded bundle and wait for the text it loads
 * from NotifTestBackend; the other tests compare only the recorded list. NotifTestBackend.reset
 * runs before each test.
 */
package net.cyritro.features.notifications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.twincoders.twinpush.sdk.notifications.PushNotification
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.events.activities.view.EventsDetailActivity
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity
import net.cyritro.global.models.FirebaseNotification
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.notifications.NotifPendingInfo
import net.cyritro.utils.notifications.NotificationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** H8 push routing: NotificationUtils sends each kind of received push to its screen, as the home screen asks it to. */
@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {

    @Before
    fun signIn() = NotifTestBackend.reset()

    /** What the host screen was asked to do: "screen:<Activity>" with its extras, "event:<action>" or "destiny:<type>". */
    private class Routes : NotificationUtils.NotificationNavigationInterface {
        // Entries are kept in call order, so a test checks both which navigations happened and
        // their sequence, e.g. opened:t1 before the screen entry.
        val asked = mutableListOf<String>()
        // Only the last onGotoScreen bundle is kept; the detail tests need it to rebuild the
        // intent the host would have sent.
        var bundle: Bundle? = null
        override fun onGoToDestiny(item: BaseItem) { asked += "destiny:${item.destinyType}:${item.url}" }
        // The finish flags are not recorded; only the target class's simple name is, e.g.
        // screen:NotificationDetailActivity.
        override fun onGotoScreen(cls: Class<out Activity>, bundle: Bundle, vararg finish: Boolean?) {
            asked += "screen:${cls.simpleName}"
            this.bundle = bundle
        }
        override fun onPostEvent(event: AppCrueBusNavigationEvent) { asked += "event:${event.action}" }
        // Called for SDK pushes only in these tests; the Firebase helper passes null as the SDK
        // push, and its expected lists have no opened entry.
        override fun onTwinpushNotifOpen(pushNotification: PushNotification) { asked += "opened:${pushNotification.id}" }
    }

    private fun firebase(data: Map<String, String>): Routes {
        // The second part of NotifPendingInfo is the SDK push, null here because this push came
        // through Firebase.
        val info = NotifPendingInfo(FirebaseNotification.fromRemoteMessage(RemoteMessage("m1", data)), null)
        // The same info is written to the pending slot as JSON before the check runs, as it would
        // be after a push was received.
        AppCrueApplication.appInstance.getDBManager().setPendingNotification(Gson().toJson(info))
        return Routes().also { NotificationUtils.getInstance().checkNotification(info, it) }
    }

    private fun twinpush(props: Map<String, String>): Routes {
        // Here the Firebase part is null and the SDK push carries the id t1 with the given custom
        // properties.
        val info = NotifPendingInfo(null, PushNotification("t1", "Title", "Text", props))
        AppCrueApplication.appInstance.getDBManager().setPendingNotification(Gson().toJson(info))
        return Routes().also { NotificationUtils.getInstance().checkNotification(info, it) }
    }

    @Test
    fun aNotificationPushOpensItsDetailWhichLoadsItById() {
        NotifTestBackend.backend.notifications.addNotification("n5", "Library closed", "Until Monday", 1_700_000_000L)
        val routes = firebase(mapOf("target" to "notification", "target_id" to "n5", "title" to "Library"))
        assertEquals(listOf("screen:NotificationDetailActivity"), routes.asked)

        // The intent is rebuilt from the recorded bundle, so the detail screen must find
        // notification n5 by the id the router put there.
        val intent = Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity::class.java).putExtras(routes.bundle!!)
        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, intent).setup().get()
        val title = detail.findViewById<TextView>(R.id.tvNotificationDetailTitle)
        // takeIf turns an empty title into null, so await keeps polling until the backend's title
        // is shown and returns that text.
        assertEquals("Library closed", NotifTestBackend.await { title.text.toString().takeIf { it.isNotEmpty() } })
        // Opening the detail is also expected to mark n5 as read on the backend.
        assertTrue(NotifTestBackend.await { NotifTestBackend.backend.notifications.isRead("n5").takeIf { it } } == true)
    }

    @Test
    fun anEventPushOpensItsDetailWhichLoadsItById() {
        NotifTestBackend.backend.homeWidgets.addEvent(12, "Graduation").addProperty("description", "In the main hall")
        // Id 12 exists and shows its description; id 99 is not on the backend, so the detail shows
        // its load-failure text instead.
        for ((id, expected) in mapOf("12" to "In the main hall", "99" to "This content could not be loaded.")) {
            val routes = firebase(mapOf("target" to "event", "target_id" to id))
            val intent = Intent(RuntimeEnvironment.getApplication(), EventsDetailActivity::class.java).putExtras(routes.bundle!!)
            val detail = Robolectric.buildActivity(EventsDetailActivity::class.java, intent).setup().get()
            val text = detail.findViewById<TextView>(R.id.tvEventDescText)
            assertEquals(expected, NotifTestBackend.await { text.text.toString().takeIf { it.isNotEmpty() } })
        }
    }

    @Test
    fun eachPushKindGoesToItsScreen() {
        val kinds = mapOf(
            "commercial_notification" to "screen:NotificationDetailActivity",
            "general" to "screen:NotificationGeneralActivity",
            "news_private" to "screen:NewsDetailActivity",
            "event" to "screen:EventsDetailActivity",
            "promotions_list" to "screen:PromotionsActivity",
            "notifications_list" to "event:open_notifications_screen",
            "commercial_notifications_list" to "event:open_notifications_comm_screen",
            "tui" to "event:open_tui_screen",
            "webview" to "destiny:webview:https://campus.example/page",
        )
        for ((target, expected) in kinds) {
            // One target_id serves every kind: it is a URL, so the webview kind's destiny entry
            // shows it as its url.
            val routes = twinpush(mapOf("target" to target, "target_id" to "https://campus.example/page", "show_disclaimer_link" to "true"))
            // The target is the failure message; each SDK push is expected to report its opening
            // before it is routed.
            assertEquals(target, listOf("opened:t1", expected), routes.asked)
        }
        val commercial = twinpush(mapOf("target" to "commercial_notification", "target_id" to "c9", "show_disclaimer_link" to "true"))
        // For a commercial notification the target_id and show_disclaimer_link values are passed
        // on as strings in the bundle under these keys.
        assertEquals("c9", commercial.bundle!!.getString("COMMERCIAL_NOTIFICATION_ID_KEY"))
        assertEquals("true", commercial.bundle!!.getString("COMMERCIAL_NOTIFICATION_SHOW_LINK"))
    }

    @Test
    fun aPushWithoutTargetOpensTheListAndAnIdPushWithoutIdOpensNothing() {
        // No target falls back to the notification list event; a kind that needs an id but has no
        // target_id, or an unknown kind, asks for nothing.
        assertEquals(listOf("event:open_notifications_screen"), firebase(mapOf("title" to "Hello")).asked)
        assertEquals(emptyList<String>(), firebase(mapOf("target" to "notification")).asked)
        assertEquals(emptyList<String>(), firebase(mapOf("target" to "unknown_kind", "target_id" to "x")).asked)
    }
}
