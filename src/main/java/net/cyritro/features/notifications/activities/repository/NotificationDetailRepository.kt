/*
 * Each method enqueues a request with the session token read from the encrypted prefs at call
 * time. The two fetches hand their listener to a callback class for their notification kind.
 * markAsRead has its own callback, which logs a non-success status as a warning and a transport
 * failure as an error. Nothing is reported back to the caller of markAsRead.
 */
package net.cyritro.features.notifications.activities.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.CommercialNotification
import net.cyritro.global.models.Notification
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Opens one notification (inbox or commercial) by id, and marks an inbox one read. */
class NotificationDetailRepository : BaseRepository() {

    /**
     * Listener for inbox notifications; an error carries only a code.
     */
    interface NotificationDetailListener {
        fun onNotificationReceived(notification: Notification)
        fun onNotificationError(code: Int)
    }

    /**
     * Listener for commercial notifications, separate so each kind keeps its own model type.
     */
    interface CommNotificationDetailListener {
        fun onCommNotificationReceived(notification: CommercialNotification)
        fun onCommNotificationError(code: Int)
    }

    fun getNotification(id: String, listener: NotificationDetailListener) {
        apiCrueNetwork.getNotification(id, AppCrueCryptedPrefs.getInstance().lastStoredToken)
            .enqueue(NotificationCallback(listener))
    }

    fun getCommercialNotification(id: String, listener: CommNotificationDetailListener) {
        apiCrueNetwork.getCommercialNotification(id, AppCrueCryptedPrefs.getInstance().lastStoredToken)
            .enqueue(CommercialNotificationCallback(listener))
    }

    fun markAsRead(id: String) {
        apiCrueNetwork.markNotificationRead(id, AppCrueCryptedPrefs.getInstance().lastStoredToken)
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    // A refused mark is logged with its id and status; for example, id 42 refused
                    // with 404 logs "markAsRead 42: 404".
                    if (!response.isSuccessful) AppLog.w(TAG, "markAsRead $id: ${response.code()}")
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    AppLog.e(TAG, "markAsRead $id: ${t.message}")
                }
            })
    }

    companion object {
        /**
         * Log tag for the markAsRead messages.
         */
        const val TAG = "NotificationDetailRepository"
    }
}
