/*
 * Shows the host activity's assignments in a list grouped under Spanish relative-date headings,
 * with a search box and a banner counting overdue assignments. onCreateView fetches the shared
 * view model and calls observeLmsAssignments. Each response it emits is stored on the activity;
 * then the search view, the grouped list and the overdue banner are built from that stored
 * response. Search filters the cached grouped map by title and pushes the result to the adapter.
 * Error codes either log out, restart, or open a no-connection dialog whose retry observes the
 * assignments again.
 */
package net.cyritro.features.lms.assignments.fragments.views

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.LmsAssignmentsByDateFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.lms.assignments.activities.mvvm.viewmodel.LMSAssignmentsViewModel
import net.cyritro.features.lms.assignments.activities.mvvm.views.LMSAssignmentsActivity
import net.cyritro.features.lms.assignments.activities.mvvm.views.LMSAssignmentsExpiredActivity
import net.cyritro.features.lms.assignments.fragments.adapter.LMSAssignmentsBaseAdapter
import net.cyritro.features.lms.views.LMSNoConnectionFragment
import net.cyritro.features.lms.views.LMSNoConnectionFragment.LMSNoConnectionClickListener
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.LMSAssignmentsResponse
import net.cyritro.network.responses.LMSAssignmentsResult
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.texts.HtmlParser

class LMSAssignmentsByDateFragment : BaseFragment() {

    /**
     * Overdue assignments, filled by groupAssignmentsByDate; checkShowReviewPastAssignments reads
     * it and runs only after setupAssignmentsRecyclerView, so it is initialized by then.
     */
    private lateinit var mPastAssignments: List<LMSAssignmentsResult>
    private lateinit var mLmsAssignmentsViewModel: LMSAssignmentsViewModel
    private var mBinding: LmsAssignmentsByDateFragmentBinding? = null
    private var mLmsAssignmentsBaseAdapter: LMSAssignmentsBaseAdapter? = null
    /**
     * Unfiltered grouping kept so every search starts from the full set; clearing the query
     * restores all groups.
     */
    private lateinit var mGroupedAssignments: Map<String, List<LMSAssignmentsResult>>
    /**
     * Stops repeated errors from stacking several no-connection dialogs; only the retry callback
     * clears it.
     */
    private var isNoConnectionDialogVisible = false
    /**
     * View lifecycle owner that the loading and error observers were last registered for.
     */
    private var mObserversOwner: LifecycleOwner? = null


    companion object {
        const val TAG = "LmsAssignmentsByDateFragment"
        /**
         * Bundle key for the overdue list handed to LMSAssignmentsExpiredActivity.
         */
        const val EXPIRED_ASSIGNMENTS = "expiredAssignments"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.lms_assignments_by_date_fragment,
            container,
            false
        )
        // Must be assigned before observeLmsAssignments, which reads it straight away.
        mLmsAssignmentsViewModel =
            AppCrueApplication.getAppInstance().getAppViewModelFactory().lmsAssignmentsViewModel
        observeLmsAssignments()
        return mBinding?.root
    }

    /**
     * When shown again the search is cleared and all groups restored; the isInitialized check
     * covers the case where no response has arrived yet.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            resetSearchView()
            if (::mGroupedAssignments.isInitialized) {
                filterAssignments("")
            }
        }
    }

    private fun showNoConnectionPanel() {
        if (isNoConnectionDialogVisible) {
            return
        }
        isNoConnectionDialogVisible = true

        val fragment = LMSNoConnectionFragment()
        fragment.setItemClickListener(mLmsNoConnectionClickListener)
        // The dialog is shown only if the host activity and its fragment manager are available.
        getAssignmentsActivity()?.supportFragmentManager?.let {
            fragment.show(it, "LMSNoConnectionFragment")
        }
    }

    var mLmsNoConnectionClickListener: LMSNoConnectionClickListener =
        object : LMSNoConnectionClickListener {
            override fun onRetryClick() {
                isNoConnectionDialogVisible = false
                // Retrying reruns observeLmsAssignments, which replaces the assignments observer on
                // the same view model.
                observeLmsAssignments()
            }
        }

    private fun getAssignmentsActivity(): LMSAssignmentsActivity? {
        // Returns null when detached; a host of any other type throws ClassCastException here.
        return activity as LMSAssignmentsActivity?
    }

    /**
     * The adapter is created only when at least one assignment is due today or later; otherwise
     * the recycler is left unchanged.
     */
    private fun setupAssignmentsRecyclerView() {
        val groupedAssignments = groupAssignmentsByDate()
        mGroupedAssignments = groupedAssignments

        if (groupedAssignments.isNotEmpty()) {
            getAssignmentsActivity()?.showHideLmsAssignmentsEmptyView(false)
            // Selecting an assignment opens its detail
            mLmsAssignmentsBaseAdapter =
                getAssignmentsActivity()?.let { LMSAssignmentsBaseAdapter(it, mGroupedAssignments){ selectedAssignment ->
                    LMSAssignmentDetailFragment.newInstance(selectedAssignment).show(parentFragmentManager, LMSAssignmentDetailFragment.TAG)
                } }
            mBinding?.rvLmsAssignmentsByDate?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mLmsAssignmentsBaseAdapter
            }

        }
    }


    /**
     * Reads the response stored on the activity, so observeLmsAssignments must store it first. A
     * dueAt that is not a number yields a null date: it never counts as past, sorts last via
     * LocalDate.MAX and lands in the "Sin fecha" group. groupBy keeps first-appearance order, so
     * headings follow the sorted due dates.
     */
    private fun groupAssignmentsByDate(): Map<String, List<LMSAssignmentsResult>> {
        val today = LocalDate.now()

        val allAssignments = getAssignmentsActivity()?.mLmsAssignmentsResponse?.result.orEmpty()


        // Past means strictly before today; an assignment due today stays in the list.
        mPastAssignments = allAssignments.filter { assignment ->
            val dueDate = assignment.dueAt.toLongOrNull()
            dueDate?.let { toLocalDate(it) }?.isBefore(today) == true
        }


        val validAssignments = allAssignments.filterNot { assignment ->
            val dueDate = assignment.dueAt.toLongOrNull()
            dueDate?.let { toLocalDate(it) }?.isBefore(today) == true
        }.sortedBy { assignment ->
            assignment.dueAt.toLongOrNull()?.let { toLocalDate(it) } ?: LocalDate.MAX
        }


        val groupedMap = validAssignments.groupBy { assignment ->
            val dueDate = assignment.dueAt.toLongOrNull()?.let { toLocalDate(it) }
            if (dueDate != null) {

                // Never negative, because past dates were removed. Example: 3 days gives "En 3
                // días", 10 gives "En 1 semana", 20 gives 20/7 = 2 "En 2 semanas", 45 gives "En 1
                // mes", 75 gives 75/30 = 2 "En 2 meses".
                val daysDiff = ChronoUnit.DAYS.between(today, dueDate).toInt()

                when {
                    daysDiff == 0 -> "Hoy"
                    daysDiff == 1 -> "Ma\u00f1ana"
                    daysDiff in 2..6 -> "En $daysDiff d\u00edas"
                    daysDiff in 7..13 -> "En 1 semana"
                    // Integer division maps 14..29 days to 2, 3 or 4 weeks.
                    daysDiff in 14..29 -> "En ${daysDiff / 7} semanas"
                    daysDiff in 30..59 -> "En 1 mes"
                    else -> "En ${daysDiff / 30} meses"
                }
            } else {
                "Sin fecha"
            }
        }

        return groupedMap
    }

    private fun toLocalDate(timestamp: Long): LocalDate {
        // dueAt is read as epoch seconds, and the day boundary follows the device's default time
        // zone.
        return Instant.ofEpochSecond(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
    }

    @SuppressLint("SetTextI18n")
    private fun checkShowReviewPastAssignments() {
        // The count goes in bold through HTML markup rendered by HtmlParser; the click listener is
        // replaced on every response.
        if (mPastAssignments.isNotEmpty()) {
            mBinding?.rlExpiredAssignments?.visibility = View.VISIBLE
            val textExpired2 = "Tienes <b>" + mPastAssignments.size + "</b> tareas " +
                    "pendientes con el plazo de entrega expirado."
            val messageText =
                HtmlParser.TextViewParams(null, null, textExpired2)
            mBinding?.tvExpiredAssignments?.setText(
                HtmlParser.setTextViewHTML(
                    messageText,
                    getAssignmentsActivity(),
                    false
                )
            )
            mBinding?.tvExpiredAssignmentReview?.setOnClickListener(object : OnSafeClickListener() {
                private fun showAssignmentsExpiredActivity() {
                    val bundle = Bundle()
                    // The list is copied into an ArrayList because putParcelableArrayList takes
                    // only that type.
                    bundle.putParcelableArrayList(
                        EXPIRED_ASSIGNMENTS,
                        ArrayList(mPastAssignments)
                    )
                    NavigationManager.navigateToActivity(
                        getAssignmentsActivity(),
                        LMSAssignmentsExpiredActivity::class.java, bundle
                    )
                }

                override fun onSafeClick(v: View) {
                    showAssignmentsExpiredActivity()
                }
            })
        }
    }

    private fun setupSearchView() {
        // A click anywhere on the search view expands it, not only on its icon.
        mBinding?.svLmsAssignmentsByDate?.setOnClickListener { mBinding?.svLmsAssignmentsByDate?.onActionViewExpanded() }
        mBinding?.svLmsAssignmentsByDate?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already runs on every text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { filterAssignments(it) }
                return true
            }
        })

        // The AppCompat inner text field is looked up by id to recolor the typed text and the
        // hint.
        val searchPlate: EditText? = mBinding?.svLmsAssignmentsByDate?.findViewById(
            androidx.appcompat.R.id.search_src_text
        )
        searchPlate?.setTextColor(Color.parseColor("#222222"))
        searchPlate?.setHintTextColor(Color.parseColor("#727272"))
    }

    private fun resetSearchView() {
        mBinding?.svLmsAssignmentsByDate?.setQuery("", false)
        mBinding?.svLmsAssignmentsByDate?.clearFocus()
    }

    /**
     * Matching is a case-sensitive substring test on the title, and an empty query keeps
     * everything. Groups left empty are dropped; if none remain, the adapter keeps its previous
     * data and only the no-match view is shown.
     */
    private fun filterAssignments(query: String) {
        val filteredMap = mGroupedAssignments.mapValues { (_, assignments) ->
            assignments.filter { it.title.contains(query) }
        }.filterValues { it.isNotEmpty() }

        if (filteredMap.isNotEmpty()) {
            showLmsAssignmentsNotMatchView(false)
            mLmsAssignmentsBaseAdapter?.updateGroupedAssignments(filteredMap)
        } else {
            showLmsAssignmentsNotMatchView(true)
        }
    }

    private fun observeLmsAssignments() {
        // Removing observers on the same owner first keeps a retry from attaching a second
        // assignments observer.
        val lmsAssignments = mLmsAssignmentsViewModel.getLmsAssignments()
        lmsAssignments.removeObservers(viewLifecycleOwner)
        lmsAssignments.observe(viewLifecycleOwner) { lmsAssignmentsResponse: LMSAssignmentsResponse? ->
            getAssignmentsActivity()?.mLmsAssignmentsResponse = lmsAssignmentsResponse

            // A null response and an empty result both show the activity's empty view.
            if (lmsAssignmentsResponse?.result.isNullOrEmpty()) {
                getAssignmentsActivity()?.showHideLmsAssignmentsEmptyView(true)
            } else {
                getAssignmentsActivity()?.showHideLmsAssignmentsEmptyView(false)
                setupSearchView()
                setupAssignmentsRecyclerView()
                checkShowReviewPastAssignments()

            }
        }

        // The loader and error observers are tied to this fragment's view and are registered
        // once per view, so a retry does not add them again.
        if (mObserversOwner !== viewLifecycleOwner) {
            mObserversOwner = viewLifecycleOwner
            // Null loading values are skipped rather than forwarded to the loader.
            mLmsAssignmentsViewModel.loading.observe(viewLifecycleOwner) {
                getAssignmentsActivity()?.showLoader(
                    it ?: return@observe
                )
            }
            mLmsAssignmentsViewModel.error.observe(viewLifecycleOwner) {
                checkError(it)
            }
        }
    }

    /**
     * 401 logs out, 409 restarts, and every other code opens the no-connection dialog.
     */
    private fun checkError(errorCode: Int) {
        when (errorCode) {
            401 -> {
                getAssignmentsActivity()?.launchLogoutEvent(false)
            }

            409 -> {
                getAssignmentsActivity()?.launchRestartEvent()
            }

            else -> {
                showNoConnectionPanel()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending assignments request once the fragment stops.
        mLmsAssignmentsViewModel.lmsAssignmentsRepository.cancelLMSAssignmentsCall()
    }

    /**
     * Shows either the list or the no-match panel, never both at once.
     */
    fun showLmsAssignmentsNotMatchView(show: Boolean) {
        if (show) {
            mBinding?.rvLmsAssignmentsByDate?.visibility = View.GONE
            mBinding?.lmsNotMatchAssignmentsByDate?.rlLmsNotMatchView?.visibility = View.VISIBLE
        } else {
            mBinding?.rvLmsAssignmentsByDate?.visibility = View.VISIBLE
            mBinding?.lmsNotMatchAssignmentsByDate?.rlLmsNotMatchView?.visibility = View.GONE
        }
    }
}
