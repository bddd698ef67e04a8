/*
 * Fetches the disclaimer texts only once something first reads the disclaimer property, in the
 * language LocaleHelper reports. Later reads return the same LiveData, so every observer gets the
 * one result. A reply posts its body, or null when it is not successful. A network failure posts
 * null and allows one more request.
 */
package net.cyritro.features.disclaimer.fragments.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.AppCrueApplication
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.utils.logs.AppLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The disclaimer texts from the backend, in the app's language: loaded when first observed; null
 * when they could not be had.
 */
class DisclaimersViewModel : ViewModel() {
    /**
     * Set before the request starts, so reads made while it is still running don't start a second
     * one.
     */
    private var loaded = false
    private val mDisclaimer = MutableLiveData<LibConnectDisclaimersInfoResponse?>()

    val disclaimer: LiveData<LibConnectDisclaimersInfoResponse?>
        get() {
            if (!loaded) {
                loaded = true
                load()
            }
            return mDisclaimer
        }

    private fun load() {
        val app = AppCrueApplication.getAppInstance()
        app.api.getDisclaimers(LocaleHelper.getInstance(app).language)
            .enqueue(object : Callback<LibConnectDisclaimersInfoResponse> {
                override fun onResponse(call: Call<LibConnectDisclaimersInfoResponse>,
                                        response: Response<LibConnectDisclaimersInfoResponse>) {
                    // An unsuccessful HTTP reply also posts null, but loaded stays true, so it is
                    // not asked for again.
                    mDisclaimer.postValue(if (response.isSuccessful) response.body() else null)
                }

                override fun onFailure(call: Call<LibConnectDisclaimersInfoResponse>, t: Throwable) {
                    AppLog.e(TAG, "getDisclaimers: " + t.message)
                    // Cleared so that the next read of disclaimer sends the request again.
                    loaded = false
                    mDisclaimer.postValue(null)
                }
            })
    }

    companion object {
        private const val TAG = "DisclaimersViewModel"
    }
}
