/*
 * Shows a horizontal list of challenges as a widget that can leave out one given challenge.
 * onCreateView gets the repository, inflates the binding, reads optional arguments and registers
 * on the event bus. onViewCreated then starts a load. Cached and network responses both go through
 * processChallenges, which hides the widget or fills the header and adapter. Errors either end the
 * session or show a retry panel. Participation events patch the adapter in place, and clicks open
 * the detail screen.
 */
package net.cyritro.features.challenges.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Singleton

import net.cyritro.databinding.ChallengesWidgetLayoutBinding
import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity
import net.cyritro.features.challenges.fragments.adapter.ChallengesWidgetAdapter
import net.cyritro.features.challenges.fragments.listener.IChallengesClickListener
import net.cyritro.features.challenges.fragments.mvvm.ChallengeParticipateEvent
import net.cyritro.features.challenges.fragments.mvvm.repository.ChallengesRepository
import net.cyritro.global.models.Challenge
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.network.responses.ChallengesResponse
import net.cyritro.us.R
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Singleton
class ChallengesWidgetFragment : BaseFragment(), IChallengesClickListener {

    /**
     * Comes from the "Challenge" argument. It hides the widget when it is the only challenge,
     * picks the title and is passed to the adapter.
     */
    private var mExcludedChallenge: Challenge? = null

    private lateinit var mChallengesRepo: ChallengesRepository
    /**
     * Set from arguments or from each repository response. It can still be unset when a sticky bus
     * event arrives, so onParticipateEvent checks it first.
     */
    private lateinit var mChallengesData: ChallengesResponse
    private lateinit var mBinding: ChallengesWidgetLayoutBinding

    /**
     * Every load passes withRestart(true) from this controller to the repository.
     */
    private val mPagControl = PaginationController(1, MAX_CHALLENGES_IN_WIDGET)
    /**
     * Given to the error panel, so a retry runs the whole load again, loader included.
     */
    private val mRefreshListener: IRefreshListener = IRefreshListener { this.observeChallengesData() }

    private val mListenerChallengesResponse = object: ChallengesRepository.ChallengesListener {
        // Codes 401 and 409 return before any view change. Every other code sets the error or list
        // views and then hides the loader.
        override fun onChallengesError(code: Int, msg: String?) {
            if(compatActivity == null) return
            when (code) {
                401 -> {
                    AppLog.w(TAG, "onChallengesError: SENDING EVENT LOGOUT! ")
                    (compatActivity as BaseActivity).launchLogoutEvent(true)
                    return
                }
                409 -> {
                    AppLog.w(TAG, "onChallengesError: SENDING EVENT LOGOUT! ")
                    (compatActivity as BaseActivity).launchRestartEvent()
                    return
                }
            }
            // Only a non-null message shows the error panel. A null message shows the list views
            // instead.
            msg?.let {
                showErrorViews()
            } ?: run {
                showPopulatedViews()
            }
            mBinding.fmNotFoundLoader.imgLoader.visibility = View.INVISIBLE
        }

        // Cached and network results take the same path, so a cached list may be drawn and then
        // rebuilt when fresh data arrives.
        override fun onChallengesCacheRead(challengesResponse: ChallengesResponse) {
            if(compatActivity == null) return
            processChallenges(challengesResponse)
        }

        override fun onChallengesReceived(challengesResponse: ChallengesResponse) {
            if(compatActivity == null) return
            processChallenges(challengesResponse)
        }

        private fun processChallenges(challengesResponse: ChallengesResponse) {
            mChallengesData = challengesResponse
            // Hide the widget if there are no valid challenges OR
            // if the only challenge is the excluded one.
            if(!challengesResponse.hasValidChallenges() ||
                            (mExcludedChallenge != null && challengesResponse.mChallengesList.size == 1 &&
                                    challengesResponse.mChallengesList.firstOrNull()?.id == mExcludedChallenge?.id)) {
                hideChallengesWidget()
            } else {
                // Else, show it.
                compatActivity?.let {
                    // The header is set before the adapter is built from mChallengesData, which
                    // processChallenges has just replaced.
                    setUpHeader()
                    setupChallengesRecyclerView()
                    showPopulatedViews()
                }
            }
            // This runs after both branches, so the loader ends up invisible even after
            // setupChallengesRecyclerView set it to GONE.
            mBinding.fmNotFoundLoader.imgLoader.visibility = View.INVISIBLE
        }

        /**
         * Sets up the widget's title and "see all" link, based on whether
         * a challenge is excluded from the list.
         */
        private fun setUpHeader() {
            // With an excluded challenge and list [5, 7], the "see all" link is hidden and the
            // others title is used. With no excluded challenge, the plain title and a click
            // handler are set.
            if(mExcludedChallenge != null && (mChallengesData.mChallengesList.size > 1 ||
                            mChallengesData.mChallengesList.firstOrNull()?.id != mExcludedChallenge?.id)) {
                // Excluded challenge and another challenge to show (so the widget really shows).
                mBinding.txtWidgetSeeAllChallenges.visibility = View.GONE
                mBinding.txtWidgetTitleChallenges.text =
                        compatActivity.resources.getString(R.string.CHALLENGE_TAKE_PART_OTHERS_TITLE)
            } else { // No excluded challenge, or only the excluded one:
                if(mExcludedChallenge == null) {
                    mBinding.txtWidgetTitleChallenges.text =
                            compatActivity.resources.getString(R.string.CHALLENGES)
                    // The content description joins the two strings with a space for accessibility
                    // services.
                    mBinding.txtWidgetSeeAllChallenges.contentDescription =
                            getString(R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE) + " " + getString(R.string.CHALLENGES)
                    mBinding.txtWidgetSeeAllChallenges.setOnClickListener(ChallengeSeeAllClickListener(this@ChallengesWidgetFragment))
                    // The challenges destination's own list offers no "see all".
                    if (compatActivity is ChallengesActivity) mBinding.txtWidgetSeeAllChallenges.visibility = View.GONE
                } else { // Only the excluded challenge is left:
                    // Nothing else to show, so we hide the widget.
                    hideChallengesWidget()
                }
            }
        }

        private fun setupChallengesRecyclerView() {
            mBinding.rlWidgetChallenges.visibility = View.VISIBLE
            mBinding.fmNotFoundLoader.imgLoader.visibility = View.GONE
            val challengesLayoutManager = LinearLayoutManager(compatActivity, RecyclerView.HORIZONTAL, false)
            // Lets the horizontal list lay out two items ahead when it is nested in another
            // scrolling view.
            challengesLayoutManager.initialPrefetchItemCount = 2
            mBinding.rvChallenges.layoutManager = challengesLayoutManager

            // A new adapter is created for every response and gets the fragment as its click
            // listener.
            mBinding.rvChallenges.adapter =
                    ChallengesWidgetAdapter(compatActivity, mChallengesData, mExcludedChallenge,
                                            this@ChallengesWidgetFragment)
            if (mBinding.rvChallenges.adapter != null) {
                (mBinding.rvChallenges.adapter as ChallengesWidgetAdapter).notifyDataSetChanged()
            }
        }
    }
    /**
     * Only the outer container is hidden. Callers handle the loader themselves.
     */
    private fun hideChallengesWidget() {
        mBinding.rlWidgetChallenges.visibility = View.GONE
    }

    private fun showErrorViews() {
        mBinding.fmNotFoundLoader.imgLoader.visibility = View.INVISIBLE
        mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.VISIBLE
        // The panel is shown in its error state with the refresh listener attached as its retry
        // action.
        mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.toggleErrorPanel(true,
                mRefreshListener)
        mBinding.rvChallenges.visibility = View.GONE
    }

    private fun showPopulatedViews() {
        mBinding.fmNotFoundLoader.rlNotFoundWidgetLayout.visibility = View.GONE
        mBinding.rvChallenges.visibility = View.VISIBLE
        mBinding.rlWidgetChallenges.visibility = View.VISIBLE
    }

    /**
     * The analytics event is logged before navigation.
     */
    override fun onClickChallenge(mChallenge: Challenge?) {
        logWatchChallengeDetail(mChallenge)
        // Finishing the current detail screen first means a widget click there replaces that
        // screen rather than stacking a second one.
        if (compatActivity is ChallengeDetailActivity) {
            compatActivity.finish()
        }
        val bundleChallenge = Bundle()
        // These keys and the origin value are what the detail activity receives in its extras.
        bundleChallenge.putParcelable("CHALLENGES_DETAIL_KEY", mChallenge)
        bundleChallenge.putString("CHALLENGE_ORIGIN", "challengesWidget")
        NavigationManager.navigateToActivity(
                compatActivity, ChallengeDetailActivity::class.java, bundleChallenge)
    }

    private fun logWatchChallengeDetail(challenge: Challenge?) {
        val widgetEventAnalyticsBundle = Bundle()
        // With a null challenge, the id and type become the text "null" through toString, and the
        // name becomes null.
        widgetEventAnalyticsBundle.putString("identifier", challenge?.id.toString())
        widgetEventAnalyticsBundle.putString("name", challenge?.title)
        widgetEventAnalyticsBundle.putString("type", challenge?.answerType.toString())
        widgetEventAnalyticsBundle.putString("access", "widget")
        logAnalytics(widgetEventAnalyticsBundle, "watchChallenge")
    }

    companion object {
        const val TAG = "ChallengesWidget"
        /**
         * Used only as the second argument of the pagination controller.
         */
        const val MAX_CHALLENGES_IN_WIDGET = 9
        fun newInstance(): ChallengesWidgetFragment {
            return ChallengesWidgetFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory returns a general repository, so the result is cast to the challenges type.
        mChallengesRepo = RepositoryFactoryEvolution.getInstance().getRepository(
                ChallengesRepository::class.java) as ChallengesRepository
        mBinding = DataBindingUtil.inflate(inflater, net.cyritro.R.layout.challenges_widget_layout, container, false)
        // Arguments are read before the first load, so a passed response or excluded challenge is
        // in place when callbacks run.
        parseArguments()
        // This registration pairs with the unregister in onDestroy, so the fragment gets bus
        // events while its view is being created and afterwards.
        AppCrueBus.registerAppCrueBus(this)
        return mBinding.root
    }

    private fun parseArguments() {
        arguments?.let { args ->
            if (args.containsKey("ChallengesResponse")) mChallengesData = args.getParcelable("ChallengesResponse")!!
            // A missing key leaves the excluded challenge null, which means no filtering.
            if (args.containsKey("Challenge")) mExcludedChallenge = args.getParcelable("Challenge")
        }?: run {
            AppLog.w(TAG, "parseArguments: NO WIDGET ARGUMENTS")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppCrueBus.unRegisterAppCrueBus(this)
    }

    /**
     * As a sticky subscriber, the fragment gets the last posted participation event when it
     * registers, even if that event was posted earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onParticipateEvent(event: ChallengeParticipateEvent) {
        if (!::mChallengesData.isInitialized) return
        // Matches by id. When no challenge matches, null is still passed to the adapter.
        val updatedChallenge = mChallengesData.mChallengesList.firstOrNull { challenge: Challenge? -> challenge?.id == event.mChallengeId }
        (mBinding.rvChallenges.adapter as? ChallengesWidgetAdapter)?.updateChallengeParticipated(updatedChallenge)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeChallengesData()
    }

    private fun observeChallengesData() {
        // The loader stays visible until a listener callback hides it.
        mBinding.fmNotFoundLoader.imgLoader.visibility = View.VISIBLE
        mChallengesRepo.getChallenges(
                mPagControl.withRestart(true), mListenerChallengesResponse)
    }
}
