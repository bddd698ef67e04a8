/*
 * Shows assignments grouped by course title in a RecyclerView, with a search box that narrows the
 * list by assignment title. When the view is created, the fragment reads the host activity's
 * assignment response, groups and sorts it into mGroupedAssignments, and passes that map to the
 * adapter. Each change to the query filters the stored map, then either sends the result to the
 * adapter or replaces the list with a no-match view.
 */
package net.cyritro.features.lms.assignments.fragments.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import net.cyritro.R
import net.cyritro.databinding.LmsAssignmentsBySubjectFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.lms.assignments.activities.mvvm.views.LMSAssignmentsActivity
import net.cyritro.features.lms.assignments.fragments.adapter.LMSAssignmentsBaseAdapter
import net.cyritro.network.responses.LMSAssignmentsResult

class LMSAssignmentsBySubjectFragment : BaseFragment(), SearchView.OnQueryTextListener {

    private var mBinding: LmsAssignmentsBySubjectFragmentBinding? = null
    private var mLmsAssignmentsBaseAdapter: LMSAssignmentsBaseAdapter? = null
    /**
     * This is the unfiltered, sorted grouping that every filter pass starts from.
     * setUpLmsAssignmentBySubjectAdapter assigns it, so that method must run before
     * filterAssignments.
     */
    private lateinit var mGroupedAssignments: Map<String, List<LMSAssignmentsResult>>

    private fun filterAssignments(query: String) {

        // The title match is a case-sensitive substring test, so the query "Lab" keeps "Lab 2" but
        // not "lab 2". An empty query keeps every task, which brings back all groups that are not
        // empty.
        val filteredAssignments = mGroupedAssignments.mapValues { (_, tasks) ->
            tasks.filter { task ->
                task.title.contains(query)
            }
        }.filterValues {
            it.isNotEmpty()
        }

        // When nothing matches, the adapter keeps its previous groups, and only the no-match view
        // hides them.
        if (filteredAssignments.isNotEmpty()) {
            showLmsAssignmentsNotMatchView(false)
            mLmsAssignmentsBaseAdapter?.updateGroupedAssignments(filteredAssignments)
        } else {
            showLmsAssignmentsNotMatchView(true)
        }

    }

    private fun getAssignmentsActivity(): LMSAssignmentsActivity? {
        return activity as LMSAssignmentsActivity?
    }

    private fun groupAssignmentsByCourse(): Map<String, List<LMSAssignmentsResult>> {

        val assignmentsActivity = getAssignmentsActivity()
        // Course keys sort alphabetically, and mapValues keeps that order, so courses "Math" and
        // "Art" list Art first. Tasks in each group go in ascending order of dueAt parsed as a
        // Long. A missing activity or response gives an empty map.
        return assignmentsActivity?.mLmsAssignmentsResponse?.result
            ?.groupBy { it.courseTitle }
            ?.toSortedMap(compareBy { it })
            ?.mapValues { entry ->
                entry.value.sortedBy { task -> task.dueAt.toLong() }
            } ?: emptyMap()

    }

    private fun resetTextView() {
        mBinding?.svLmsAssignmentsBySubject?.setQuery("", false)
        mBinding?.svLmsAssignmentsBySubject?.clearFocus()
    }

    private fun setUpLmsAssignmentBySubjectAdapter() {

        mGroupedAssignments = groupAssignmentsByCourse()

        // With no assignments, no adapter is attached and the RecyclerView stays empty.
        if (mGroupedAssignments.isNotEmpty()) {

            val assignmentsActivity = getAssignmentsActivity()
            mLmsAssignmentsBaseAdapter = if (assignmentsActivity !== null) {
                LMSAssignmentsBaseAdapter(assignmentsActivity, mGroupedAssignments) {
                    // Tapping an assignment opens its detail dialog through the parent fragment
                    // manager.
                    LMSAssignmentDetailFragment.newInstance(it).show(parentFragmentManager, LMSAssignmentDetailFragment.TAG)
                }
            } else {
                null
            }

            mBinding?.rvLmsAssignmentsBySubject?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mLmsAssignmentsBaseAdapter
            }

        }

    }

    private fun setupSearchView() {

        // Listen to search view item on click event.
        mBinding?.svLmsAssignmentsBySubject?.apply {
            setOnClickListener {
                mBinding?.svLmsAssignmentsBySubject?.onActionViewExpanded()
            }
        }

        // Listen to search query text change
        mBinding?.svLmsAssignmentsBySubject?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to SearchView, since filtering already
                // ran on each text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    filterAssignments(it)
                }
                return true
            }
        })

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Clearing the query and then filtering with an empty string restores the full list
            // whenever the fragment is shown again.
            resetTextView()
            filterAssignments("")
        }
    }

    fun showLmsAssignmentsNotMatchView(show: Boolean) {

        val rvAssignmentsBySubject = mBinding?.rvLmsAssignmentsBySubject
        val layoutNotMatchView = mBinding?.lmsNotMatchAssignmentsBySubject?.rlLmsNotMatchView

        // The list and the no-match layout are always set to opposite visibilities.
        rvAssignmentsBySubject?.visibility = if (show) View.GONE else View.VISIBLE
        layoutNotMatchView?.visibility = if (show) View.VISIBLE else View.GONE

    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let {
            filterAssignments(it)
        }
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.lms_assignments_by_subject_fragment,
            container,
            false)

        // Both setup steps reach their views through mBinding, so they must run after inflation.
        setupSearchView()
        setUpLmsAssignmentBySubjectAdapter()

        return mBinding?.root

    }

    companion object {
        const val TAG = "LmsAssignmentsBySubjectFragment"
    }

}
