/*
 * Shows one subject's grade summary, read as a parcelable from the fragment arguments, as a header
 * card, a list of the subject's tasks and a row of single-select filter chips. onViewCreated
 * builds these in that order, and only when the summary is present. The list must exist before the
 * chips, because the chip listener passes the selected filter text to the adapter built there. The
 * adapter calls back when a task is tapped, which opens a detail dialog, and when its list is
 * empty, which hides the chip row.
 */
package net.cyritro.features.lms.notes.fragments.mvvm.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import net.cyritro.R
import net.cyritro.databinding.LmsMyNotesLayoutBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.lms.notes.activities.mvvm.views.LMSNotesActivity
import net.cyritro.features.lms.notes.fragments.adapters.LMSNotesAdapter
import net.cyritro.features.lms.notes.fragments.mvvm.model.LMSSubjectResumeItem
import net.cyritro.features.lms.notes.utils.LMSNotesAdapterUtils
import net.cyritro.libuniversiacore.ChipView
import net.cyritro.libuniversiacore.ChipViewGroup

class LMSSubjectNotesFragment : BaseFragment() {

    /**
     * Set from the arguments in onCreate; if the key is missing it stays null and onViewCreated
     * leaves the inflated layout without content.
     */
    private var mSubjectResume: LMSSubjectResumeItem? = null
    /**
     * Assigned in onCreateView and always read through safe calls, so a missing binding turns each
     * update into a no-op.
     */
    private var mBinding: LmsMyNotesLayoutBinding? = null

    /**
     * Initialised only in setupRecyclerView when the task list is non-null; the chip callback
     * reads it, so the chips must be set up after it.
     */
    private lateinit var mAdapter: LMSNotesAdapter

    /**
     * Null while detached; the cast throws ClassCastException if the host is some other activity
     * type.
     */
    private val lmsActivity get() = activity as LMSNotesActivity?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSubjectResume = arguments?.let { BundleCompat.getParcelable(it, SUBJECT_RESUME, LMSSubjectResumeItem::class.java) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LmsMyNotesLayoutBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setupChipFiltersView attaches listeners that use mAdapter, which
        // setupRecyclerView creates.
        if (mSubjectResume != null) {
            setupHeader()
            setupRecyclerView()
            setupChipFiltersView()
        }
    }

    private fun setupChipFiltersView() {
        val chipFilters = mBinding?.chipFilters
        // Chips are added only while the group has no children, so a repeated call on the same
        // binding does not duplicate them or their listeners.
        if (mBinding?.chipFilters?.childCount == 0) {
            for (filterText in LMSNotesAdapterUtils.getChipNotesFilterTexts()) {
                val chipView = createChipView(filterText)
                chipFilters?.addChipItem(chipView)
            }

            chipFilters?.setMultiselectEnabled(false)
            setupChipGroupListeners()
        }
    }

    private fun createChipView(filterType: String): ChipView {
        val chipView = ChipView(activity, ChipView.ChipModeLayout.VIEW)
        chipView.setChipText(filterType)
        chipView.hideSelectedChipIcon = true
        chipView.setChipHeight(48f)
        chipView.setChipTextSize(14f)
        chipView.toggleChipIconVisibility(false)
        // The same color is used for the enabled and disabled text, so only the background
        // drawable shows which chip is selected.
        val notFiltered = ContextCompat.getColor(
                chipView.context,
                R.color.lmsChipFilterTextColor
            )
        chipView.setEnabledTextColor(notFiltered)
        chipView.setDisabledTextColor(notFiltered)
        chipView.setChipBackgroundEnabled(
            lmsActivity?.getDrawable(R.drawable.appcruecommon_lms_chip_item_enabled)
        )
        chipView.setChipBackgroundDisabled(
            lmsActivity?.getDrawable(
                R.drawable.appcruecommon_lms_chip_item_disabled
            )
        )
        // We need its position in the list, so add it as a tag
        chipView.setTag(LMSNotesAdapterUtils.getChipNotesFilterTexts().indexOf(filterType))
        return chipView
    }

    private fun setupChipGroupListeners() {
        val chipFilters = mBinding?.chipFilters
        chipFilters?.setMultiselectEnabled(false)

        chipFilters?.setItemClickListener(object :
            ChipViewGroup.OnChipItemClickListener {
            override fun onChipClicked(chipView: ChipView) {
                handleChipClick(chipView)
            }

            override fun onChipsEnabledChanged(chipsEnabled: List<ChipView>) {
                handleChipsEnabledChanged(chipsEnabled)
            }
        })
    }

    private fun handleChipClick(chipItem: ChipView) {
        updateChipViewUI(chipItem)
    }

    /**
     * Sets the accessibility description to the selected label followed by the chip text, then
     * hides the icon and marks the chip enabled.
     */
    private fun updateChipViewUI(chipItem: ChipView) {
        chipItem.setContentDescription(
            chipItem.resources.getString(net.cyritro.us.R.string.ACCESSIBILITY_ITEM_SELECTED) + " " + chipItem.getChipText()
        )
        chipItem.toggleChipIconVisibility(false)
        chipItem.setChipIcon(null)
        chipItem.setChipEnabled(true)
    }

    private fun handleChipsEnabledChanged(chipsEnabled: List<ChipView>) {
        // An empty selection is ignored, so the adapter keeps its last filter. Otherwise only the
        // first enabled chip's text is used, which is the single chip when multiselect is off.
        if (chipsEnabled.isEmpty()) return
        val filterText = chipsEnabled.get(0).getChipText()
        mAdapter.filterByChip(filterText)
    }

    private fun setupHeader() {
        // Returns the text, background color and text color for the final grade. A "-" text means
        // there is no grade to show.
        val (finalNoteText, bgColor, textColor) = LMSNotesAdapterUtils.getNoteAndColor(mSubjectResume?.lastFinalNote)

        mBinding?.layoutTopResumen?.tvNombreAsignatura?.text = mSubjectResume?.courseTitle ?: "No Title"
        // Counts tasks with a non-empty grade. For example, final grades "8", "" and null give 1.
        mBinding?.layoutTopResumen?.tvFinalNotesNumber?.text = mSubjectResume?.subjectTasks?.count { !it.finalCourseGrade.isNullOrEmpty() }.toString()
        mBinding?.layoutTopResumen?.tvParcialNotesNumber?.text = mSubjectResume?.subjectTasks?.count { !it.assignmentGrade.isNullOrEmpty() }.toString()
        mBinding?.layoutTopResumen?.lyCardBackground?.setBackgroundColor(bgColor)
        setupToolbarSubjectTitle(mSubjectResume?.courseTitle ?: "No title")
        // With no final grade, the label is hidden but "-" is still written into tvNotaGlobal
        // below.
        if (finalNoteText == "-") {
            mBinding?.layoutTopResumen?.tvNotaFinalText?.visibility = View.GONE
        } else {
            mBinding?.layoutTopResumen?.tvNotaFinalText?.visibility = View.VISIBLE
            mBinding?.layoutTopResumen?.tvNotaFinalText?.setTextColor(textColor)
        }
        mBinding?.layoutTopResumen?.tvNotaGlobal?.text = finalNoteText
        mBinding?.layoutTopResumen?.tvNotaGlobal?.setTextColor(textColor)
    }

    /**
     * Sets up the RecyclerView with the adapter
     */
    private fun setupRecyclerView() {
        // Sort subject tasks by gradedAt
        val sortedTasks = mSubjectResume?.subjectTasks?.sortedBy { it.gradedAt }
        // With no task list, no adapter is created, and chip clicks would then reach an
        // uninitialised mAdapter.
        if (sortedTasks != null) {
            // The first lambda opens the task's detail dialog. The second hides the chip row while
            // the adapter reports an empty list.
            mAdapter = LMSNotesAdapter(
                sortedTasks,
                { LMSNoteDetailFragment.newInstance(it).show(parentFragmentManager, LMSNoteDetailFragment.TAG) },
                { isEmpty -> mBinding?.chipFiltersScroll?.visibility = if (isEmpty) View.GONE else View.VISIBLE }
            )

            mBinding?.recyclerView?.layoutManager =
                LinearLayoutManager(requireContext())
            mBinding?.recyclerView?.adapter = mAdapter
        }
    }

    private fun setupToolbarSubjectTitle(title: String) {
        lmsActivity?.setToolbarText(title)
    }

    companion object {
        const val TAG: String = "LMSSubjectNotesFragment"
        private const val SUBJECT_RESUME = "subjectResume"

        /**
         * Stores the summary under SUBJECT_RESUME, the key onCreate reads back.
         */
        fun newInstance(subjectResume: LMSSubjectResumeItem) =
            LMSSubjectNotesFragment().apply { arguments = bundleOf(SUBJECT_RESUME to subjectResume) }
    }
}
