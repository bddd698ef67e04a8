/*
 * Fetches one calendar event by id with the token stored for the session. EventsDetailCallback
 * passes the reply to the given listener.
 */
package net.cyritro.features.events.activities.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.CalendarEvent
import net.cyritro.network.RepositoryFactory
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

/** The event detail's answers: one event of the stored session, asked for by its id. */
class EventsDetailRepository : BaseRepository() {
    interface EventsDataListener {
        fun onEventReceived(event: CalendarEvent?)
        fun onEventError(error: Int)
    }

    fun getEvent(id: String, listener: EventsDataListener) {
        apiCrueNetwork.getEvent(id, AppCrueCryptedPrefs.getInstance().lastStoredToken)
            .enqueue(EventsDetailCallback(listener))
    }

    companion object {
        /**
         * Returns the shared RepositoryFactory, not this repository. Callers take the repository
         * from it by class, as EventsDetailActivity does.
         */
        @JvmStatic
        fun getInstance(): RepositoryFactory = RepositoryFactory.getInstance()
    }
}
