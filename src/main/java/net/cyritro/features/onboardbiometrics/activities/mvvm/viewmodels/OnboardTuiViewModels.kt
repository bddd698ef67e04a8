package net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.features.onboardbiometrics.repository.OnboardRepository
import net.cyritro.global.models.ApiError
import net.cyritro.network.requests.OnboardFinishRequest
import net.cyritro.network.requests.OnboardGatherRequest
import net.cyritro.network.requests.OnboardPhotoRequest
import net.cyritro.network.responses.OnboardFinishResponse
import net.cyritro.network.responses.OnboardGatherResponse
import net.cyritro.network.responses.OnboardInfoResponse
import net.cyritro.network.responses.OnboardPhotoResponse
import net.cyritro.network.responses.OnboardStartResponse

/**
 * One onboarding call: shows the loader while it runs, then posts the answer on [result] or the
 * error's message on mError (a refusal's HTTP code also on mErrorCode).
 */
abstract class OnboardStepViewModel : ViewModel() {
    @JvmField val mLoading = MutableLiveData<Boolean>()
    @JvmField val mError = MutableLiveData<String>()
    @JvmField val mErrorCode = MutableLiveData<Int>()
    protected val repository by lazy { OnboardRepository() }

    @Suppress("UNCHECKED_CAST")
    protected fun <T> call(run: (OnboardRepository.OnboardInterface) -> Unit): LiveData<T?> {
        val result = MutableLiveData<T?>()
        mLoading.value = true
        run(object : OnboardRepository.OnboardInterface {
            override fun onSuccess(response: Any?) {
                mLoading.value = false
                result.value = response as T?
            }

            override fun onError(code: Int, error: ApiError) {
                mLoading.value = false
                if (code > 0) {
                    onRefused(code, error)
                } else {
                    mError.value = error.message ?: ""
                }
            }
        })
        return result
    }

    /** A refusal by the backend (HTTP code): its code on mErrorCode and its message on mError. */
    protected open fun onRefused(code: Int, error: ApiError) {
        mErrorCode.value = code
        mError.value = error.message ?: code.toString()
    }
}

/** The onboarding's texts, asked for when read. */
class OnboardTuiInfoViewModel : OnboardStepViewModel() {
    val onboardInfo: LiveData<OnboardInfoResponse?> by lazy { call<OnboardInfoResponse>(repository::getOnboardInfo) }

    /** The screen closes on either: the code says why (408: the user already has a card). */
    override fun onRefused(code: Int, error: ApiError) {
        mErrorCode.value = code
    }
}

/** Starts the biometric check when read. */
class OnboardTuiStartViewModel : OnboardStepViewModel() {
    val onboardStart: LiveData<OnboardStartResponse?> by lazy { call<OnboardStartResponse>(repository::startOnboard) }
}

/** The photos of the biometric check; no request (no check started) is an error. */
class OnboardTuiGatherViewModel : OnboardStepViewModel() {
    fun getOnboardGather(request: OnboardGatherRequest?): LiveData<OnboardGatherResponse?> {
        if (request == null) {
            mError.value = "No biometric check started"
            return MutableLiveData()
        }
        return call { repository.gatherOnboard(request, it) }
    }
}

/** Uploads the card photo; no request (no photo chosen) is an error. */
class OnboardTuiPhotoViewModel : OnboardStepViewModel() {
    fun postOnboardPhoto(request: OnboardPhotoRequest?): LiveData<OnboardPhotoResponse?> {
        if (request == null) {
            mError.value = "No photo chosen"
            return MutableLiveData()
        }
        return call { repository.uploadPhoto(request, it) }
    }
}

/** Ends the onboarding and gets the card. */
class OnboardTuiFinishViewModel : OnboardStepViewModel() {
    fun getOnboardFinish(request: OnboardFinishRequest): LiveData<OnboardFinishResponse?> =
        call { repository.finishOnboard(request, it) }

    fun getMLoading(): LiveData<Boolean> = mLoading

    fun getMError(): LiveData<String> = mError
}
