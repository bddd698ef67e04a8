package net.cyritro.features.disclaimer.fragments.mvvm.repository

import net.cyritro.base.repository.BaseRepository
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The disclaimers' texts at the backend (public: no session needed). */
class DisclaimersRepository : BaseRepository() {

    fun getDisclaimers(listener: DisclaimersListener) {
        val api = apiCrueNetwork ?: return listener.onDisclaimersError(-1)
        api.getDisclaimers().enqueue(object : Callback<LibConnectDisclaimersInfoResponse> {
            override fun onResponse(call: Call<LibConnectDisclaimersInfoResponse>, response: Response<LibConnectDisclaimersInfoResponse>) {
                val body = response.body()
                if (response.code() == 200 && body != null) listener.onDisclaimersReceived(body)
                else listener.onDisclaimersError(response.code())
            }

            override fun onFailure(call: Call<LibConnectDisclaimersInfoResponse>, t: Throwable) {
                listener.onDisclaimersError(-1)
            }
        })
    }

    interface DisclaimersListener {
        fun onDisclaimersReceived(response: LibConnectDisclaimersInfoResponse)
        fun onDisclaimersError(code: Int?)
    }
}
