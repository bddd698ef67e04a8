package net.cyritro.features.onboardbiometrics.repository

import com.google.gson.JsonParser
import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.ApiError
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.network.requests.OnboardFinishRequest
import net.cyritro.network.requests.OnboardGatherRequest
import net.cyritro.network.requests.OnboardPhotoRequest
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import okhttp3.ResponseBody

/**
 * The onboarding's backend calls. Info and start go with the session token; gather and photo with
 * the onboarding token of the info answer, finish with the token of the photo answer. Each answer
 * reaches the OnboardInterface through its *Callback (200: onSuccess, else onError).
 */
class OnboardRepository : BaseRepository() {

    interface OnboardInterface {
        fun onSuccess(response: Any?)
        fun onError(code: Int, error: ApiError)
    }

    fun getOnboardInfo(oi: OnboardInterface) {
        getAPICrueNetwork().getOnboardInfo(AppCrueCryptedPrefs.getInstance().lastStoredToken,
            LocaleHelper.getInstance(context).language).enqueue(OnboardInfoCallback(oi, this))
    }

    fun startOnboard(oi: OnboardInterface) {
        getAPICrueNetwork().startOnboard(AppCrueCryptedPrefs.getInstance().lastStoredToken)
            .enqueue(OnboardStartCallback(oi, this))
    }

    fun gatherOnboard(request: OnboardGatherRequest, oi: OnboardInterface) {
        getAPICrueNetwork().gatherOnboard(request).enqueue(OnboardGatherCallback(oi, this))
    }

    fun uploadPhoto(request: OnboardPhotoRequest, oi: OnboardInterface) {
        getAPICrueNetwork().uploadOnboardPhoto(request).enqueue(OnboardPhotoCallback(oi, this))
    }

    fun finishOnboard(request: OnboardFinishRequest, oi: OnboardInterface) {
        getAPICrueNetwork().finishOnboard(request).enqueue(OnboardFinishCallback(oi, this))
    }

    /** The message of an error answer ({"message"} or {"error"}), else its plain text. */
    fun getApiError(body: ResponseBody?): ApiError {
        val text = try { body?.string() } catch (e: Exception) { null }
        val message = try {
            val json = JsonParser.parseString(text).asJsonObject
            (json.get("message") ?: json.get("error"))?.asString
        } catch (e: Exception) {
            text
        }
        return ApiError(message)
    }
}
