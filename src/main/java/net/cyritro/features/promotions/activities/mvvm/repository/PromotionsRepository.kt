/*
 * Both requests use inline Retrofit callbacks with the stored session token. A success needs HTTP
 * 200 and usable content; anything else reaches the listener's error method. On success the
 * answer's token is stored before the listener runs.
 */
package net.cyritro.features.promotions.activities.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.Promotion
import net.cyritro.network.responses.PromoButtonUrlResponse
import net.cyritro.network.responses.PromotionsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The university's promotions page by page, and the link of a promotion's button. Each answer's
 * token is kept (as the notifications lists do); a page that arrives moves its PaginationController
 * on, or marks it full when the answer names no next page. Errors carry the HTTP status, -1 without one.
 */
class PromotionsRepository : BaseRepository() {

    interface PromotionsListener {
        fun onPromotionsReceived(promotionsResponse: PromotionsResponse)
        fun onPromotionsError(code: Int)
    }

    interface PromoButtonListener {
        fun onPromoButtonUrlReceived(url: String)
        fun onPromoButtonUrlError(code: Int)
    }

    /**
     * Page and size are read when the request is built. The controller is changed only on success,
     * and before the listener runs.
     */
    fun getPromotions(pageControl: PaginationController, listener: PromotionsListener) {
        val token = AppCrueCryptedPrefs.getInstance().lastStoredToken
        apiCrueNetwork.getPromotions(token, pageControl.page, pageControl.pageSize)
            .enqueue(object : Callback<PromotionsResponse> {
                override fun onResponse(call: Call<PromotionsResponse>, response: Response<PromotionsResponse>) {
                    val body = response.body()
                    // A 200 answer without a body is reported as error 200.
                    if (response.code() == 200 && body != null) {
                        keepToken(body.accessToken)
                        if (body.pagination?.nextPage != null) pageControl.nextPage() else pageControl.isFullFilled = true
                        listener.onPromotionsReceived(body)
                    } else {
                        listener.onPromotionsError(response.code())
                    }
                }

                // No answer at all, such as a network failure or a cancellation, is reported as
                // -1.
                override fun onFailure(call: Call<PromotionsResponse>, t: Throwable) {
                    listener.onPromotionsError(-1)
                }
            })
    }

    fun getPromoButtonUrl(promotion: Promotion, listener: PromoButtonListener) {
        val token = AppCrueCryptedPrefs.getInstance().lastStoredToken
        apiCrueNetwork.getPromoButtonUrl(promotion.id, token).enqueue(object : Callback<PromoButtonUrlResponse> {
            override fun onResponse(call: Call<PromoButtonUrlResponse>, response: Response<PromoButtonUrlResponse>) {
                val url = response.body()?.redirectUrl
                // A 200 answer with no or empty redirectUrl is reported as error 200, and its
                // token is not stored.
                if (response.code() == 200 && !url.isNullOrEmpty()) {
                    keepToken(response.body()?.accessToken)
                    listener.onPromoButtonUrlReceived(url)
                } else {
                    listener.onPromoButtonUrlError(response.code())
                }
            }

            override fun onFailure(call: Call<PromoButtonUrlResponse>, t: Throwable) {
                listener.onPromoButtonUrlError(-1)
            }
        })
    }

    /**
     * A null or empty token leaves the stored one as it was.
     */
    private fun keepToken(token: String?) {
        if (!token.isNullOrEmpty()) AppCrueCryptedPrefs.getInstance().saveBackendToken(token)
    }
}
