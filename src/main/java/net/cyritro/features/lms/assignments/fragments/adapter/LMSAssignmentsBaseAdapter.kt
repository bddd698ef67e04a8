/*
 * Shows assignments under section headers in a RecyclerView by flattening a map of groups into one
 * list of mixed entries: String entries are headers and LMSAssignmentsResult entries are rows.
 * getItemViewType maps each entry's runtime type to 0 or 1, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the same entry back to fill it. Calling
 * updateGroupedAssignments swaps the map and rebuilds the list.
 */
package net.cyritro.features.lms.assignments.fragments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.LmsAssignmentListHeaderBinding
import net.cyritro.databinding.LmsAssignmentListItemBinding
import net.cyritro.features.lms.assignments.fragments.utils.LmsAssignmentsAdapterUtils
import net.cyritro.network.responses.LMSAssignmentsResult

class LMSAssignmentsBaseAdapter(
    private val mActivity: AppCompatActivity,
    private var mGroupedAssignments: Map<String, List<LMSAssignmentsResult>>,
    private val mOnAssignmentClick: (LMSAssignmentsResult) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built from the constructor map. It must be rebuilt whenever mGroupedAssignments changes,
     * since the count, view types and bound data are all read from this list.
     */
    private var assignments: List<Any> = getGroupedAssignments()

    // Flattens the groups into a header key followed by its assignments sorted by due date
    private fun getGroupedAssignments(): List<Any> {
        val items = mutableListOf<Any>()
        mGroupedAssignments.forEach { (key, value) ->
            items.add(key)
            // Groups keep the map's iteration order, and each group is sorted ascending on dueAt
            // as a Long. For {"Mon": [due 200, due 100], "Tue": [due 50]}, the list becomes
            // ["Mon", 100, 200, "Tue", 50], which is five items with view types 0,1,1,0,1.
            items.addAll(value.sortedBy { it.dueAt.toLong() })
        }
        return items
    }

    private fun updateAssignments() {
        assignments = getGroupedAssignments()
        // The list is replaced before notifying, so RecyclerView reads the new size. Every row is
        // rebound without computing differences.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = assignments.size

    override fun getItemViewType(position: Int): Int {
        // Any String counts as a header (0) and every other entry counts as a row (1). These are
        // the two codes onCreateViewHolder switches on.
        return when (assignments[position]) {
            is String -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LmsAssignmentListHeaderViewHolder -> {
                holder.binding.tvAssignmentSectionDate.text = assignments[position] as String
            }
            is LmsAssignmentListItemViewHolder -> with(holder.binding) {
                val assignment = assignments[position] as LMSAssignmentsResult

                LmsAssignmentsAdapterUtils.setAssignmentDate(mActivity, llAssignmentDate, tvAssignmentDate, tvAssignmentDateHour, assignment.dueAt)

                tvAssignmentName.text = assignment.title
                tvAssignmentSubjectName.text = assignment.courseTitle

                // Only the first submission type picks the label and icon, so submissionTypes
                // needs at least one entry.
                val (assignmentType, assignmentIcon) = LmsAssignmentsAdapterUtils.getTypeAndIcon(assignment.submissionTypes[0])

                ivAssignmentIcon.setImageResource(assignmentIcon)
                tvAssignmentTypeName.text = assignmentType

                // Rebinding a recycled view replaces its listener, so a tap reports the assignment
                // bound at this position.
                cvLmsAssignment.setOnClickListener {
                    mOnAssignmentClick.invoke(assignment)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = LmsAssignmentListHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LmsAssignmentListHeaderViewHolder(binding)
            }

            else -> {
                val binding = LmsAssignmentListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LmsAssignmentListItemViewHolder(binding)
            }

        }
    }

    fun updateGroupedAssignments(newGroupedAssignments: Map<String, List<LMSAssignmentsResult>>) {
        mGroupedAssignments = newGroupedAssignments
        updateAssignments()
    }

    inner class LmsAssignmentListHeaderViewHolder(val binding: LmsAssignmentListHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)


    inner class LmsAssignmentListItemViewHolder(val binding: LmsAssignmentListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
