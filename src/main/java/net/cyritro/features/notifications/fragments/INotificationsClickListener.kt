package net.cyritro.features.notifications.fragments

import com.twincoders.twinpush.sdk.entities.InboxNotification
import net.cyritro.global.models.Notification

/** The inbox tab: opens a tapped notification (backend or push inbox) and learns when all are listed. */
interface INotificationsClickListener {
    fun onClickNotification(notification: Notification?)

    fun onClickNotification(inboxNotification: InboxNotification?)

    fun onAllItemsLoaded()
}
