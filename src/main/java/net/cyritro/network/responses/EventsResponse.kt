package net.cyritro.network.responses

import net.cyritro.global.models.CalendarEvent

/** A page of events and the renewed session token. */
class EventsResponse(val accessToken: String? = null, val eventList: List<CalendarEvent>? = null) {
    fun hasValidEvens(): Boolean = !eventList.isNullOrEmpty()
}
