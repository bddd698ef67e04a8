/*
 * Handles the reply to the lessons-info request and reports the result to a LessonsInfoListener.
 * On HTTP 200 with a body, it stores the returned access token and then passes the body on. A 200
 * with no body, any other status, and a transport failure all go to onLessonsInfoError. The
 * repository's pending notifications are cleared in every case.
 */
package net.cyritro.features.lessons.mvvm.repository

import net.cyritro.network.responses.LessonsInfoResponse
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LessonsInfoCallback(
    val listener: LessonsRepository.LessonsInfoListener,    // Listener
    val repository: LessonsRepository
) : Callback<LessonsInfoResponse> {

    override fun onResponse(
        call: Call<LessonsInfoResponse>,
        response: Response<LessonsInfoResponse>
    ) {
        when (response.code()) {
            200 -> {
                response.body()?.let { body ->
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(body.accessToken)
                    listener.onLessonsInfoReceived(body)
                } ?: run {
                    listener.onLessonsInfoError(response.code(), "Error response null")
                }
            }
            else -> {
                call.cancel()
                listener.onLessonsInfoError(response.code(),
                    "Error http${response.code()}")
            }
        }

        // Runs after the listener on every HTTP response, whatever its status.
        repository.clearPendingNotifications()
    }

    override fun onFailure(call: Call<LessonsInfoResponse>, t: Throwable) {
        repository.clearPendingNotifications()
        // -1 is used because onFailure means no HTTP response, and so no status code, was read.
        listener.onLessonsInfoError(-1, "Error : ${t.message}")
    }

}
