/*
 * Handles the Retrofit result of the commercial notifications request. On HTTP 200 it saves the
 * body's access token and passes the body to the listener; on any other status it reports the code
 * as an error. Every path, including transport failures, ends with
 * repository.clearPendingNotifications().
 */
package net.cyritro.features.notifications.fragments.mvvm.repository

import net.cyritro.network.responses.CommercialNotificationsResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommercialNotificationsCallback(private val listener: NotificationsRepository.CommercialNotificationsListener,
                                      private val repository: NotificationsRepository)
: Callback<CommercialNotificationsResponse> {

    /**
     * Failures with no HTTP response are reported as code -1, which keeps them apart from real
     * status codes; t.message may be null.
     */
    override fun onFailure(call: Call<CommercialNotificationsResponse>, t: Throwable) {
        repository.clearPendingNotifications()
        listener.onCommercialNotificationsError(-1, t.message)
    }

    override fun onResponse(call: Call<CommercialNotificationsResponse>, response: Response<CommercialNotificationsResponse>) {
        when {
            // Only exactly 200 counts as success, so other 2xx codes such as 204 take the error
            // branch.
            response.code() == 200 -> {
                response.body()?.let {
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(it.accessToken)
                }
                // If a 200 comes with a null body, no token is saved and the listener is not
                // called at all on this path.
                response.body()?.let {
                    listener.onCommercialNotificationsReceived(it)
                }
            }
            else -> {
                call.cancel()
                // For example, a 404 is reported as (404, "Response code is: 404").
                listener.onCommercialNotificationsError(response.code(), "Response code is: ${response.code()}")
            }
        }
        repository.clearPendingNotifications()
    }

}
