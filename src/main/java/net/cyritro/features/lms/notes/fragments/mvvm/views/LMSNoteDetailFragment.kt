/*
 * Shows one graded LMSSubject in a dialog anchored to the bottom of the screen. newInstance puts
 * the subject in the arguments. onCreateDialog builds a dialog with no title, inflates the binding
 * and calls setupUI to fill in the grade, date, titles and feedback. onStart then sets the window
 * to full width at the bottom with a slide-up animation. The close button dismisses through
 * onCloseClick, and the detail button asks the host LMSNotesActivity to open the subject's
 * htmlUrl.
 */
package net.cyritro.features.lms.notes.fragments.mvvm.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import net.cyritro.R
import net.cyritro.databinding.LmsNoteDetailDialogBinding
import net.cyritro.features.lms.notes.activities.mvvm.views.LMSNotesActivity
import net.cyritro.features.lms.notes.fragments.mvvm.model.LMSSubject
import net.cyritro.features.lms.notes.utils.LMSNotesAdapterUtils
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.libuniversiacore.OnSafeClickListener

class LMSNoteDetailFragment : DialogFragment() {

    /**
     * Assigned in onCreateDialog, so setupUI and the listeners only reach views after that point.
     */
    private var mBinding: LmsNoteDetailDialogBinding? = null

    /**
     * Kept in the fragment's arguments by newInstance, so a restored dialog has it too.
     */
    private val mSubject: LMSSubject
        get() = BundleCompat.getParcelable(requireArguments(), SUBJECT, LMSSubject::class.java)!!

    /**
     * Null when the fragment is detached; a host of any other type makes the cast throw
     * ClassCastException.
     */
    private val getActivity: LMSNotesActivity?
        get() = activity as LMSNotesActivity?

    @SuppressLint("SetTextI18n")
    private fun setupUI() {
        // The assignment grade wins unless it is null or empty. For example, an assignmentGrade of
        // "" with a finalCourseGrade of "8.5" displays "8.5". The result splits into the grade
        // text, the card tint and the text color.
        val (note, color, colorText) = LMSNotesAdapterUtils.getNoteAndColor(if (mSubject.assignmentGrade.isNullOrEmpty()) mSubject.finalCourseGrade else mSubject.assignmentGrade)
        val date = LMSNotesAdapterUtils.convertDate(
            mSubject.gradedAt,
            DateUtils.DateFormat.READABLE_FORMAT_SHORT_MONTH_HOUR
        )

        mBinding?.apply {
            tvNoteDetailDate.text = date
            txtTarea.text = mSubject.assignmentTitle
            txtAsignatura.text = mSubject.courseTitle
            tvNota.text = note
            tvNota.setTextColor(colorText)
            lyCardBackground.background?.let { DrawableCompat.setTint(it, color) }
            tvNotaText.setTextColor(colorText)
            // The label depends only on finalCourseGrade, so it also shows when the displayed
            // grade came from assignmentGrade.
            tvNotaText.visibility = if (mSubject.finalCourseGrade.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Null feedback still renders as a pair of empty quotes.
            txtComentario.text = "\"${mSubject.feedback.orEmpty()}\""
        }

        mBinding?.btnClose?.setOnClickListener {
            onCloseClick(this, it)
        }

        mBinding?.btnVerDetalle?.setOnCustomClickListener(object : OnSafeClickListener() {

            override fun onSafeClick(v: View) {
                getActivity?.navigateToCustomTab(mSubject.htmlUrl)
            }
        })
    }

    companion object {
        const val TAG = "LMSNoteDetailFragment"
        private const val SUBJECT = "subject"

        fun newInstance(subject: LMSSubject) = LMSNoteDetailFragment().apply { arguments = bundleOf(SUBJECT to subject) }

        @JvmStatic
        fun onCloseClick(fragment: LMSNoteDetailFragment, view: View) {
            fragment.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        mBinding = LmsNoteDetailDialogBinding.inflate(dialog.layoutInflater).also {
            dialog.setContentView(it.root)
        }

        // Must follow inflation, because the binding is still null before it and every view update
        // would be silently skipped.
        setupUI()
        // Transparent, so only the layout's own background is visible around the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here rather than in onCreateDialog so these parameters apply when
        // the dialog is shown.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomUpDialogAnimation)
        }
    }
}
