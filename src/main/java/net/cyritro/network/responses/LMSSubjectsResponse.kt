package net.cyritro.network.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.cyritro.features.lms.notes.fragments.mvvm.model.LMSSubject

/**
 * The grades of the user's LMS subjects, one row per graded (or pending) assignment, as read from
 * R.raw.lms_notes.
 */
@Parcelize
data class LMSSubjectsResponse(
    val subjects: List<LMSSubject>?
) : Parcelable
