package net.cyritro.features.lms.assignments.activities.mvvm.views

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.LmsAssignmentsActivityBinding
import net.cyritro.features.base.BaseActivity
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

        // Must run after setContentView; before that mBinding is null and every safe call does
        // nothing.
        setUpLmsAssignmentsToolbar()
    }

    /**
     * Handle toolbar custom view behaviour
     */
    private fun setUpLmsAssignmentsToolbar() {
        mBinding?.tbLmsAssignments?.tvCustomToolbarTitle?.text = "Mis tareas"

        mBinding?.tbLmsAssignments?.flCustomToolbarBack?.setOnClickListener(object :
            OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // Going through the dispatcher lets any registered back callbacks intercept the
                // press.
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * Show/Hide LMS assignments empty view
     */
    fun showHideLmsAssignmentsEmptyView(show: Boolean) {
        // Both views are always set, so exactly one of the content and the empty view is visible.
        // The message is only written when the empty view is shown.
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
