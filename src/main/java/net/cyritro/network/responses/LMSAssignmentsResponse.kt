/*
 * Pairs an optional access token with an optional list of assignment results, and the Parcelize
 * plugin generates its parcel code.
 */
package net.cyritro.network.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LMSAssignmentsResponse(
    val accessToken: String?,
    val result: List<LMSAssignmentsResult>?
) : Parcelable
