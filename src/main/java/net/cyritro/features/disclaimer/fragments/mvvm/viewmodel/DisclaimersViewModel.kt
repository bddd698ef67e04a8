package net.cyritro.features.disclaimer.fragments.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.disclaimer.fragments.mvvm.repository.DisclaimersRepository
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse

/** The texts of the app's disclaimers (legal, privacy, promotions, QR) in every language. */
class DisclaimersViewModel : BaseViewModel() {

    private val mDisclaimer = MutableLiveData<LibConnectDisclaimersInfoResponse>()
    val mError = MutableLiveData<Int?>()
    private var mRequested = false

    /** Asked for at the backend on the first read; later reads answer from what was received. */
    val disclaimer: LiveData<LibConnectDisclaimersInfoResponse>
        get() {
            if (!mRequested) {
                mRequested = true
                DisclaimersRepository().getDisclaimers(object : DisclaimersRepository.DisclaimersListener {
                    override fun onDisclaimersReceived(response: LibConnectDisclaimersInfoResponse) {
                        mDisclaimer.postValue(response)
                    }

                    override fun onDisclaimersError(code: Int?) {
                        mRequested = false
                        mError.postValue(code)
                    }
                })
            }
            return mDisclaimer
        }
}
