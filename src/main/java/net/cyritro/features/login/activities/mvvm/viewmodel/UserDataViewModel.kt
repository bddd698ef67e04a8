/*
 * Holds a loading flag and a disclaimer error code as LiveData, and sends the promotion-privacy
 * disclaimer answer with the stored token. Each updateDisclaimerPromo call creates a new result
 * LiveData, while loading and error are shared by all calls. A successful reply's token is saved
 * before the reply is posted.
 */
package net.cyritro.features.login.activities.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.AppCrueApplication
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse
import net.cyritro.network.requests.DisclaimerUpdateRequest
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The signed-in user's data as screens change it. updateDisclaimerPromo sends the user's answer to
 * the promotions disclaimer: the answer's LiveData gets the backend's reply (and the renewed token
 * is stored), or null when no reply came; an HTTP refusal is posted on getDisclaimerError().
 */
class UserDataViewModel : ViewModel() {
    private val mLoading = MutableLiveData<Boolean>()
    private val mDisclaimerError = MutableLiveData<Int>()

    fun getLoading(): LiveData<Boolean> = mLoading

    fun getDisclaimerError(): LiveData<Int> = mDisclaimerError

    fun updateDisclaimerPromo(accepted: Boolean): LiveData<LibConnectDisclaimersUpdateResponse?> {
        // A fresh LiveData per call, so an observer sees only the answer to the request it
        // started.
        val result = MutableLiveData<LibConnectDisclaimersUpdateResponse?>()
        val request = DisclaimerUpdateRequest(
            AppCrueCryptedPrefs.getInstance().lastStoredToken,
            LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY.name,
            accepted
        )
        // Set with value because the call starts on the calling thread; the callbacks use
        // postValue, which works from any thread.
        mLoading.value = true
        AppCrueApplication.getAppInstance().api.updateDisclaimer(request)
            .enqueue(object : Callback<LibConnectDisclaimersUpdateResponse> {
                override fun onResponse(call: Call<LibConnectDisclaimersUpdateResponse>,
                                        response: Response<LibConnectDisclaimersUpdateResponse>) {
                    mLoading.postValue(false)
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // The reply's token replaces the stored session token before observers
                        // hear of the reply.
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(body.accessToken)
                        result.postValue(body)
                    } else {
                        // A refused reply or an empty body leaves result unset and posts the HTTP
                        // status here; for example, a 200 with no body posts 200.
                        mDisclaimerError.postValue(response.code())
                    }
                }

                override fun onFailure(call: Call<LibConnectDisclaimersUpdateResponse>, t: Throwable) {
                    mLoading.postValue(false)
                    // A transport failure posts null on the result and no error code.
                    result.postValue(null)
                }
            })
        return result
    }
}
