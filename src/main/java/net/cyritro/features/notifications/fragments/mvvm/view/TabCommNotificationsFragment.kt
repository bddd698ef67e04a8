/*
 * Shows a paged list of commercial notifications in a tab. Until the disclaimer flag in encrypted
 * preferences is set, a subscription panel is shown instead of the list. onResume chooses between
 * the panel and the list. Loading starts only when the adapter is empty: items from the launching
 * intent go in first, then onLoadMore adds a loading placeholder and asks NotificationsRepository
 * for a page. Valid responses are applied after a one-second delay, which updates the scroll
 * listener and adds the items. Errors can trigger logout or restart on the host activity, then
 * show a retry panel.
 */
package net.cyritro.features.notifications.fragments.mvvm.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sigma.core.util.setMargins
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.db.DatabaseManager
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.base.CoreActivity
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity
import net.cyritro.features.notifications.activities.view.NotificationsActivity
import net.cyritro.features.notifications.analytics.AnalyticsNotifications
import net.cyritro.features.notifications.fragments.INotificationsCommercialClickListener
import net.cyritro.features.notifications.fragments.adapter.NotificationsCommercialAdapter
import net.cyritro.features.notifications.fragments.mvvm.repository.NotificationsRepository
import net.cyritro.features.promotions.analytics.AnalyticsPromotions
import net.cyritro.global.models.CommercialNotification
import net.cyritro.libuniversiacore.InfiniteScrollListener
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary
import net.cyritro.network.RepositoryFactory
import net.cyritro.network.responses.CommercialNotificationsResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.secure.ciphers.PrefSharedKey
import net.cyritro.utils.views.NotFoundRelativeLayout

/**
 * The bundle is kept so onCreate can install it as the fragment arguments. The no-argument
 * constructor exists because the platform recreates fragments through it, and it supplies an empty
 * Bundle.
 */
class TabCommNotificationsFragment(val args: Bundle) : BaseFragment(),
    INotificationsCommercialClickListener, InfiniteScrollListener.OnLoadMoreListener {
    constructor() : this(Bundle())

    private lateinit var mNotificationsRepository: NotificationsRepository

    /**
     * Stays STYLE_1 until onCreate reads the application's style. onCreateView picks its layout
     * from this value, so it depends on onCreate having run.
     */
    private var mAppStyle: Int = Configuration.AppStyles.STYLE_1.value

    private lateinit var rlNonSubscribedPanel: RelativeLayout
    private lateinit var btnSubscribe: CustomButtonPrimary
    private lateinit var rlNotFoundLayout: NotFoundRelativeLayout
    private lateinit var rvCommNotificationList: RecyclerView
    private lateinit var mNotifCommercialAdapter: NotificationsCommercialAdapter

    /**
     * Passed unchanged to every repository request; nothing in this fragment changes it.
     */
    private val mPageControl = PaginationController(1, 12)
    /**
     * Gathers notifications from valid responses and from the launching intent. It is emptied
     * whenever a new view is created.
     */
    private val mAllNotifsCommercial = ArrayList<CommercialNotification?>()
    private lateinit var mInfiniteScrollListener: InfiniteScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills arguments only when none are set, so arguments restored by the platform win over
        // the constructor bundle.
        if (arguments == null) arguments = args
        mAppStyle = AppCrueApplication.appInstance.appStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val contentView = inflater.inflate(
            if (mAppStyle == Configuration.AppStyles.STYLE_1.value) R.layout.appstyle1_tab_comm_notifications_fragment
            else R.layout.appstyle2_tab_comm_notifications_fragment,
            container, false
        )

        // Fetched with each new view rather than in onCreate, which is why onDetach checks that it
        // was set before cancelling.
        mNotificationsRepository = RepositoryFactory.getInstance().getRepository(
            NotificationsRepository::class.java
        )

        // Emptied because setupRecyclerView creates a fresh, empty adapter for the new view.
        mAllNotifsCommercial.clear()
        setUpViews(contentView)

        return contentView
    }

    private fun getCommercialNotifications() {
        observeCommercialNotifications()
    }

    /**
     * Acts only when both code and error are non-null; if either is null, nothing happens. For
     * example, 401 with a message logs out and then shows the panel, while 500 with a message only
     * shows the panel.
     */
    private fun handleCommercialNotificationsError(code: Int?, error: String?) {
        error?.let { _ ->
            code?.let { cod ->
                when (cod) {
                    401 -> {
                        AppLog.w(TAG, "onCommercialNotificationsError:  SENDING EVENT LOGOUT!")
                        (requireActivity() as CoreActivity).launchLogoutEvent(true)
                    }

                    409 -> {
                        AppLog.w(TAG, "onCommercialNotificationsError:  SENDING EVENT RESTART!")
                        (requireActivity() as CoreActivity).launchRestartEvent()
                    }

                    else -> {}
                }

                // Shown for every code, including after logout or restart. Its refresh callback
                // requests a page again.
                rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
            }
        }
    }

    /**
     * Drops the loading placeholder. If no other item remains, it shows the footer instead of an
     * empty list.
     */
    private fun handleNoValidCommercialNotifications() {
        mNotifCommercialAdapter.removeNull()
        if (mNotifCommercialAdapter.itemCount == 0) {
            mNotifCommercialAdapter.addFooterInfo()
        }
    }

    private fun shouldHandleNotificationsResponse(
        commercialNotificationsResponse: CommercialNotificationsResponse?,
    ): Boolean {
        // A null response counts as invalid, so it takes the footer path, not the error path.
        return commercialNotificationsResponse?.hasValidCommNotifications() == true
    }

    /**
     * Each call starts one request with the shared page controller. The listener routes the result
     * to the valid, empty or error handler.
     */
    private fun observeCommercialNotifications() {
        mNotificationsRepository.getCommercialNotifications(
            mPageControl,
            object : NotificationsRepository.CommercialNotificationsListener {
                override fun onCommercialNotificationsReceived(
                    commsNotificationsResponse: CommercialNotificationsResponse,
                ) {
                    if (shouldHandleNotificationsResponse(commsNotificationsResponse)) {
                        handleValidCommercialNotifications(commsNotificationsResponse)
                    } else {
                        handleNoValidCommercialNotifications()
                    }
                }

                override fun onCommercialNotificationsError(code: Int?, error: String?) {
                    handleCommercialNotificationsError(code, error)
                }
            },
        )
    }

    /**
     * Used by the no-connection panel's retry. It requests again like onLoadMore, but without
     * adding a placeholder or scrolling.
     */
    private val mRefreshListener = IRefreshListener { loadNotificationsCommercialList() }

    private fun loadNotificationsCommercialList() {
        getCommercialNotifications()
    }

    private fun setUpViews(rootView: View) {
        rlNonSubscribedPanel = rootView.findViewById(R.id.rlNonSubscribedPanel)
        btnSubscribe = rootView.findViewById(R.id.btnSubscribe)
        rlNotFoundLayout = rootView.findViewById(R.id.rlNotFoundLayout)
        rvCommNotificationList = rootView.findViewById(R.id.rvCommNotificationList)

        setupRecyclerView()
    }

    private fun setupAnalyticsCommercial(commNotification: CommercialNotification?) {
        logAnalyticsNew(AnalyticsNotifications.getParamsClickCommercialNotif(commNotification), "select_item")
    }

    /**
     * Runs on every resume. When the flag is set, the list is shown and loaded only if empty.
     * Otherwise the panel stays until the disclaimer flow calls back into the same loader.
     */
    private fun setupNonSubscribePanel() {
        val isDisclaimerGiven: Boolean = AppCrueCryptedPrefs.getInstance().ventajasDisclaimer

        if (isDisclaimerGiven) {
            hideSubscriptionPanelAndLoadCommercialNotifications()
        } else {
            logAnalyticsNew(AnalyticsPromotions.getParamsShowNotSubscribed(), "screen_view")

            rlNonSubscribedPanel.visibility = View.VISIBLE
            // Registered again on each resume while the flag is still unset.
            btnSubscribe.setOnCustomClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(clickedView: View?) {
                    super.onSafeClick(clickedView)
                    logAnalyticsNew(AnalyticsPromotions.getParamsSubscribeToBenefits(), "event_click")

                    (activity as CoreActivity).checkDisclaimers {
                        hideSubscriptionPanelAndLoadCommercialNotifications()
                    }
                }
            })
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(compatActivity, LinearLayoutManager.VERTICAL, false)

        rlNotFoundLayout.visibility = View.GONE
        rvCommNotificationList.visibility = View.VISIBLE

        // Margins are set to zero only when the host is NotificationsActivity; other hosts keep
        // the layout's margins.
        if (compatActivity is NotificationsActivity) {
            setMargins(rvCommNotificationList, 0, 0, 0, 0)
        }

        mInfiniteScrollListener = InfiniteScrollListener(layoutManager, this)
        // The same setLoaded call is made again after each valid response.
        mInfiniteScrollListener.setLoaded()

        rvCommNotificationList.layoutManager = layoutManager
        rvCommNotificationList.addOnScrollListener(mInfiniteScrollListener)
        rvCommNotificationList.setHasFixedSize(true)

        // The fragment is passed as the click listener, so taps arrive in
        // onClickNotificationCommercial.
        mNotifCommercialAdapter = NotificationsCommercialAdapter(
            requireActivity(), this
        ).also {
            rvCommNotificationList.adapter = it
        }
    }

    private fun setupScreenViewAnalytics() {
        logAnalyticsNew(AnalyticsNotifications.paramsShowCommercialNotifications, "screen_view")
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels any in-flight request so its callback doesn't touch views after detaching. A tab
        // removed with its host before it made a view has requested nothing.
        if (::mNotificationsRepository.isInitialized) mNotificationsRepository.cancelNotificationsCall()
    }

    override fun onResume() {
        super.onResume()
        setupNonSubscribePanel()
        setupScreenViewAnalytics()
    }

    private fun showCommercialNotifs(commercialNotificationsResponse: CommercialNotificationsResponse) {
        mNotifCommercialAdapter.addNotifications(commercialNotificationsResponse.commercialList)
        mNotifCommercialAdapter.notifyDataSetChanged()
        // Adds the footer here only when the response has neither a next nor a previous page. For
        // example, page 1 of 1 gets a footer, but the last of three pages (prevPage set, nextPage
        // null) does not get one from this method.
        if (commercialNotificationsResponse.pagination?.nextPage == null && commercialNotificationsResponse.pagination?.prevPage == null) {
            onAllItemsLoaded()
        }
    }

    override fun onClickNotificationCommercial(notification: CommercialNotification?) {
        // Analytics is logged before navigating. A null notification is passed through to the
        // detail screen as is.
        setupAnalyticsCommercial(notification)

        val data = Bundle().apply {
            putParcelable("COMMERCIAL_NOTIFICATION_DETAIL_KEY", notification)
            putString("COMMERCIAL_NOTIFICATION_ORIGIN", "commercialNotificationsList")
        }

        NavigationManager.navigateToActivity(
            requireActivity(),
            NotificationDetailActivity::class.java,
            data,
        )
    }

    override fun onAllItemsLoaded() {
        mNotifCommercialAdapter.addFooterInfo()
    }

    /**
     * Adds a placeholder and scrolls to it before requesting. For example, with 12 items the
     * placeholder makes 13, so the list scrolls to index 12.
     */
    override fun onLoadMore() {
        mNotifCommercialAdapter.addNullData()
        rvCommNotificationList.scrollToPosition(mNotifCommercialAdapter.itemCount - 1)

        loadNotificationsCommercialList()
    }

    private fun handleValidCommercialNotifications(commercialNotificationsResponse: CommercialNotificationsResponse) {
        // The response is applied on the main thread one second later, so the placeholder stays
        // visible at least that long. Every adapter and scroll-listener update for a valid page
        // happens inside this block.
        Handler(Looper.getMainLooper()).postDelayed({
            mNotifCommercialAdapter.removeNull()
            commercialNotificationsResponse.commercialList?.let { mAllNotifsCommercial.addAll(it) }

            mInfiniteScrollListener.setLoaded()
            // totalCount is narrowed with toInt. When it is absent, the listener keeps its
            // previous total.
            commercialNotificationsResponse.pagination?.totalCount?.let {
                mInfiniteScrollListener.setTotalItems(
                    it
                        .toInt()
                )
            }
            // Only nextPage decides whether more pages can load; prevPage matters only for the
            // footer check in showCommercialNotifs.
            mInfiniteScrollListener.setHasNextPage(
                commercialNotificationsResponse.pagination?.nextPage != null
            )

            rlNotFoundLayout.visibility = View.GONE
            showCommercialNotifs(commercialNotificationsResponse)
        }, 1000)
    }

    /**
     * Visible within the module. It needs the views from onCreateView, and it loads only when the
     * adapter has no items, so repeated resumes don't reload a filled list.
     */
    internal fun hideSubscriptionPanelAndLoadCommercialNotifications() {
        rvCommNotificationList.visibility = View.VISIBLE
        rlNonSubscribedPanel.visibility = View.GONE

        val euAdapter = rvCommNotificationList.adapter

        //Se pide el listado de notificaciones si la lista está vacía
        if (euAdapter != null && euAdapter.itemCount == 0) {
            // Intent items go in first, then onLoadMore adds the placeholder and requests the next
            // page from the server.
            initList()
            onLoadMore()
        }
    }

    private fun initCommNotifsList(pendingObj: DatabaseManager.PendingNotificationDataObject?) {
        // The pending commercial entries are removed from preferences whether or not pendingObj
        // has data.
        AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_COMMERCIALS)

        if (pendingObj != null && pendingObj.notifPendingInfo != null) {
            @Suppress("UNCHECKED_CAST")
            val notifications: List<CommercialNotification>? =
                requireActivity().intent.getParcelableExtra<Parcelable>(KEY_NTF_COMM) as List<CommercialNotification>?

            if (notifications != null) { mAllNotifsCommercial.addAll(notifications) }
            // Adds the whole accumulated list to the adapter, and only when the pending record and
            // its info are present.
            mNotifCommercialAdapter.addNotifications(mAllNotifsCommercial)
        }
    }

    /**
     * Seeds the list only when the host activity's intent carries the KEY_NTF_COMM extra. The
     * database pending record is read in every case but used only on that path.
     */
    private fun initList() {
        val dbManager = AppCrueApplication.appInstance.getDBManager()
        var hasNotifications = false

        val pendingNotification = dbManager.pendingNotification

        if (requireActivity().intent.extras != null) {
            val extras = requireActivity().intent.extras
            if (extras != null && extras.containsKey(KEY_NTF_COMM)) {
                hasNotifications = true
            }
        }

        if (hasNotifications) initCommNotifsList(pendingNotification)
    }

    companion object {
        const val KEY_NTF_COMM = "notificationsCommercial"
        const val TAG = "CommNotificationsFragment"

        /**
         * Builds the fragment the same way as the bundle constructor.
         */
        fun newInstance(arguments: Bundle): TabCommNotificationsFragment {
            return TabCommNotificationsFragment(arguments)
        }
    }

}
