/*
 * Backend pages go through stored Retrofit calls, each wrapped in a listener that updates the
 * caller's PaginationController before forwarding the answer. The push-service inbox goes through
 * the TwinPush SDK and is not stored. Only the two backend calls can be cancelled.
 */
package net.cyritro.features.notifications.fragments.mvvm.repository

import com.twincoders.twinpush.sdk.TwinPushSDK
import com.twincoders.twinpush.sdk.entities.InboxNotification
import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.responses.CommercialNotificationsResponse
import net.cyritro.network.responses.NotificationsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.pushes.twinpush.TwinPushUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call

/**
 * The user's notifications page by page: the backend inbox, the commercial ones, and the push
 * service's inbox. A backend page that arrives moves its PaginationController on to the next page,
 * or marks it full when the answer names none; the push inbox moves on before each request.
 */
class NotificationsRepository : BaseRepository() {

    /**
     * An error gives the HTTP code and the message as they reach this listener, and either may be
     * null.
     */
    interface NotificationsListener {
        fun onNotificationsReceived(notificationsResponse: NotificationsResponse?)
        fun onNotificationsError(code: Int?, error: String?)
    }

    interface CommercialNotificationsListener {
        fun onCommercialNotificationsReceived(commsNotificationsResponse: CommercialNotificationsResponse)
        fun onCommercialNotificationsError(code: Int?, error: String?)
    }

    /**
     * totalPages is passed on untouched; this repository never marks the push inbox's controller
     * full, so the caller decides when the list ends.
     */
    interface UserInboxListener {
        fun onUserInboxListenerReceived(userInbox: List<InboxNotification>?, totalPages: Int)
        fun onUserInboxListenerError(ex: Exception?)
    }

    /**
     * Only the latest call of each list is held, and a new request replaces it. That latest call
     * is what cancelNotificationsCall cancels.
     */
    private var mNotificationsCall: Call<NotificationsResponse>? = null
    private var mCommercialCall: Call<CommercialNotificationsResponse>? = null

    /**
     * The page and page size are read when the request is built. The controller changes only after
     * a successful answer, so a failed page is asked for again on the next call.
     */
    fun getUserNotifications(pageControl: PaginationController, listener: NotificationsListener) {
        val token = AppCrueCryptedPrefs.getInstance().lastStoredToken
        mNotificationsCall = apiCrueNetwork.getNotifications(token, pageControl.page, pageControl.pageSize).also {
            it.enqueue(NotificationsCallback(object : NotificationsListener {
                override fun onNotificationsReceived(notificationsResponse: NotificationsResponse?) {
                    // A null response has no next page either, so it also marks the controller
                    // full before the listener sees it.
                    advance(pageControl, notificationsResponse?.pagination?.nextPage)
                    listener.onNotificationsReceived(notificationsResponse)
                }

                override fun onNotificationsError(code: Int?, error: String?) {
                    listener.onNotificationsError(code, error)
                }
            }, this))
        }
    }

    fun getCommercialNotifications(pageControl: PaginationController, listener: CommercialNotificationsListener) {
        val token = AppCrueCryptedPrefs.getInstance().lastStoredToken
        mCommercialCall = apiCrueNetwork.getCommercialNotifications(token, pageControl.page, pageControl.pageSize).also {
            it.enqueue(CommercialNotificationsCallback(object : CommercialNotificationsListener {
                override fun onCommercialNotificationsReceived(commsNotificationsResponse: CommercialNotificationsResponse) {
                    // The controller is already advanced or full when the caller's listener runs.
                    advance(pageControl, commsNotificationsResponse.pagination?.nextPage)
                    listener.onCommercialNotificationsReceived(commsNotificationsResponse)
                }

                override fun onCommercialNotificationsError(code: Int?, error: String?) {
                    listener.onCommercialNotificationsError(code, error)
                }
            }, this))
        }
    }

    fun getUserInbox(twinPushUtils: TwinPushUtils, pageControl: PaginationController, tags: List<String>?,
                     noTags: List<String>?, listener: UserInboxListener) {
        // The controller moves on even if the request that follows fails.
        pageControl.nextPage()
        twinPushUtils.twinPushSDK.getUserInbox(pageControl.page, pageControl.pageSize, tags, noTags,
            object : TwinPushSDK.GetInboxListener {
                override fun onSuccess(inbox: List<InboxNotification>?, totalPages: Int) {
                    listener.onUserInboxListenerReceived(inbox, totalPages)
                }

                override fun onError(exception: Exception?) {
                    listener.onUserInboxListenerError(exception)
                }
            })
    }

    /**
     * Only the two backend calls are cancelled, and the fields keep them afterwards; a push-inbox
     * request still in flight is not affected.
     */
    fun cancelNotificationsCall() {
        mNotificationsCall?.cancel()
        mCommercialCall?.cancel()
    }

    /** Drops the pending push once its list has been fetched (BaseRepository's static, for Kotlin callers). */
    @JvmName("clearPendingNotificationsOfList")
    fun clearPendingNotifications() {
        BaseRepository.clearPendingNotifications()
    }

    /**
     * For example, nextPage = 3 calls pageControl.nextPage(), while null sets isFullFilled and
     * leaves the page as it was. The number itself is never copied into the controller.
     */
    private fun advance(pageControl: PaginationController, nextPage: Int?) {
        if (nextPage != null) pageControl.nextPage() else pageControl.isFullFilled = true
    }
}
