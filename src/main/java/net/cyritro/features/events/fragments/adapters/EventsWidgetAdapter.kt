package net.cyritro.features.events.fragments.adapters

import android.content.Context
import net.cyritro.features.dashboard.activities.widgets.WidgetItemsAdapter
import net.cyritro.features.events.fragments.listeners.EventClickListener
import net.cyritro.global.models.CalendarEvent

/** The events widget's items. */
class EventsWidgetAdapter(context: Context?, events: List<CalendarEvent>, listener: EventClickListener) :
    WidgetItemsAdapter<CalendarEvent>(events.toMutableList(), { it.title }, { listener.onEventClick(it) })
