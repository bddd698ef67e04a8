/*
 * Screen for assignments whose deadlines have passed. After setting up the toolbar, it reads the
 * expired assignments from the intent extras through BundleExtras into mPastAssignments. It then
 * logs analytics with the same bundle. Without extras, mPastAssignments stays null, no analytics
 * are logged, and a warning is written instead.
 */
package net.cyritro.features.lms.assignments.activities.mvvm.views

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import bundles.BundleExtras
import net.cyritro.R
import net.cyritro.databinding.LmsAssignmentsExpiredActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.LMSAssignmentsResult
import net.cyritro.utils.logs.AppLog

class LMSAssignmentsExpiredActivity : BaseActivity() {

    /* Bindings */
    private var mBinding: LmsAssignmentsExpiredActivityBinding? = null

    /* Vars */
    var mPastAssignments: List<LMSAssignmentsResult>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* Inflate binding*/
        mBinding = DataBindingUtil.setContentView(this, R.layout.lms_assignments_expired_activity)

        // The toolbar is set up before the extras are read, so the title and back button exist
        // even when the extras are missing.
        setUpLmsAssignmentsExpiredToolbar()

        // extras is null when the activity is started with no extras at all.
        intent.extras?.let {
            mPastAssignments = BundleExtras.getExpiredAssignments(it)

            logAnalytics(it)
        } ?: run {
            AppLog.w("BaseActivity", "onCreate: LMSAssignmentsExpiredActivity parameters are null")
        }
    }

    /**
     * Handle toolbar custom view behaviour
     */
    private fun setUpLmsAssignmentsExpiredToolbar() {
        mBinding?.tbLmsAssignmentsExpired?.tvCustomToolbarTitle?.text =
            "Plazos de entrega expirados"

        mBinding?.tbLmsAssignmentsExpired?.flCustomToolbarBack?.setOnClickListener(object :
            OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // first.
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }
}
