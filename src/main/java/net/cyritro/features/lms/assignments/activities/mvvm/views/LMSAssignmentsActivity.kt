/*
 * Shows the user's assignments in two tabs, by date and by subject, with both lists sharing one
 * container. Each list is a fragment found by its TAG. Choosing a tab hides whichever fragments
 * exist except the chosen one and shows that one, adding it on first use. A hidden list therefore
 * keeps its state instead of being rebuilt. On a restored instance, the first list is not added
 * again, because the fragment manager brings back the fragments that already existed.
 */
package net.cyritro.features.lms.assignments.activities.mvvm.views

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.LmsAssignmentsActivityBinding
import com.google.android.material.tabs.TabLayout
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.lms.assignments.fragments.views.LMSAssignmentsByDateFragment
import net.cyritro.features.lms.assignments.fragments.views.LMSAssignmentsBySubjectFragment
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.LMSAssignmentsResponse

class LMSAssignmentsActivity : BaseActivity() {

    /* Bindings */
    private var mBinding: LmsAssignmentsActivityBinding? = null

    /* Vars */
    var mLmsAssignmentsResponse: LMSAssignmentsResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* Inflate binding*/
        mBinding = DataBindingUtil.setContentView(this, R.layout.lms_assignments_activity)

        setUpLmsAssignmentsToolbar()

        // The list by date loads the assignments; the one by subject is made when its tab is first chosen.
        if (savedInstanceState == null) showAssignmentsTab(0)
        // The listener fires only on a change of tab, so tab 0 is shown by the explicit call
        // above. Reselecting the current tab does nothing.
        mBinding?.tlLmsAssignments?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showAssignmentsTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Shows the list of the given tab (0 by date, 1 by subject) and hides the other one
     */
    private fun showAssignmentsTab(position: Int) {
        // A list index must match its tab position: 0 is by date and 1 is by subject. A third tab
        // would make tags[position] throw IndexOutOfBoundsException.
        val tags = listOf(LMSAssignmentsByDateFragment.TAG, LMSAssignmentsBySubjectFragment.TAG)
        val transaction = supportFragmentManager.beginTransaction()
        // For example, at position 1 with only the date list added, the date list is hidden, the
        // subject list is skipped as absent, and it is then added below.
        tags.forEachIndexed { i, tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let { if (i == position) transaction.show(it) else transaction.hide(it) }
        }
        // The lookup still sees the old state because the transaction is uncommitted, so each list
        // is added at most once.
        if (supportFragmentManager.findFragmentByTag(tags[position]) == null) {
            val fragment = if (position == 0) LMSAssignmentsByDateFragment() else LMSAssignmentsBySubjectFragment()
            transaction.add(R.id.flLmsAssignmentsContainer, fragment, tags[position])
        }
        // commit only schedules the transaction, which runs later on the main thread.
        transaction.commit()
    }

    /**
     * Handle toolbar custom view behaviour
     */
    private fun setUpLmsAssignmentsToolbar() {
        mBinding?.tbLmsAssignments?.tvCustomToolbarTitle?.text = "Mis tareas"

        mBinding?.tbLmsAssignments?.flCustomToolbarBack?.setOnClickListener(object :
            OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // first.
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * Show/Hide LMS assignments empty view
     */
    fun showHideLmsAssignmentsEmptyView(show: Boolean) {
        // Either hides the content and shows the empty view with its message, or does the reverse.
        // The message is set only when showing.
        if (show) {
            mBinding?.rlAssignmentsContent?.visibility = View.GONE
            mBinding?.lmsEmptyAssignments?.rlLmsEmptyView?.visibility = View.VISIBLE
            mBinding?.lmsEmptyAssignments?.tvLmsEmpty?.text = "No tienes tareas pendientes publicadas"
        } else {
            mBinding?.rlAssignmentsContent?.visibility = View.VISIBLE
            mBinding?.lmsEmptyAssignments?.rlLmsEmptyView?.visibility = View.GONE
        }
    }
}
