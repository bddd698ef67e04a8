/*
 * Maps an LMS submission type to a display label and drawable, and fills an assignment's due-date
 * views from an epoch-seconds string. setAssignmentDate formats the timestamp once through
 * DateUtils. It then splits that text into a date part and an hour part, and colors the date by
 * how many calendar days remain. Both helpers are stateless companion-object functions, so callers
 * use them without creating an instance.
 */
package net.cyritro.features.lms.assignments.fragments.utils

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import net.cyritro.R
import net.cyritro.libuniversiacore.DateUtils

class LmsAssignmentsAdapterUtils {
    companion object {
        const val TAG = "LmsAssignmentsAdapterUtils"

        /**
         * The map is rebuilt on each call. A null or unlisted submissionType falls through to the
         * "-" label with the default icon. The pair holds the label first and the drawable
         * resource id second.
         */
        fun getTypeAndIcon(submissionType: String?): Pair<String, Int> {
            return mapOf(
                "none" to ("Lectura" to R.drawable.appcruecommon_bg_lms_assignment_reading),
                "discussion_topic" to ("Foro" to R.drawable.appcruecommon_bg_lms_assignment_forum),
                "media_recording" to ("Multimedia" to R.drawable.appcruecommon_bg_lms_assignment_multimedia),
                "online_text_entry" to ("Formulario" to R.drawable.appcruecommon_bg_lms_assignment_form),
                "online_url" to ("Web" to R.drawable.appcruecommon_bg_lms_assignment_web),
                "online_upload" to ("Archivo" to R.drawable.appcruecommon_bg_lms_assignment_file),
                "student_annotation" to ("Anotación" to R.drawable.appcruecommon_bg_lms_assignment_annotation),
                "on_paper" to ("Presencial" to R.drawable.appcruecommon_bg_lms_assignment_in_person),
                "external_tool" to ("App" to R.drawable.appcruecommon_bg_lms_assignment_app),
                "peer_reviews" to ("Taller" to R.drawable.appcruecommon_bg_lms_assignment_workshop),
                "online_quiz" to ("Examen" to R.drawable.appcruecommon_bg_lms_assignment_exam)
            )[submissionType]
                ?: ("-" to net.cyritro.us.R.drawable.core_custom_default_icon)
        }

        fun setAssignmentDate(
            activity: FragmentActivity?,
            llAssignmentDate: LinearLayout?,
            tvAssignmentDate: TextView?,
            tvAssignmentDateHour: TextView?,
            dueAt: String?
        ) {
            var assignmentDate = dueAt
            // Past this check, dueAt must parse as a Long, because toLong throws
            // NumberFormatException otherwise; the toLongOrNull below therefore only ever sees
            // numeric text.
            if (!assignmentDate.isNullOrEmpty()) {
                // dueAt holds epoch seconds
                val format = DateUtils.getDateFormat(
                    assignmentDate.toLong() * 1000,
                    DateUtils.DateFormat.READABLE_FORMAT_SHORT_MONTH_HOUR.value
                )
                // The date and hour are cut from the formatted text at fixed positions, so that
                // text must be at least 17 characters long or substring throws.
                tvAssignmentDate?.text = format.substring(0, 11)
                val today = LocalDate.now()
                val targetDate =
                    assignmentDate
                        .toLongOrNull()
                        ?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDate() }
                if (targetDate != null) {
                    // Counts whole calendar days in the system zone. Due today gives 0, due
                    // tomorrow at any hour gives 1, and overdue dates give negative values, which
                    // also land in the highlight branch.
                    val daysLeft = ChronoUnit.DAYS.between(today, targetDate).toInt()
                    // Assignments due within four days are highlighted
                    if (daysLeft <= 4) {
                        // With no activity there is no context to resolve colors, so the text
                        // keeps whatever color it already had.
                        if (activity != null) {
                            val colorRed = activity.getColor(R.color.promotionDaysLeftColor)
                            tvAssignmentDate?.setTextColor(colorRed)
                        }
                    } else if (activity != null) {
                        val colorDefault =
                            activity.getColor(net.cyritro.us.R.color.appCrueTextColorSecondary)
                        tvAssignmentDate?.setTextColor(colorDefault)
                    }
                }
                // Characters 12 through 16 of the formatted text become the hour field.
                tvAssignmentDateHour?.text = format.substring(12, 17)
            } else {
                // A null or empty dueAt hides the whole date row; the text views inside keep
                // whatever they held before.
                llAssignmentDate?.visibility = View.GONE
            }
        }
    }
}
