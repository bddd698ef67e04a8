package net.cyritro.features.lms.assignments.fragments.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import net.cyritro.R
import net.cyritro.databinding.LmsAssignmentsExpiredFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.lms.assignments.activities.mvvm.views.LMSAssignmentsExpiredActivity
import net.cyritro.features.lms.assignments.fragments.adapter.LMSAssignmentsExpiredAdapter
import net.cyritro.network.responses.LMSAssignmentsResult

class LMSAssignmentsExpiredFragment : BaseFragment() {

    private var mBinding: LmsAssignmentsExpiredFragmentBinding? = null
    private var mLmsAssignmentsBaseAdapter: LMSAssignmentsExpiredAdapter? = null

    private fun getAssignmentsExpiredActivity(): LMSAssignmentsExpiredActivity? {
        return activity as LMSAssignmentsExpiredActivity?
    }

    /**
     * Sets up the RecyclerView adapter for displaying expired assignments.
     * Sorts the assignments by due date, attaches the adapter to the RecyclerView,
     * and assigns a linear layout manager.
     */
    private fun setUpAssignmentsExpiredRecyclerView() {

        val assignmentsExpiredActivity = getAssignmentsExpiredActivity()

        // The comparator swaps o1 and o2, so the latest due day comes first. dueAt is epoch
        // seconds scaled to milliseconds, so "86400" is one day after "0" and sorts ahead of it. A
        // non-numeric dueAt becomes LocalDate.MIN and sinks to the end.
        val sortedPastAssignments = assignmentsExpiredActivity?.mPastAssignments
            ?.sortedWith(object : Comparator<LMSAssignmentsResult> {
                override fun compare(o1: LMSAssignmentsResult, o2: LMSAssignmentsResult): Int {
                    // Only the calendar day is compared. Assignments due on the same day keep
                    // their incoming order, because sortedWith is stable.
                    val date1 = o2.dueAt.toLongOrNull()?.let { (it * 1000).toLocalDate() } ?: LocalDate.MIN
                    val date2 = o1.dueAt.toLongOrNull()?.let { (it * 1000).toLocalDate() } ?: LocalDate.MIN
                    return compareValues(date1, date2)
                }
            })

        // The adapter stays null if the activity or its mPastAssignments is missing, and the
        // RecyclerView then shows nothing.
        mLmsAssignmentsBaseAdapter = if (sortedPastAssignments != null && assignmentsExpiredActivity !== null) {
            LMSAssignmentsExpiredAdapter(assignmentsExpiredActivity, sortedPastAssignments) { }
        } else {
            null
        }

        mBinding?.rvLmsAssignmentsExpired?.apply {

            val context = assignmentsExpiredActivity?.applicationContext

            layoutManager = LinearLayoutManager(context)
            adapter = mLmsAssignmentsBaseAdapter

        }

    }

    /**
     * Converts epoch milliseconds to a LocalDate in the system default time zone.
     */
    private fun Long.toLocalDate(): LocalDate {
        // Day boundaries follow the device's time zone, so one timestamp can land on different
        // days on different devices.
        return Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()
    }

    /**
     * This method is called to create and return the view for the LMS assignments expired fragment.
     * It inflates the layout resource, binds the data, sets up the RecyclerView, and initializes the UI components.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState A bundle containing the fragment's saved state.
     * @return The root view of the fragment's layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.lms_assignments_expired_fragment,
            container,
            false)

        setUpAssignmentsExpiredRecyclerView()

        return mBinding?.root

    }

}
