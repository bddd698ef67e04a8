package net.cyritro.features.notifications.fragments.mvvm.view

/** Receives the kind of a failed push-inbox request. */
interface ErrorListener {
    fun onError(status: Status)
}
