/*
 * Handles the Retrofit result of the plain notifications request. On HTTP 200 it saves the body's
 * access token and notifies the listener; any other status is reported with its code. Every path
 * finishes by calling repository.clearPendingNotifications().
 */
package net.cyritro.features.notifications.fragments.mvvm.repository

import net.cyritro.network.responses.NotificationsResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationsCallback(private val listener: NotificationsRepository.NotificationsListener,
                            private val repository: NotificationsRepository) :
    Callback<NotificationsResponse> {

    override fun onFailure(call: Call<NotificationsResponse>, t: Throwable) {
        repository.clearPendingNotifications()
        // Code -1 marks a failure with no HTTP response, and the message may be null.
        listener.onNotificationsError(-1, t.message)
    }

    override fun onResponse(call: Call<NotificationsResponse>, response: Response<NotificationsResponse>) {
        when {
            response.code() == 200 -> {
                response.body()?.let {
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(it.accessToken)
                }
                // The listener is called even when a 200 has no body, so onNotificationsReceived
                // must accept null.
                listener.onNotificationsReceived(response.body())
            }
            else -> {
                call.cancel()
                listener.onNotificationsError(response.code(), "Response code is: ${response.code()}")
            }
        }
        // This runs after either branch, so the listener has already been told before the
        // repository call.
        repository.clearPendingNotifications()
    }
}
