/*
 * Sends the result of the onboard info call to OnboardInterface. Status 200 passes the possibly
 * null body to onSuccess. Any other status, even 201 or 204, goes to onError with the code and the
 * repository-parsed error body.
 */
package net.cyritro.features.onboardbiometrics.repository

import net.cyritro.global.models.ApiError
import net.cyritro.network.responses.OnboardInfoResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnboardInfoCallback(private val oi: OnboardRepository.OnboardInterface, private val repository: OnboardRepository):Callback<OnboardInfoResponse>{
    override fun onResponse(call: Call<OnboardInfoResponse>, response: Response<OnboardInfoResponse>) {
        val code = response.code()
        when (code) {
            200 -> {
                oi.onSuccess(response.body())
            }
            else -> {
                oi.onError(response.code(), repository.getApiError(response.errorBody()))
            }
        }
    }

    /**
     * Failures with no HTTP response at all are reported with code -1 and the throwable's message,
     * which may be null.
     */
    override fun onFailure(call: Call<OnboardInfoResponse>, t: Throwable) {
        oi.onError(-1, ApiError(t.message))
    }
}
