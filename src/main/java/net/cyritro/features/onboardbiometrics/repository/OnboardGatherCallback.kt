/*
 * Sends the result of the onboard gather call to OnboardInterface. Only status 200 counts as
 * success, and its possibly null body goes to onSuccess. Every other status goes to onError with
 * the code and the error body as parsed by the repository.
 */
package net.cyritro.features.onboardbiometrics.repository

import net.cyritro.global.models.ApiError
import net.cyritro.network.responses.OnboardGatherResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnboardGatherCallback(private val oi: OnboardRepository.OnboardInterface, private val repository: OnboardRepository):Callback<OnboardGatherResponse>{
    override fun onResponse(call: Call<OnboardGatherResponse>, response: Response<OnboardGatherResponse>) {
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
     * A network or parsing failure reports code -1, so callers can tell it apart from any HTTP
     * status.
     */
    override fun onFailure(call: Call<OnboardGatherResponse>, t: Throwable) {
        oi.onError(-1, ApiError(t.message))
    }
}
