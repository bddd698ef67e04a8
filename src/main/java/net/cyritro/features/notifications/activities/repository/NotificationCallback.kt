/*
 * Turns a Retrofit response carrying a notification into a listener call. A 200 response with a
 * body is delivered, and every other response or failure reports an error code.
 */
package net.cyritro.features.notifications.activities.repository

import net.cyritro.global.models.Notification
import net.cyritro.utils.logs.AppLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationCallback(private val listener: NotificationDetailRepository.NotificationDetailListener) :
    Callback<Notification> {
    override fun onResponse(call: Call<Notification>, response: Response<Notification>) {
        val code = response.code()
        val data = response.body()

        // A 200 response with a null body falls through and reports onNotificationError(200).
        if (code == 200 && data != null) {
            listener.onNotificationReceived(data)
        } else {
            listener.onNotificationError(response.code())
        }
    }

    override fun onFailure(call: Call<Notification>, t: Throwable) {
        AppLog.e("NotificationDetailRepository", "onFailure: ${t.message}")
        // -1 marks a request that never produced an HTTP response.
        listener.onNotificationError(-1)
    }
}
