package net.cyritro.global.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One event of the events service. */
@Parcelize
data class CalendarEvent(
    val id: Int = 0,
    val title: String? = null,
    val startDate: String? = null,
    val description: String? = null
) : Parcelable
