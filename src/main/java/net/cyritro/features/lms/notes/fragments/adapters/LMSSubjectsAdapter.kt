/*
 * Shows one card per course by first grouping the raw LMSSubject records with
 * LMSNotesAdapterUtils.calculateStats into LMSSubjectResumeItem summaries. Item count and binding
 * both read groupedList, not mSubjects, so the two lists must be replaced together.
 * updateSubjectsList does that and then redraws. Tapping a card's grades area passes its summary
 * to onItemClickCallback.
 */
package net.cyritro.features.lms.notes.fragments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.LmsSubjectItemBinding
import net.cyritro.features.lms.notes.fragments.mvvm.model.LMSSubject
import net.cyritro.features.lms.notes.fragments.mvvm.model.LMSSubjectResumeItem
import net.cyritro.features.lms.notes.utils.LMSNotesAdapterUtils
import net.cyritro.libuniversiacore.OnSafeClickListener

class LMSSubjectsAdapter(
    private var mSubjects: List<LMSSubject>,
    val onItemClickCallback: (LMSSubjectResumeItem) -> Unit
) :
    RecyclerView.Adapter<LMSSubjectsAdapter.SubjectViewHolder>() {

    /**
     * Derived from mSubjects at construction. Any later change must go through updateSubjectsList,
     * or positions would point into a stale list.
     */
    private var groupedList = LMSNotesAdapterUtils.calculateStats(mSubjects)

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        val subject = groupedList[position]
        holder.bind(subject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        return SubjectViewHolder(
            LmsSubjectItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return groupedList.size
    }

    fun updateSubjectsList(newList: List<LMSSubject>) {
        mSubjects = newList
        groupedList = LMSNotesAdapterUtils.calculateStats(newList)
        // Rebinds every row, because the new grouped list is not diffed against the old one.
        notifyDataSetChanged()
    }

    inner class SubjectViewHolder(private val binding: LmsSubjectItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(resume: LMSSubjectResumeItem) {
            binding.tvNombreAsignatura.text = resume.courseTitle
            binding.tvNota.text =
                if (!resume.lastFinalNote.isNullOrEmpty()) resume.lastFinalNote else "-"

            // A course with neither a final nor a partial note shows the "no grades" text instead
            // of the grades link.
            if (resume.lastFinalNote.isNullOrEmpty() && resume.lastPartialNote.isNullOrEmpty()) {
                binding.tvSinCalificaciones.visibility = View.VISIBLE
                binding.rlCalificacionesLink.visibility = View.GONE

            } else {
                binding.tvSinCalificaciones.visibility = View.GONE
                binding.rlCalificacionesLink.visibility = View.VISIBLE
                binding.tvNumTareas.text = resume.totalTask.toString()
                // Singular label only for exactly one task; for example, 0 gives "calificaciones".
                binding.tvCalificaciones.text =
                    if (resume.totalTask == 1) "calificación" else "calificaciones"
                // Reassigned on every bind, so a recycled holder reports the summary it now shows.
                binding.lyNotasComentario.setOnClickListener(object : OnSafeClickListener() {
                    override fun onSafeClick(view: View?) {
                        super.onSafeClick(view)
                        onItemClickCallback(resume)
                    }
                })

            }

            val lastNotePartialDays = resume.lastNotePartialDays
            if (!lastNotePartialDays.isNullOrEmpty()) {
                binding.tvUltimaNotaText.text = "Última nota parcial publicada hace"
                // lastNotePartialDays must parse as an integer. For example, "1" gives "1 día" and
                // "5" gives "5 días".
                binding.tvUltimaNotaValue.text = lastNotePartialDays + " " + if (lastNotePartialDays.toInt() == 1) "día" else "días"
                binding.lyLastNote.visibility = View.VISIBLE
            }
            else {
                binding.lyLastNote.visibility = View.GONE
            }

            val (note, backgroundColor, textColor) = LMSNotesAdapterUtils.getNoteAndColor(resume.lastFinalNote)
            // Replaces the text set earlier from lastFinalNote with the note returned by
            // getNoteAndColor.
            binding.tvNota.text = note
            // Hidden only when lastFinalNote is null. An empty string still shows the label.
            binding.tvNotaText.visibility = if (resume.lastFinalNote == null) View.GONE else View.VISIBLE
            binding.lyCardBackground.setBackgroundColor(backgroundColor)
            binding.tvNota.setTextColor(textColor)
            binding.tvNotaText.setTextColor(textColor)

        }
    }
}
