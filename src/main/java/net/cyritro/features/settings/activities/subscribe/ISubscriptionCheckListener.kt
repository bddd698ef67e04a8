package net.cyritro.features.settings.activities.subscribe

import net.cyritro.global.models.SubscriptionCategory

/** Asked to subscribe to (isChecked) or leave a category; the listener hears of the saved change. */
interface ISubscriptionCheckListener {
    fun onCheckedCategory(category: SubscriptionCategory?, isChecked: Boolean, listener: ISubscriptionUpdateListener?)
}
