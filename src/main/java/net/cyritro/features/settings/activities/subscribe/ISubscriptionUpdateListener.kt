package net.cyritro.features.settings.activities.subscribe

/** Told when the backend has saved a category subscription change. */
fun interface ISubscriptionUpdateListener {
    fun onUpdateSuccess()
}
