/*
 * Sends the result of the onboard finish call to OnboardInterface. A 200 passes the body to
 * onSuccess, and that body may be null. Any other status, including other 2xx codes, goes to
 * onError with the code and the error body as parsed by the repository.
 */
package net.cyritro.features.onboardbiometrics.repository

import net.cyritro.global.models.ApiError
import net.cyritro.network.responses.OnboardFinishResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnboardFinishCallback(private val oi: OnboardRepository.OnboardInterface, private val repository: OnboardRepository):Callback<OnboardFinishResponse>{
    override fun onResponse(call: Call<OnboardFinishResponse>, response: Response<OnboardFinishResponse>) {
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

    override fun onFailure(call: Call<OnboardFinishResponse>, t: Throwable) {
        // A transport failure has no HTTP status, so -1 stands in for it. The throwable's message
        // may be null.
        oi.onError(-1, ApiError(t.message))
    }
}
