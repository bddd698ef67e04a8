package net.cyritro.network.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import net.cyritro.global.models.Challenge

/** A page of challenges and the renewed session token. */
@Parcelize
class ChallengesResponse(
    val accessToken: String? = null,
    @SerializedName("challenges") val mChallengesList: MutableList<Challenge> = ArrayList()
) : Parcelable {
    fun hasValidChallenges(): Boolean = mChallengesList.isNotEmpty()
}
