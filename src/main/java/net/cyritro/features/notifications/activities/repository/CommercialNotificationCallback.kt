/*
 * Turns a Retrofit response carrying a commercial notification into a listener call. A 200
 * response with a body goes to the success method, and every other outcome goes to the error
 * method with a code.
 */
package net.cyritro.features.notifications.activities.repository

import net.cyritro.global.models.CommercialNotification
import net.cyritro.utils.logs.AppLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommercialNotificationCallback(private val listener: NotificationDetailRepository.CommNotificationDetailListener) :
    Callback<CommercialNotification> {
    override fun onResponse(
        call: Call<CommercialNotification>,
        response: Response<CommercialNotification>
    ) {
        val code = response.code()
        val data = response.body()

        // A 200 response whose body is null still fails this check, so the listener gets
        // onCommNotificationError(200).
        if (code == 200 && data != null) {
            listener.onCommNotificationReceived(data)
        } else {
            listener.onCommNotificationError(response.code())
        }
    }

    override fun onFailure(call: Call<CommercialNotification>, t: Throwable) {
        AppLog.e("NotificationDetailRepository", "onFailure: ${t.message}")
        // -1 stands for a transport failure that has no HTTP status, so the listener can tell it
        // apart from server codes.
        listener.onCommNotificationError(-1)
    }
}
