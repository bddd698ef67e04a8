package net.cyritro.features.events.fragments.listeners

import net.cyritro.global.models.CalendarEvent

/** Told when an event, or the events widget itself, is tapped. */
interface EventClickListener {
    fun onEventWidgetClick()
    fun onEventClick(event: CalendarEvent?)
}
