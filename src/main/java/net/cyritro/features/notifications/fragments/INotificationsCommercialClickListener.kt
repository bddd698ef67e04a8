package net.cyritro.features.notifications.fragments

import net.cyritro.global.models.CommercialNotification

/** The benefits tab: opens a tapped commercial notification and learns when all are listed. */
interface INotificationsCommercialClickListener {
    fun onClickNotificationCommercial(notification: CommercialNotification?)

    fun onAllItemsLoaded()
}
