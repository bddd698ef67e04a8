package net.cyritro.features.notifications.fragments.mvvm.view

/** Kind of a failed push-inbox request: unreachable service, or any other error. */
enum class Status {
    NO_CONNECTION,
    ERROR
}
