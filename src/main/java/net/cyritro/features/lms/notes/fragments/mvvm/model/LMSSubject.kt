/*
 * Holds one graded assignment with its course's final grade, all as nullable strings. @Parcelize
 * generates the Parcelable code so it can travel in Bundles.
 */
package net.cyritro.features.lms.notes.fragments.mvvm.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LMSSubject(
    val courseTitle: String?,
    val assignmentTitle: String?,
    val assignmentGrade: String?,
    val finalCourseGrade: String?,
    val finalCourseScore: String?,
    val gradedAt: String?,
    val feedback: String?,
    val htmlUrl: String?
) : Parcelable
