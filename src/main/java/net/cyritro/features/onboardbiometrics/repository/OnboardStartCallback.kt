/*
 * Sends the result of the onboard start call to OnboardInterface. Only status 200 reaches
 * onSuccess, with a body that may be null. Every other status goes to onError with the code and
 * the error body as parsed by the repository.
 */
package net.cyritro.features.onboardbiometrics.repository

import net.cyritro.global.models.ApiError
import net.cyritro.network.responses.OnboardStartResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnboardStartCallback(private val oi: OnboardRepository.OnboardInterface, private val repository: OnboardRepository):Callback<OnboardStartResponse>{
    override fun onResponse(call: Call<OnboardStartResponse>, response: Response<OnboardStartResponse>) {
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
     * A transport failure is reported with code -1, which no real HTTP status uses, together with
     * the throwable's message, which may be null.
     */
    override fun onFailure(call: Call<OnboardStartResponse>, t: Throwable) {
        oi.onError(-1, ApiError(t.message))
    }
}
