/*
 * Lists expired assignments in a single-type RecyclerView with no headers, in the order the list
 * was given and without sorting. Each row uses the same item layout and LmsAssignmentsAdapterUtils
 * calls as the grouped adapter. The date views, title and course are filled in, along with a type
 * label and icon taken from the first submission type. Tapping the card passes that row's
 * assignment to the callback.
 */
package net.cyritro.features.lms.assignments.fragments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.LmsAssignmentListItemBinding
import net.cyritro.features.lms.assignments.fragments.utils.LmsAssignmentsAdapterUtils
import net.cyritro.network.responses.LMSAssignmentsResult

class LMSAssignmentsExpiredAdapter(
    private val mActivity: AppCompatActivity,
    private var mExpiredAssignments: List<LMSAssignmentsResult>,
    private val mOnAssignmentClick: (LMSAssignmentsResult) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = mExpiredAssignments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created here is a LmsAssignmentExpiredListItemViewHolder, so the single
        // branch always matches.
        when (holder) {
            is LmsAssignmentExpiredListItemViewHolder -> with(holder.binding) {
                val expiredAssignment = mExpiredAssignments[position]

                LmsAssignmentsAdapterUtils.setAssignmentDate(mActivity, llAssignmentDate, tvAssignmentDate, tvAssignmentDateHour, expiredAssignment.dueAt)

                tvAssignmentName.text = expiredAssignment.title
                tvAssignmentSubjectName.text = expiredAssignment.courseTitle

                // This needs a non-empty submissionTypes list, because only its first entry picks
                // the label and icon.
                val (assignmentType, assignmentIcon) = LmsAssignmentsAdapterUtils.getTypeAndIcon(expiredAssignment.submissionTypes[0])

                ivAssignmentIcon.setImageResource(assignmentIcon)
                tvAssignmentTypeName.text = assignmentType

                // The listener is set again on each bind, which replaces the one from the recycled
                // view's previous row.
                cvLmsAssignment.setOnClickListener {
                    mOnAssignmentClick.invoke(expiredAssignment)
                }
            }
        }
    }

    /**
     * viewType is ignored because getItemViewType keeps its default and every position uses the
     * item layout. attachToParent is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LmsAssignmentListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LmsAssignmentExpiredListItemViewHolder(binding)
    }


    inner class LmsAssignmentExpiredListItemViewHolder(val binding: LmsAssignmentListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
