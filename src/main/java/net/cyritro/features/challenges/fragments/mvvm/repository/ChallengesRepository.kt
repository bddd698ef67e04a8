/*
 * Fetches one page of challenges using the stored token and the controller's page and pageSize,
 * and reports to the listener through Retrofit's callback. A successful answer with a body first
 * saves its access token, when present, then goes to onChallengesReceived. Anything else goes to
 * onChallengesError.
 */
package net.cyritro.features.challenges.fragments.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.responses.ChallengesResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The challenges pages of the stored session; an error gives its status and a message (-1 without a status). */
class ChallengesRepository : BaseRepository() {

    interface ChallengesListener {
        fun onChallengesError(code: Int, msg: String?)
        fun onChallengesCacheRead(challengesResponse: ChallengesResponse)
        fun onChallengesReceived(challengesResponse: ChallengesResponse)
    }

    fun getChallenges(pagination: PaginationController, listener: ChallengesListener) {
        apiCrueNetwork.getChallenges(AppCrueCryptedPrefs.getInstance().lastStoredToken, pagination.page, pagination.pageSize)
            .enqueue(object : Callback<ChallengesResponse> {
                override fun onResponse(call: Call<ChallengesResponse>, response: Response<ChallengesResponse>) {
                    val body = response.body()
                    // A 2xx answer with no body counts as an error; for example, a 204 gives code
                    // 204 and "Error http204".
                    if (response.isSuccessful && body != null) {
                        // Only a non-null token replaces the saved one, and it is saved before the
                        // listener runs.
                        body.accessToken?.let { AppCrueCryptedPrefs.getInstance().saveBackendToken(it) }
                        listener.onChallengesReceived(body)
                    } else {
                        listener.onChallengesError(response.code(), "Error http${response.code()}")
                    }
                }

                override fun onFailure(call: Call<ChallengesResponse>, t: Throwable) {
                    // Failures with no HTTP answer report code -1 and the throwable's message,
                    // which reads "null" in the text when absent.
                    listener.onChallengesError(-1, "Error : ${t.message}")
                }
            })
    }
}
