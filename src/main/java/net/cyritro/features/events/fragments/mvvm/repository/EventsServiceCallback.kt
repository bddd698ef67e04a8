/*
 * Retrofit callback for an events list request. On a 200 that has a body it saves any access token
 * the body carries as the backend token. It then writes the events to the database under the given
 * source and notifies the listener. Non-200 responses and a 200 without a body report their status
 * code, and transport failures report -1. Every path clears the repository's pending
 * notifications: before the listener on failure, after it otherwise.
 */
package net.cyritro.features.events.fragments.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.network.responses.EventsResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EventsServiceCallback(
    //<editor-fold desc="Arguments">
    private val source: String,
    private val listener: EventsRepository.EventsListener,
    private val repository: EventsRepository,
) : Callback<EventsResponse?> {
    //<editor-fold desc="Overrides">
    override fun onFailure(call: Call<EventsResponse?>, t: Throwable) {
        repository.clearPendingNotifications()
        AppLog.e(TAG, "onFailure: " + t.message)
        listener.onEventsError(-1)
    }

    override fun onResponse(
        call: Call<EventsResponse?>,
        response: Response<EventsResponse?>
    ) {
        if (response.code() == 200 &&
            response.body() != null
        ) {
            val body = response.body()

            // With no token in the body, the stored backend token stays as it is.
            if (body!!.accessToken != null) {
                AppCrueCryptedPrefs.getInstance().saveBackendToken(
                    body.accessToken
                )
            }

            // The events are saved before the listener runs, so whatever the listener reads back
            // already includes this response.
            AppCrueApplication.appInstance.dbManager.setEvents(body, source)
            listener.onEventsReceived(body)
            repository.clearPendingNotifications()
        } else {
            listener.onEventsError(response.code())
            repository.clearPendingNotifications()
        }
    }
    //</editor-fold>

    companion object {
        //<editor-fold desc="Statics fields">
        private const val TAG = "EventsRepository"
    }
}
