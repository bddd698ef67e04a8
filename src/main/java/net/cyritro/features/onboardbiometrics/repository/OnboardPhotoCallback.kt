/*
 * Sends the result of the onboard photo call to OnboardInterface. Status 200 passes the possibly
 * null body to onSuccess. Any other status goes to onError with the code and the error body as
 * parsed by the repository.
 */
package net.cyritro.features.onboardbiometrics.repository

import net.cyritro.global.models.ApiError
import net.cyritro.network.responses.OnboardPhotoResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnboardPhotoCallback(private val oi: OnboardRepository.OnboardInterface, private val repository: OnboardRepository):Callback<OnboardPhotoResponse>{
    override fun onResponse(call: Call<OnboardPhotoResponse>, response: Response<OnboardPhotoResponse>) {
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
     * With no response, onError gets code -1 and an ApiError built from the throwable's message,
     * which can be null.
     */
    override fun onFailure(call: Call<OnboardPhotoResponse>, t: Throwable) {
        oi.onError(-1, ApiError(t.message))
    }
}
