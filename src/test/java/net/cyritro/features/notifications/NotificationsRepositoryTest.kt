/*
 * Robolectric tests for the notification repositories against the HostBackend shared through
 * NotifTestBackend, whose reset before each test empties its notifications and signs the app in
 * with "tok-1". Repositories come from RepositoryFactory and answer through listener objects. Each
 * test copies a listener's answer into a local variable and polls it with NotifTestBackend.await,
 * which turns the main looper until the value is not null or four seconds pass. The tests cover
 * paging with a PaginationController, a 401 for an unknown token, fetching by id, marking as read,
 * a 404 for an unknown id and the bank flag of a commercial notification.
 */
package net.cyritro.features.notifications

import net.cyritro.features.notifications.activities.repository.NotificationDetailRepository
import net.cyritro.features.notifications.fragments.mvvm.repository.NotificationsRepository
import net.cyritro.global.models.CommercialNotification
import net.cyritro.global.models.Notification
import net.cyritro.network.RepositoryFactory
import net.cyritro.network.responses.NotificationsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H8's backend side: the inbox pages through the stand-in's list, one opens by id and is marked read. */
@RunWith(RobolectricTestRunner::class)
class NotificationsRepositoryTest {

    /**
     * The one process-wide backend, since RepositoryFactory keeps clients built for its base URL.
     */
    private val backend = NotifTestBackend.backend

    @Before
    fun signIn() = NotifTestBackend.reset()

    private fun <T> await(result: () -> T?): T? = NotifTestBackend.await(result)

    /**
     * Returns the response paired with a null code on success, or a null response paired with the
     * error code; the !! throws if neither listener answers within the await limit.
     */
    private fun page(pages: PaginationController): Pair<NotificationsResponse?, Int?> {
        var answer: Pair<NotificationsResponse?, Int?>? = null
        RepositoryFactory.getInstance().getRepository(NotificationsRepository::class.java)
            .getUserNotifications(pages, object : NotificationsRepository.NotificationsListener {
                override fun onNotificationsReceived(notificationsResponse: NotificationsResponse?) {
                    answer = notificationsResponse to null
                }

                override fun onNotificationsError(code: Int?, error: String?) {
                    answer = null to code
                }
            })
        return await { answer }!!
    }

    @Test
    fun inboxPagesThroughTheBackendListAndStopsAtItsEnd() {
        // Timestamps rise with i, so n15 is the newest and leads the first page.
        for (i in 1..15) backend.notifications.addNotification("n$i", "Title $i", "<div>Body $i</div>", 1_700_000_000L + i)
        // Starts at page 1; the first answer below holds 12 of the 15 items.
        val pages = PaginationController(1, 12)

        val first = page(pages).first!!
        assertEquals(12, first.notificationsList.size)
        assertEquals("Title 15", first.notificationsList[0].title)
        // A successful page moves the controller on to page 2 while more remain.
        assertEquals(2, pages.page)
        assertFalse(pages.isFullFilled)

        val second = page(pages).first!!
        // The last 3 of 15 come newest first; with no next page the controller counts as
        // fulfilled.
        assertEquals(listOf("Title 3", "Title 2", "Title 1"), second.notificationsList.map { it.title })
        assertNull(second.pagination.nextPage)
        assertTrue(pages.isFullFilled)
        // Paging leaves the stored token as reset saved it.
        assertEquals("tok-1", AppCrueCryptedPrefs.getInstance().lastStoredToken)
    }

    @Test
    fun unknownSessionReachesTheListenerAs401() {
        // reset added only "tok-1" to the backend, so this token is unknown and the call fails
        // with 401.
        AppCrueCryptedPrefs.getInstance().saveBackendToken("stale")
        val pages = PaginationController(1, 12)
        assertEquals(401, page(pages).second)
        // An error leaves the controller on page 1, so a retry asks for the same page.
        assertEquals(1, pages.page)
    }

    @Test
    fun openingOneByIdShowsItAndMarksItRead() {
        backend.notifications.addNotification("n7", "Exam dates", "Published", 1_700_000_000L)
        val repository = RepositoryFactory.getInstance().getRepository(NotificationDetailRepository::class.java)
        var opened: Notification? = null
        var missing: Int? = null
        val listener = object : NotificationDetailRepository.NotificationDetailListener {
            override fun onNotificationReceived(notification: Notification) { opened = notification }
            override fun onNotificationError(code: Int) { missing = code }
        }
        repository.getNotification("n7", listener)
        assertEquals("Exam dates", await { opened }!!.title)
        assertFalse(opened!!.isRead)

        repository.markAsRead("n7")
        // takeIf turns false into null, so await keeps polling until the backend records the read.
        assertTrue(await { backend.notifications.isRead("n7").takeIf { it } } == true)

        // Same listener; "n404" was never added, so its error callback gets 404.
        repository.getNotification("n404", listener)
        assertEquals(404, await { missing })
    }

    @Test
    fun commercialOneOpensByIdWithItsBankMark() {
        // The final true is what the assertion reads back as isFromBank.
        backend.notifications.addCommercial("c1", "10% off", "At the campus shop", 1_700_000_000L, true)
        var opened: CommercialNotification? = null
        RepositoryFactory.getInstance().getRepository(NotificationDetailRepository::class.java)
            .getCommercialNotification("c1", object : NotificationDetailRepository.CommNotificationDetailListener {
                override fun onCommNotificationReceived(notification: CommercialNotification) { opened = notification }
                override fun onCommNotificationError(code: Int) {}
            })
        assertTrue(await { opened }!!.isFromBank)
    }
}
