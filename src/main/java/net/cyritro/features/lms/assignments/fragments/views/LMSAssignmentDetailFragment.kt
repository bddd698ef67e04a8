/*
 * Shows one LMS assignment as a full-width dialog anchored to the bottom of the screen.
 * newInstance stores the assignment in the fragment arguments. onCreateDialog inflates the view
 * binding into a plain untitled Dialog and fills it through setupUI, which reads the assignment
 * back and passes date and type formatting to LmsAssignmentsAdapterUtils. onStart sizes and
 * positions the window, and the open button hands the assignment's URL to the hosting
 * LMSAssignmentsActivity.
 */
package net.cyritro.features.lms.assignments.fragments.views

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import net.cyritro.R
import net.cyritro.databinding.LmsAssignmentDetailDialogBinding
import net.cyritro.features.lms.assignments.activities.mvvm.views.LMSAssignmentsActivity
import net.cyritro.features.lms.assignments.fragments.utils.LmsAssignmentsAdapterUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.LMSAssignmentsResult

class LMSAssignmentDetailFragment : DialogFragment() {
    private var mBinding: LmsAssignmentDetailDialogBinding? = null
    /**
     * Read by setupUI during onCreateDialog. Kept in the fragment's arguments by newInstance, so a
     * restored dialog has it too.
     */
    private val mAssignment: LMSAssignmentsResult
        get() = BundleCompat.getParcelable(requireArguments(), ASSIGNMENT, LMSAssignmentsResult::class.java)!!

    /**
     * Returns null when the fragment is detached; the cast throws ClassCastException if the host
     * is some other activity type.
     */
    private fun getGetActivity(): LMSAssignmentsActivity? {
        return activity as LMSAssignmentsActivity?
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = LmsAssignmentDetailDialogBinding.inflate(dialog.layoutInflater)
        mBinding?.root?.let { dialog.setContentView(it) }
        // setupUI reads mBinding, so it must run after inflation; called earlier, every view
        // lookup would be null and nothing would be filled.
        setupUI()
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog and its window exist by onStart, so width, bottom gravity and the slide
        // animation are applied here on every start.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomUpDialogAnimation)
        }
    }

    private fun setupUI() {
        val binding: LmsAssignmentDetailDialogBinding? = mBinding

        LmsAssignmentsAdapterUtils.setAssignmentDate(
            activity,
            binding?.llAssignmentDetailDate,
            binding?.tvAssignmentDetailDate,
            binding?.tvAssignmentDetailDateHour,
            mAssignment.dueAt
        )
        binding?.tvAssignmentDetailName?.text = mAssignment.title
        binding?.tvAssignmentDetailSubjectName?.text = mAssignment.courseTitle
        // Only the first submission type decides the label and icon; an empty submissionTypes list
        // throws IndexOutOfBoundsException here.
        val assistantType = LmsAssignmentsAdapterUtils.getTypeAndIcon(mAssignment.submissionTypes[0])
        binding?.tvAssignmentDetailTypeName?.text = assistantType.first
        binding?.ivAssignmentDetailIcon?.setImageResource(assistantType.second)
        binding?.tvAssignmentDetailDesc?.text = mAssignment.description

        binding?.btnCloseAssignment?.setOnClickListener { dismiss() }
        binding?.btnLmsAssignmentOpen?.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // If the fragment has been detached, getGetActivity returns null and the click
                // does nothing.
                getGetActivity()?.navigateToCustomTab(mAssignment.htmlUrl)
            }
        })
    }

    companion object {
        const val TAG = "LMSAssignmentDetailFragment"
        private const val ASSIGNMENT = "assignment"

        /**
         * Create the dialog through this rather than the constructor; without the ASSIGNMENT
         * argument, mAssignment throws on its first read.
         */
        fun newInstance(assignment: LMSAssignmentsResult) =
            LMSAssignmentDetailFragment().apply { arguments = bundleOf(ASSIGNMENT to assignment) }
    }
}
