package net.cyritro.network.responses

import com.google.gson.annotations.SerializedName
import net.cyritro.global.models.Promotion

/** The onboarding's texts and the token of the onboarding steps. */
class OnboardInfoResponse(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("result") private val result: OnboardInfoResult?
) {
    fun getResultResponse(): OnboardInfoResult? = result
}

class OnboardInfoResult(
    @SerializedName("initialText") val initialText: String?,
    @SerializedName("benefits") private val benefits: List<String>?,
    @SerializedName("finalText") val finalText: String?
) {
    fun getBenefits(): List<String>? = benefits
}

/** The started biometric check: its id, the page that runs it and the address the page ends on. */
class OnboardStartResponse(@SerializedName("result") val resultStartResponse: OnboardStartResult?)

class OnboardStartResult(
    @SerializedName("onboardingId") val onboardingId: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("redirectUrl") val redirectUrl: String?
)

/** A step's outcome: status BIOMETRY_EXCEPTION (with its message) when the check refused it. */
open class OnboardStatusResult(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?
)

/** The photos the biometric check gathered. */
class OnboardGatherResponse(@SerializedName("result") val resultResponse: OnboardGatherResult?)

class OnboardGatherResult(
    status: String?,
    message: String?,
    @SerializedName("files") val files: List<FilesResultResponse?>?
) : OnboardStatusResult(status, message)

/** One photo: its name and its Base64 content. */
class FilesResultResponse(
    @SerializedName("name") val mName: String?,
    @SerializedName("content") val mContent: String?
)

/** The uploaded photo's outcome, with the token that finishes the onboarding. */
class OnboardPhotoResponse(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("result") val resultResponse: OnboardStatusResult?
)

/** The issued card (its front as a Base64 image) and a promotion offered with it, if any. */
class OnboardFinishResponse(@SerializedName("result") val result: OnboardFinishResult?)

class OnboardFinishResult(
    @SerializedName("status") val mStatus: String?,
    @SerializedName("tui") val mTui: OnboardTui?,
    @SerializedName("promotion") val mPromotion: Promotion?
)

class OnboardTui(@SerializedName("front") val mFront: String?)
