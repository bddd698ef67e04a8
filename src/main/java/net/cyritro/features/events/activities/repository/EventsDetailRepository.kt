package net.cyritro.features.events.activities.repository

import net.cyritro.global.models.CalendarEvent

/** The event detail's answers. */
class EventsDetailRepository {
    interface EventsDataListener {
        fun onEventReceived(event: CalendarEvent?)
        fun onEventError(error: Int)
    }
}
