/*
 * Formats grade data for display: it turns Unix-second timestamps into text, maps Spanish grade
 * words or numeric grades to a short label with background and text colors, and folds a flat list
 * of graded items into one summary per course title. All functions are stateless companion
 * members, and the colors and filter labels are fixed once when the class loads. Inside a course,
 * calculateStats ranks items by gradedAt and treats a missing or unparsable value as 0.
 */
package net.cyritro.features.lms.notes.utils

import android.graphics.Color
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.cyritro.features.lms.notes.fragments.mvvm.model.LMSSubject
import net.cyritro.features.lms.notes.fragments.mvvm.model.LMSSubjectResumeItem
import net.cyritro.libuniversiacore.DateUtils

class LMSNotesAdapterUtils {

    companion object {

        private val greenColor = Color.parseColor("#F0F8F0")
        private val greenTextColor = Color.parseColor("#008035")
        private val redColor = Color.parseColor("#FFEEEE")
        private val redTextColor = Color.parseColor("#990000")
        private val grayColor = Color.parseColor("#70BEBEBE")
        private val blackTextColor = Color.parseColor("#000000")

        private val chipNotesFilterTexts = listOf("Ver todas", "Notas parciales", "Notas finales")

        /**
         * calculateStats writes LASTVAL to lastNoteType when the most recent item has a final
         * grade, and PROVAL when that item has only an assignment grade.
         */
        @JvmStatic
        val LASTVAL: String = "last"

        @JvmStatic
        val PROVAL: String = "prov"

        fun getChipNotesFilterTexts(): List<String> {
            return chipNotesFilterTexts
        }

        /**
         * timestamp is in seconds and becomes milliseconds for Date; "86400" gives 86,400,000 ms,
         * one day after the epoch, in the default locale and time zone. Null or empty input
         * returns one placeholder, and any parse or pattern exception returns the other.
         */
        fun convertDate(timestamp: String?, dateFormat: DateUtils.DateFormat): String {
            if (timestamp.isNullOrEmpty()) return "Fecha desconocida"
            return try {
                val formatter = SimpleDateFormat(dateFormat.value, Locale.getDefault())
                val millis = timestamp.toLong() * 1000
                formatter.format(Date(millis))
            } catch (e: Exception) {
                "Fecha inválida"
            }
        }

        /**
         * The checks run in order: an empty note gives a gray "-", then an exact word match, then
         * a numeric parse that accepts a decimal comma. "4,5" becomes red "4.5" and "7" becomes
         * green "7.0". An unknown word fails the parse and falls back to gray.
         */
        fun getNoteAndColor(note: String?): Triple<String, Int, Int> {
            val gradeMap = mapOf(
                "Sobresaliente" to Triple("SB", greenColor, greenTextColor),
                "Notable" to Triple("NT", greenColor, greenTextColor),
                "Bien" to Triple("BI", greenColor, greenTextColor),
                "Aprobado" to Triple("AP", greenColor, greenTextColor),
                "Suficiente" to Triple("SU", greenColor, greenTextColor),
                "Insuficiente" to Triple("IN", redColor, redTextColor),
                "Suspenso" to Triple("IN", redColor, redTextColor),
                "Muy deficiente" to Triple("MD", redColor, redTextColor)
            )

            if (note.isNullOrEmpty()) {
                return Triple("-", grayColor, blackTextColor)
            }
            gradeMap[note]?.let {
                return Triple(it.first, it.second, it.third)
            }
            return try {
                val numericGrade = note.replace(",", ".").toDouble()
                if (numericGrade >= 5) {
                    Triple(numericGrade.toString(), greenColor, greenTextColor)
                } else {
                    Triple(numericGrade.toString(), redColor, redTextColor)
                }
            } catch (e: NumberFormatException) {
                Triple("-", grayColor, blackTextColor)
            }
        }

        fun calculateStats(subjectsList: List<LMSSubject>): List<LMSSubjectResumeItem> {
            // This is in seconds so that it matches gradedAt.
            val currentTime = System.currentTimeMillis() / 1000

            // Every courseTitle must be non-null, because the group key is unwrapped with !! when
            // the summary is built.
            val subjectsGroupedByName = subjectsList.groupBy { it.courseTitle }

            return subjectsGroupedByName.map { (subjectName, listOfSubjects) ->
                val bestFinalGrade = listOfSubjects
                    .filter { !it.finalCourseGrade.isNullOrEmpty() }
                    .maxByOrNull { (it.gradedAt?.toLongOrNull() ?: 0L) }
                    ?.finalCourseGrade

                val bestAssignmentGrade = listOfSubjects
                    .filter { !it.assignmentGrade.isNullOrEmpty() }
                    .maxByOrNull { (it.gradedAt?.toLongOrNull() ?: 0L) }
                    ?.assignmentGrade

                val mostRecentSubject = listOfSubjects.maxByOrNull { (it.gradedAt?.toLongOrNull() ?: 0L) }

                // Only the single most recent item decides this. If it has neither grade, the
                // result is null even when older items have grades.
                val isLast = when {
                    !mostRecentSubject?.finalCourseGrade.isNullOrEmpty() -> LMSNotesAdapterUtils.LASTVAL
                    !mostRecentSubject?.assignmentGrade.isNullOrEmpty() -> LMSNotesAdapterUtils.PROVAL
                    else -> null
                }

                // Days elapsed since the most recently graded assignment
                val days = listOfSubjects
                    .filter { !it.assignmentGrade.isNullOrEmpty() }
                    .mapNotNull { it.gradedAt?.toLongOrNull() }
                    .maxOrNull()
                    ?.let {
                        // Days are truncated, so 90,000 elapsed seconds gives "1". A gradedAt
                        // later than now gives a negative count.
                        TimeUnit.SECONDS.toDays(currentTime - it).toString()
                    }

                LMSSubjectResumeItem(
                    courseTitle = subjectName!!,
                    totalTask = listOfSubjects.size,
                    lastFinalNote = bestFinalGrade,
                    lastPartialNote = bestAssignmentGrade,
                    lastNoteType = isLast,
                    lastNotePartialDays = days,
                    subjectTasks = listOfSubjects.toMutableList()
                )
            }
        }
    }
}
