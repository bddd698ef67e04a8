/*
 * Shows the user's LMS subjects in a searchable list inside LMSNotesActivity. When the view is
 * created, it reuses subjects it already holds or subscribes to the activity view model's loading,
 * notes and error streams. A notes emission stores the full list and builds the adapter, which in
 * turn wires the search box so that typing filters by course title. Tapping a subject opens
 * LMSSubjectNotesFragment on the back stack. Errors go through checkError, and the no-connection
 * dialog's retry subscribes again, with a flag keeping that dialog to one at a time.
 */
package net.cyritro.features.lms.notes.fragments.mvvm.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import net.cyritro.R
import net.cyritro.databinding.LmsMySubjectsLayoutBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.lms.notes.activities.mvvm.views.LMSNotesActivity
import net.cyritro.features.lms.notes.fragments.adapters.LMSSubjectsAdapter
import net.cyritro.features.lms.notes.fragments.mvvm.model.LMSSubject
import net.cyritro.features.lms.views.LMSNoConnectionFragment

class LMSMySubjectsFragment : BaseFragment() {

    /**
     * Set in onCreateView; every use goes through safe calls, so calls made while no view exists
     * do nothing.
     */
    private var mBinding: LmsMySubjectsLayoutBinding? = null
    /**
     * Full, unfiltered list; it stays on this instance when only the view is rebuilt, letting
     * onViewCreated skip the fetch.
     */
    private var mLmsSubjects: List<LMSSubject> = emptyList()
    /**
     * Created only in setupAdapter; filtering is reachable only through the search listener that
     * setupAdapter installs afterwards.
     */
    private lateinit var mAdapter: LMSSubjectsAdapter
    private var isNoConnectionDialogVisible: Boolean = false

    var mLmsNoConnectionClickListener: LMSNoConnectionFragment.LMSNoConnectionClickListener =
        object : LMSNoConnectionFragment.LMSNoConnectionClickListener {
            override fun onRetryClick() {
                // Clearing the flag before fetching lets a later error show the dialog again.
                isNoConnectionDialogVisible = false
                getDataFromService()
            }
        }

    companion object {
        const val TAG = "LMSMySubjectsFragment"

        fun newInstance(): LMSMySubjectsFragment {
            return LMSMySubjectsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.lms_my_subjects_layout,
            container, false
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarMainTitleView()
        // An empty list means nothing has arrived yet (or the result was empty), so data is
        // requested.
        if (mLmsSubjects.isEmpty()) {
            getDataFromService()
        } else {
            setupAdapter()
        }
    }

    private fun getDataFromService() {
        val lmsViewModel = getLmsNotesActivity()?.viewModel
        lmsViewModel?.run {
            // Observers are tied to viewLifecycleOwner, so they stop delivering once this view is
            // destroyed.
            getLoading().observe(viewLifecycleOwner) { loading ->
                getLmsNotesActivity()?.showLoader(loading == true)
            }
            getNotes().observe(viewLifecycleOwner) { response ->
                mLmsSubjects = response?.subjects as List<LMSSubject>
                // Each emission rebuilds the adapter and search listeners from the new full list.
                setupAdapter()
            }
            getError().observe(viewLifecycleOwner) {
                it?.run { checkError(it) }
            }
        }
    }

    // 401 logs the user out, 409 restarts the app, anything else shows the no-connection panel
    private fun checkError(errorCode: Int) {
        when (errorCode) {
            401 -> getGetActivity()?.launchLogoutEvent(false)
            409 -> getGetActivity()?.launchRestartEvent()
            else -> showNoConnectionPanel()
        }
    }

    private fun setupAdapter() {
        mAdapter = LMSSubjectsAdapter(mLmsSubjects) {
            // The lambda's argument is the tapped subject item; the back stack entry makes Back
            // return to this list.
            parentFragmentManager.beginTransaction().addToBackStack(LMSSubjectNotesFragment.TAG)
                .replace(R.id.flLmsNotesContainer, LMSSubjectNotesFragment.newInstance(it), LMSSubjectNotesFragment.TAG).commit()
        }
        mBinding?.rvAsignaturas?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        setupSearchView()
    }

    private fun setupSearchView() {
        // Tapping the collapsed search view expands it.
        mBinding?.svLmsSubjects?.setOnClickListener {
            mBinding?.svLmsSubjects?.onActionViewExpanded()
        }
        mBinding?.svLmsSubjects?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to SearchView's default.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filtering runs on every keystroke, not on submit.
                filterLmsSubjects(newText)
                return true
            }

        })
    }

    private fun filterLmsSubjects(query: String?) {
        // A null or blank query restores the full list and hides the no-match view.
        if (!query.isNullOrBlank()) {
            val filteredList: MutableList<LMSSubject> = ArrayList()
            for (lmsSubject in mLmsSubjects) {
                val subject = lmsSubject.courseTitle
                // Matching is case-sensitive: "Math" matches "Applied Math" but "math" does not;
                // subjects with a null title never match.
                if (subject != null && subject.contains(query)) {
                    filteredList.add(lmsSubject)
                }
            }
            if (filteredList.isNotEmpty()) {
                showLmsAssignmentsNotMatchView(false)
                mAdapter.updateSubjectsList(filteredList)
            } else {
                // The adapter keeps its previous contents here; only the list is hidden behind the
                // no-match view.
                showLmsAssignmentsNotMatchView(true)
            }
        } else {
            showLmsAssignmentsNotMatchView(false)
            // A new mutable copy is handed over, so the adapter never receives mLmsSubjects
            // itself.
            mAdapter.updateSubjectsList(mLmsSubjects.toMutableList())
        }
    }

    fun showLmsAssignmentsNotMatchView(show: Boolean) {
        if (show) {
            mBinding?.rvAsignaturas?.visibility = View.GONE
            mBinding?.lmsNotMatchSubjects?.rlLmsNotMatchView?.visibility = View.VISIBLE
        } else {
            mBinding?.rvAsignaturas?.visibility = View.VISIBLE
            mBinding?.lmsNotMatchSubjects?.rlLmsNotMatchView?.visibility = View.GONE
        }
    }

    private fun setupToolbarMainTitleView() {
        val mainActivity = getGetActivity()
        mainActivity?.setToolbarText()
    }

    /**
     * Returns null when the fragment is detached; a host of another type throws
     * ClassCastException.
     */
    private fun getGetActivity(): LMSNotesActivity? {
        return activity as LMSNotesActivity?
    }

    private fun getLmsNotesActivity(): LMSNotesActivity? {
        return activity as LMSNotesActivity?
    }

    private fun showNoConnectionPanel() {
        // Repeated errors while the dialog is up are ignored.
        if (isNoConnectionDialogVisible) {
            return
        }
        isNoConnectionDialogVisible = true
        val noConnectionDialog = LMSNoConnectionFragment()
        noConnectionDialog.setItemClickListener(mLmsNoConnectionClickListener)
        // Shown on the activity's fragment manager under a fixed tag.
        getLmsNotesActivity()?.supportFragmentManager?.let {
            noConnectionDialog.show(it, "LMSNoConnectionFragment")
        }
    }
}
