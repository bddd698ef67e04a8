package net.cyritro.network.requests

import com.google.gson.annotations.SerializedName

/** Asks for the photos the biometric check (process onboardingId) gathered, with the device it ran on. */
class OnboardGatherRequest(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("onboardingId") val onboardingId: String,
    @SerializedName("os") val os: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("model") val model: String
)

/** The photo chosen for the card, a Base64 JPEG. */
class OnboardPhotoRequest(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("imageDataBase64") val imageDataBase64: String
)

/** Ends the onboarding (token of the photo answer) and asks for the card. */
class OnboardFinishRequest(@SerializedName("accessToken") val accessToken: String?)
