/*
 * Shows the subjects from the lessons service in a vertical list. onCreateView builds the view,
 * hides the not-found panel and starts a request, and the two listener methods then fill the list
 * or show a panel. Both replies return early once the fragment has no view, because mBinding then
 * still points at the destroyed one. A 401 hands the user to logout instead of the retry panel,
 * whose refresh listener repeats the same request.
 */
package net.cyritro.features.lessons.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import net.cyritro.databinding.LessonsFragmentBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.dashboard.activities.widgets.WidgetItemsAdapter
import net.cyritro.features.lessons.mvvm.repository.LessonsRepository
import net.cyritro.network.RepositoryFactory
import net.cyritro.network.responses.LessonsInfoResponse
import net.cyritro.utils.IRefreshListener

/** The home's academic tab: the user's subjects from the lessons service, the not-found panel on an error. */
class LessonsFragment : BaseFragment(), LessonsRepository.LessonsInfoListener {

    private lateinit var mBinding: LessonsFragmentBinding

    /**
     * Passed to the no-connection panel so that its retry runs loadLessons again.
     */
    private val mRefreshListener = IRefreshListener { loadLessons() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = LessonsFragmentBinding.inflate(inflater, container, false)
        mBinding.rvLessonsSubjects.layoutManager = LinearLayoutManager(context)
        mBinding.rlNotFoundLayout.visibility = View.GONE
        loadLessons()
        return mBinding.root
    }

    private fun loadLessons() {
        // The factory supplies the repository, and each call enqueues a new request with this
        // fragment as the listener the reply is meant for.
        RepositoryFactory.getInstance().getRepository(LessonsRepository::class.java).getLessonsInfo(this)
    }

    override fun onLessonsInfoReceived(lessonsInfo: LessonsInfoResponse) {
        if (view == null) return
        // A null subjects list is treated as empty and copied into a mutable list for the adapter.
        val subjects = lessonsInfo.subjects.orEmpty().toMutableList()
        // WidgetItemsAdapter takes the items plus two lambdas, and NewsWidgetAdapter passes a
        // title getter and a click action in those places; here each subject is shown as itself
        // and taps do nothing.
        mBinding.rvLessonsSubjects.adapter = WidgetItemsAdapter(subjects, { it }, {})
        // An empty or null subjects list shows the no-data panel in place of the list.
        mBinding.rlNotFoundLayout.toggleNoDataPanel(subjects.isEmpty())
    }

    override fun onLessonsInfoError(code: Int, message: String) {
        if (view == null) return
        // HTTP 401 means the stored token was refused, so the host activity, which is cast to
        // BaseActivity, runs launchLogoutEvent and no retry is offered.
        if (code == 401) {
            (compatActivity as BaseActivity).launchLogoutEvent(true)
            return
        }
        // The old list is dropped so that only the no-connection panel and its retry remain.
        mBinding.rvLessonsSubjects.adapter = null
        mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
    }

    companion object {
        const val TAG = "LessonsFragment"
    }
}
