/*
 * Serves the events list page by page for the session's stored token. When readCache is set, the
 * source's cached JSON is read from the app database and given to the listener as an
 * EventsResponse before the request goes out. The request's reply then goes to
 * EventsServiceCallback, which gets the source, the listener and this repository.
 */
package net.cyritro.features.events.fragments.mvvm.repository

import com.google.gson.Gson
import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.RepositoryFactory
import net.cyritro.network.responses.EventsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

/** The events pages of the stored session; a source's last answer is kept and read first when asked. */
class EventsRepository : BaseRepository() {

    interface EventsListener {
        fun onEventsReceived(events: EventsResponse?)
        fun onEventsCacheRead(eventsCached: EventsResponse?)
        fun onEventsError(error: Int?)
    }

    fun getEvents(pagination: PaginationController, source: String, readCache: Boolean, category: String?,
                  listener: EventsListener, startDate: String?, endDate: String?) {
        if (readCache) {
            // A source with no cached entry reports nothing from the cache, and the request still
            // goes out.
            AppCrueApplication.appInstance.dbManager.getEvents(source)?.let {
                listener.onEventsCacheRead(Gson().fromJson(it, EventsResponse::class.java))
            }
        }
        // The page and page size come from the pagination controller as they are now.
        apiCrueNetwork.getEvents(AppCrueCryptedPrefs.getInstance().lastStoredToken, pagination.page, pagination.pageSize)
            .enqueue(EventsServiceCallback(source, listener, this))
    }

    /**
     * Java callers see this method as clearPendingNotificationsOfEvents. It only delegates to the
     * base repository's static method.
     */
    @JvmName("clearPendingNotificationsOfEvents")
    fun clearPendingNotifications() {
        BaseRepository.clearPendingNotifications()
    }

    companion object {
        @JvmStatic
        fun getInstance(): RepositoryFactory = RepositoryFactory.getInstance()
    }
}
