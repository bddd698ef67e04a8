/*
 * Calls the backend's subscription endpoints for the signed-in user, each request carrying the
 * last stored token from AppCrueCryptedPrefs. Both calls fail at once with 401 when there is no
 * token or no network API. Otherwise they enqueue a Retrofit call whose answer
 * SubscriptionsCallback turns into exactly one SubscriptionsListener call, or none if it was
 * cancelled. Only the listing call is kept, so that cancelSubscriptionsCall can cancel it; update
 * calls are not held.
 */
package net.cyritro.features.settings.activities.subscribe.activities.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.requests.UserSettingsRequest
import net.cyritro.network.responses.UserSubscriptionsResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The user's notification category subscriptions at the backend. */
class SettingsSubscriptionsRepository : BaseRepository() {

    /**
     * Holds the latest listing call only; a second getSubscriptions replaces it.
     */
    private var mSubscriptionsCall: Call<UserSubscriptionsResponse>? = null

    /** The categories with the user's state; without a session the listener hears 401. */
    fun getSubscriptions(listener: SubscriptionsListener) {
        val token = AppCrueCryptedPrefs.getInstance().lastStoredToken
        if (token.isNullOrEmpty() || apiCrueNetwork == null) {
            listener.onSubscriptionsError(401)
            return
        }
        // The listing request sends only the token; the key and subscribe values are null.
        val call = apiCrueNetwork.getUserSubscriptions(UserSettingsRequest(token, null, null))
        mSubscriptionsCall = call
        call.enqueue(SubscriptionsCallback(listener))
    }

    /** Subscribes to (subscribe) or leaves the category key. */
    fun updateSubscription(key: String?, subscribe: Boolean, listener: SubscriptionsListener) {
        val token = AppCrueCryptedPrefs.getInstance().lastStoredToken
        if (token.isNullOrEmpty() || apiCrueNetwork == null) {
            listener.onSubscriptionsError(401)
            return
        }
        apiCrueNetwork.updateUserSubscription(UserSettingsRequest(token, key, subscribe))
            .enqueue(SubscriptionsCallback(listener))
    }

    fun cancelSubscriptionsCall() {
        // Retrofit reports a cancelled enqueued call through onFailure, which stays silent for it,
        // so the listener hears nothing.
        mSubscriptionsCall?.cancel()
        mSubscriptionsCall = null
    }

    /** A 200 with a body succeeds (its new token is kept); anything else reports its status, -1 without one. */
    private class SubscriptionsCallback(private val listener: SubscriptionsListener) :
        Callback<UserSubscriptionsResponse> {
        override fun onResponse(call: Call<UserSubscriptionsResponse>, response: Response<UserSubscriptionsResponse>) {
            val body = response.body()
            if (response.code() == 200 && body != null) {
                // A non-empty token in the answer replaces the stored one for later requests; an
                // empty or missing one keeps the old token.
                if (!body.accessToken.isNullOrEmpty()) {
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(body.accessToken)
                }
                listener.onSubscriptionsReceived(body, response.code())
            } else {
                // Any status other than 200, and a 200 with no body, goes to the error path with
                // that status; a bodyless 200 is reported as error code 200.
                listener.onSubscriptionsError(response.code())
            }
        }

        override fun onFailure(call: Call<UserSubscriptionsResponse>, t: Throwable) {
            // Network failures report -1; a call cancelled through cancelSubscriptionsCall is not
            // reported.
            if (!call.isCanceled) listener.onSubscriptionsError(-1)
        }
    }

    interface SubscriptionsListener {
        fun onSubscriptionsReceived(response: UserSubscriptionsResponse, code: Int)
        fun onSubscriptionsError(code: Int?)
    }
}
