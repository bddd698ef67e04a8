/*
 * Shows graded subjects in a RecyclerView and filters them by chip. The adapter keeps the full
 * list in mNotes and the visible subset in filteredTask, and only filteredTask drives the item
 * count and binding. Each bound row shows its date, title, grade and feedback, and routes taps to
 * onItemClickCallback. While binding, the adapter also reports through onFiltersHideCallback when
 * every item shares one grade type, so filtering has nothing to separate.
 */
package net.cyritro.features.lms.notes.fragments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.LmsNoteItemBinding
import net.cyritro.features.lms.notes.fragments.mvvm.model.LMSSubject
import net.cyritro.features.lms.notes.utils.LMSNotesAdapterUtils
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.libuniversiacore.OnSafeClickListener

class LMSNotesAdapter(
    private var mNotes: List<LMSSubject>?,
    private val onItemClickCallback: (LMSSubject) -> Unit,
    private val onFiltersHideCallback: (Boolean) -> Unit
) :
    RecyclerView.Adapter<LMSNotesAdapter.NotaViewHolder>() {

    /**
     * Starts as the full list, so every item is shown until filterByChip replaces it.
     */
    private var filteredTask: List<LMSSubject>? = mNotes

    inner class NotaViewHolder(private val binding: LmsNoteItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LMSSubject) {
            binding.tvFechaNota.text = LMSNotesAdapterUtils.convertDate(item.gradedAt, DateUtils.DateFormat.READABLE_FORMAT)
            binding.tvNombreNota.text = item.assignmentTitle ?: "Sin t\u00edtulo"

            // The final course grade wins whenever it is non-empty. For example, a final grade of
            // "" and an assignment grade of "7" sends "7" and hides the final label below.
            val (text, colorStateList, textColor) = LMSNotesAdapterUtils.getNoteAndColor(
                if (item.finalCourseGrade.isNullOrEmpty()) item.assignmentGrade else item.finalCourseGrade
            )
            binding.tvNota.run {
                this.text = text
                setTextColor(textColor)
            }
            binding.tvFinalText.setTextColor(textColor)
            DrawableCompat.setTint(binding.cvNota.background, colorStateList)

            binding.tvFinalText.visibility = if (item.finalCourseGrade.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.lyNotasComentario.visibility = if (item.feedback.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvFeedback.text = item.feedback ?: ""

            binding.root.setOnClickListener(
                object : OnSafeClickListener() {
                    override fun onSafeClick(v: View?) {
                        super.onSafeClick(v)
                        onItemClickCallback(item)
                    }
                }
            )
            // This runs on every bind, so the callback can fire many times for the same list.
            checkNotesTypesCount()
        }
    }

    /**
     * The callback fires with true when the final-grade count or the assignment-grade count equals
     * the list size. For example, three items that all have a final grade give 3 == 3. An empty
     * list gives 0 == 0, and a null list gives null == null, so both also fire. The callback is
     * never called with false.
     */
    fun checkNotesTypesCount() {
        val allTypesCount: Int? = mNotes?.size
        val finalGradeTypesCount = mNotes?.count { !it.finalCourseGrade.isNullOrEmpty() }
        val assignmentGradeTypeCount = mNotes?.count { !it.assignmentGrade.isNullOrEmpty() }

        if (finalGradeTypesCount == allTypesCount || assignmentGradeTypeCount == allTypesCount)
            onFiltersHideCallback(true)
    }

    /**
     * The chip text is compared with the filter texts by position: index 0 shows all items, index
     * 1 shows items with an assignment grade, and index 2 shows items with a final grade. Any
     * other text shows nothing.
     */
    fun filterByChip(selectedChipText: String) {
        filteredTask = when (selectedChipText) {
            LMSNotesAdapterUtils.getChipNotesFilterTexts()[0] -> mNotes
            LMSNotesAdapterUtils.getChipNotesFilterTexts()[1] -> mNotes?.filter { !it.assignmentGrade.isNullOrEmpty() }
            LMSNotesAdapterUtils.getChipNotesFilterTexts()[2] -> mNotes?.filter { !it.finalCourseGrade.isNullOrEmpty() }
            else -> emptyList()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotaViewHolder {
        val binding = LmsNoteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotaViewHolder, position: Int) {
        // getOrNull skips binding when the position is past the current filtered list.
        filteredTask?.getOrNull(position)?.let { holder.bind(it) }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = filteredTask?.size ?: 0
}
