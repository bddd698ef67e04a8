/*
 * Parcelable summary of one course's notes, holding its task count, latest final or partial note
 * fields and its mutable task list.
 */
package net.cyritro.features.lms.notes.fragments.mvvm.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LMSSubjectResumeItem(
        val courseTitle: String,
        val totalTask: Int,
        val lastFinalNote: String?,
        val lastPartialNote: String?,
        val lastNoteType: String?,
        val lastNotePartialDays: String?,
        var subjectTasks: MutableList<LMSSubject>): Parcelable
