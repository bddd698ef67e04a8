/*
 * Describes one assignment with required title, due date, description and course fields, a list of
 * submission types and an optional link, and Parcelize generates its parcel code.
 */
package net.cyritro.network.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LMSAssignmentsResult(
    val title: String,
    val dueAt: String,
    val description: String,
    val courseTitle: String,
    val submissionTypes: List<String> = ArrayList(),
    val htmlUrl: String?
) : Parcelable
