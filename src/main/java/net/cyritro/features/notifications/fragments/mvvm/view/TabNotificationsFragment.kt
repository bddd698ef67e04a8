/*
 * Shows the user's notifications in a paged RecyclerView, fed either by the app's own
 * notifications endpoint or by a TwinPush inbox, as chosen by the isTwinpushActive flag of the app
 * configuration. onCreateView builds exactly one of the two adapters, then initList either seeds
 * the list from a notification array in the arguments or starts a first-page fetch. Every fetch
 * passes through getNotifications, which appends a placeholder row and then calls the repository
 * for the active source. A successful page is applied on the main thread one second later: it
 * removes the placeholder, extends the accumulated list and updates the infinite-scroll listener.
 * An empty result, an error or the last page switches the screen to a no-data panel, a retry panel
 * or an end-of-list footer.
 */
package net.cyritro.features.notifications.fragments.mvvm.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.sigma.core.util.setMargins
import com.twincoders.twinpush.sdk.entities.InboxNotification
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.NotificationsTabFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.base.CoreActivity
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity
import net.cyritro.features.notifications.activities.view.NotificationsActivity
import net.cyritro.features.notifications.analytics.AnalyticsNotifications
import net.cyritro.features.notifications.fragments.INotificationsClickListener
import net.cyritro.features.notifications.fragments.adapter.NotificationsAdapter
import net.cyritro.features.notifications.fragments.adapter.TwinPushNotificationsAdapter
import net.cyritro.features.notifications.fragments.mvvm.repository.NotificationsRepository
import net.cyritro.features.twinpush.activities.UserInboxDetailActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.global.models.Notification
import net.cyritro.libuniversiaconnect.UserInfoResponse
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.InfiniteScrollListener
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.RepositoryFactory
import net.cyritro.network.responses.NotificationsResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.pushes.twinpush.TwinPushUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.secure.ciphers.PrefSharedKey

/**
 * Arguments arrive through the constructor and are copied in onCreate. The no-argument constructor
 * passes an empty Bundle, so a framework-recreated instance relies on its restored arguments.
 */
class TabNotificationsFragment(val args: Bundle) : BaseFragment(), INotificationsClickListener, InfiniteScrollListener.OnLoadMoreListener {
    constructor() : this(Bundle())
    private var mNotifAdapter: NotificationsAdapter? = null
    /**
     * After setupRecyclerView, only one of the two adapters is non-null, and most methods pick
     * their path by testing which one exists.
     */
    var mTwinpushNotifAdapter: TwinPushNotificationsAdapter? = null
    private val mTwinpushUtils: TwinPushUtils = AppCrueApplication.appInstance.twinpushUtils
    private lateinit var mNotificationsRepository: NotificationsRepository
    private lateinit var mInfiniteScrollListener: InfiniteScrollListener

    /**
     * Set true when an inbox request starts and cleared on each completion path. While it is true,
     * getNotifications sends no further inbox request.
     */
    var inboxCallInCourse = false

    lateinit var mBinding: NotificationsTabFragmentBinding

    /**
     * Pager for the app's own endpoint, handed to getUserNotifications and reset by
     * restartNotifications before a first-page fetch.
     */
    private val mPageControl = PaginationController(1, 12)
    /**
     * Holds every page received so far. It is cleared on restart and in onCreateView.
     */
    private val mAllNotifications: MutableList<Notification> = ArrayList()

    /**
     * Pager for the TwinPush inbox, reset in observeUserInbox when restartPagination is true.
     * showInboxNotifications compares its page with totalPages.
     */
    private val mPageControlTwinpush = PaginationController(-1, 12)
    /**
     * After an empty inbox response, an empty list means the user has no messages, while a filled
     * list means the last page was passed.
     */
    val mAllTwinpushNotifications: MutableList<InboxNotification> = ArrayList()

    // Retry from the no-connection panel reloads the list from the first page
    private val mRefreshListener: IRefreshListener = IRefreshListener {
        // The old footer is removed first, so an end-of-list row does not linger above the
        // reloaded items.
        resetInboxList()
        getNotifications(true)
    }

    /**
     * Logs the click, then opens the detail screen with the notification as a parcelable and a
     * fixed origin tag.
     */
    override fun onClickNotification(notification: Notification?) {
        setupAnalyticsNormal(notification)
        val bundle = Bundle()
        bundle.putParcelable("NOTIFICATION_DETAIL_KEY", notification)
        bundle.putString("NOTIFICATION_ORIGIN", "notificationsList")
        NavigationManager.navigateToActivity(activity, NotificationDetailActivity::class.java, bundle)
    }

    /**
     * Logs the click to analytics, then opens the inbox detail screen for this item.
     */
    override fun onClickNotification(inboxNotification: InboxNotification?) {
        setupAnalyticsInbox(inboxNotification)
        showInboxNotificationDetail(inboxNotification)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unless restored arguments already exist, the constructor bundle becomes the fragment
        // arguments here, before onCreateView, so requireArguments() in initList finds KEY_NTF.
        if (arguments == null) arguments = args
    }

    /**
     * The binding must exist before setUpViews touches its views, and the repository must exist
     * before initList, which may fetch at once.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.notifications_tab_fragment, container, false)
        mNotificationsRepository = RepositoryFactory.getInstance().getRepository(
            NotificationsRepository::class.java
        )
        // Fields outlive a destroyed view when the fragment returns from the back stack, so
        // without these clears the old pages would be added again.
        mAllNotifications.clear()
        mAllTwinpushNotifications.clear()
        // Adapters are created here and must exist before initList, whose null-safe calls would
        // otherwise drop the seeded list.
        setUpViews()
        initList()
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // A tab removed with its host before it made a view has requested nothing.
        if (::mNotificationsRepository.isInitialized) mNotificationsRepository.cancelNotificationsCall()
    }

    /**
     * Showing the tab again reloads from the first page. Hiding it removes the footer from
     * whichever adapter exists.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            resetInboxList()
            getNotifications(true)
        } else {
            if (mTwinpushNotifAdapter != null) mTwinpushNotifAdapter!!.removeFooterInfo() else mNotifAdapter?.removeFooterInfo()
        }
    }

    /**
     * Called by the InfiniteScrollListener near the end of the list and requests the next page
     * without a restart.
     */
    override fun onLoadMore() {
        getNotifications(false)
    }

    /**
     * The bottom navigation of a HomeActivity host is redrawn only when no pending-notification
     * flag is stored. The screen view is logged on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (!AppCrueCryptedPrefs.getInstance().getPendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS)
                && requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).bottomNavView?.invalidate()
        }
        setupScreenViewAnalytics()
    }

    /**
     * Sends results to the valid or empty handlers. An error is acted on only when both its code
     * and its message are non-null.
     */
    private fun fetchUserNotifications() {
        mNotificationsRepository.getUserNotifications(mPageControl, object : NotificationsRepository.NotificationsListener {
            override fun onNotificationsReceived(notificationsResponse: NotificationsResponse?) {
                if (notificationsResponse != null && notificationsResponse.hasValidNotifications()) {
                    handleValidNotifications(notificationsResponse)
                } else {
                    handleNoValidNotifications()
                }
            }

            override fun onNotificationsError(code: Int?, error: String?) {
                if (error != null && code != null) {
                    handleNotificationError(code)
                }
            }
        })
    }

    /**
     * Without an app configuration, nothing is requested and no placeholder is added.
     */
    private fun getNotifications(restartPagination: Boolean) {
        if (AppInfoDataModel.getInstance().appConfig == null) {
            return
        }

        if (mNotifAdapter != null) {
            // The placeholder row is scrolled into view at the last index. For example, 12 items
            // plus the placeholder give 13 rows, so the list scrolls to position 12.
            mNotifAdapter!!.addNullData()
            mBinding.rvNotificationList.scrollToPosition(mNotifAdapter!!.itemCount - 1)
        } else if (mTwinpushNotifAdapter != null) {
            mTwinpushNotifAdapter!!.addNullData()
            mBinding.rvNotificationList.scrollToPosition(mTwinpushNotifAdapter!!.itemCount - 1)
        }
        // With TwinPush active, the inbox is requested only when no inbox call is in flight. With
        // TwinPush inactive, the own endpoint is always called.
        if (AppInfoDataModel.getInstance().appConfig.thirdPartyServices.isTwinpushActive && !inboxCallInCourse) {
            // Passed to getUserInbox as noTags; its only entry is commercial_message.
            val noTags: MutableList<String> = ArrayList()
            noTags.add("commercial_message")
            observeUserInbox(noTags, restartPagination)
        } else if (!AppInfoDataModel.getInstance().appConfig.thirdPartyServices.isTwinpushActive) {
            observeNotifications(restartPagination)
        }
    }

    /**
     * Removes the placeholder. The footer is added only when the adapter is empty afterwards; with
     * no mNotifAdapter, null is not 0 and nothing is added.
     */
    private fun handleNoValidNotifications() {
        mNotifAdapter?.removeNull()
        if (mNotifAdapter?.itemCount == 0) {
            mNotifAdapter?.addFooterInfo()
        }
    }

    /**
     * The host activity must be a CoreActivity, or these casts throw. 409 triggers the restart
     * event, 401 the logout event, and any other code the retry panel.
     */
    private fun handleNotificationError(code: Int) {
        when (code) {
            409 -> {
                AppLog.w(TAG, "onNotificationsError:  SENDING EVENT RESTART!")
                (requireActivity() as CoreActivity).launchRestartEvent()
            }
            401 -> {
                AppLog.w(TAG, "onNotificationsError:  SENDING EVENT LOGOUT!")
                (requireActivity() as CoreActivity).launchLogoutEvent(true)
            }
            else -> {
                showRetryPanel()
            }
        }
    }

    /**
     * Posted to the main looper after 1000 ms, so the placeholder stays visible for at least a
     * second and views change on the UI thread. hasNextPage is true only when the pagination names
     * a next page.
     */
    private fun handleValidNotifications(notifications: NotificationsResponse) {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            mNotifAdapter?.removeNull()
            notifications.notificationsList?.let { mAllNotifications.addAll(it) }
            mInfiniteScrollListener.setLoaded()
            mInfiniteScrollListener.setHasNextPage(notifications.pagination?.nextPage != null)
            mBinding.rlNotFoundLayout.visibility = View.GONE
            showNotifications(notifications)
        }, 1000)
    }

    /**
     * Uses the same flag as setupRecyclerView, so the seeded list reaches the adapter that exists.
     */
    private fun initList() {
        if (AppInfoDataModel.getInstance().appConfig.thirdPartyServices.isTwinpushActive) initTwinPushNotifsList() else initNotifsList()
    }

    /**
     * Clears the pending-notifications flag that onResume checks. A list preloaded under KEY_NTF
     * is shown without touching the pager; otherwise the first page is fetched.
     */
    private fun initNotifsList() {
        AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS)
        val notifications = BundleCompat.getParcelableArrayList(requireArguments(), KEY_NTF, Notification::class.java)
        if (notifications != null) {
            mAllNotifications.addAll(notifications)
            mNotifAdapter?.addNotifications(mAllNotifications)
        } else {
            resetInboxList()
            getNotifications(true)
        }
    }

    /**
     * Same flow as initNotifsList, but reads InboxNotification items and fills the TwinPush
     * adapter.
     */
    private fun initTwinPushNotifsList() {
        AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS)
        val notifications = BundleCompat.getParcelableArrayList(requireArguments(), KEY_NTF, InboxNotification::class.java)
        if (notifications != null) {
            mAllTwinpushNotifications.addAll(notifications)
            mTwinpushNotifAdapter?.addInboxNotifications(mAllTwinpushNotifications)
        } else {
            resetInboxList()
            getNotifications(true)
        }
    }

    /**
     * A restart resets the pager and empties the list before the request goes out.
     */
    private fun observeNotifications(restart: Boolean) {
        if (restart) restartNotifications()
        fetchUserNotifications()
    }

    /**
     * The flag is set before anything else, so an onLoadMore during this call sends no second
     * inbox request.
     */
    private fun observeUserInbox(noTags: List<String>, restartPagination: Boolean) {
        inboxCallInCourse = true
        if (restartPagination) {
            mPageControlTwinpush.withRestart(true)
            mPageControlTwinpush.isFullFilled = false

            // The items are removed from the adapter before the backing list is cleared; in the
            // reverse order an empty list would be passed to the removal.
            mTwinpushNotifAdapter?.removeInboxNotifications(mAllTwinpushNotifications)
            mAllTwinpushNotifications.clear()
        }
        mNotificationsRepository.getUserInbox(mTwinpushUtils, mPageControlTwinpush, null, noTags, object : NotificationsRepository.UserInboxListener {
            override fun onUserInboxListenerReceived(userInbox: List<InboxNotification>?, totalPages: Int) {
                AppLog.i(TAG, "Twinpush callback observeUserInbox Success")
                if (userInbox != null && userInbox.isNotEmpty()) {
                    AppLog.i(TAG, "observeUserInbox userInbox not null: " + GsonBuilder().setPrettyPrinting().create().toJson(userInbox))
                    // hasNextPage is always set true here. The end of the inbox is found by the
                    // totalPages check in showInboxNotifications or by a later empty response. The
                    // flag is cleared only after the one-second delay.
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        mTwinpushNotifAdapter?.removeNull()
                        mAllTwinpushNotifications.addAll(userInbox)
                        mInfiniteScrollListener.setLoaded()
                        mInfiniteScrollListener.setHasNextPage(true)
                        mBinding.rlNotFoundLayout.visibility = View.GONE
                        showInboxNotifications(userInbox, totalPages)
                        inboxCallInCourse = false
                    }, 1000)
                } else {
                    AppLog.i(TAG, "observeUserInbox userInbox null")
                    // With an empty or null inbox, the placeholder is removed at once, without the
                    // delay used for data.
                    mTwinpushNotifAdapter?.removeNull()

                    // If is the first call and there aren't messages
                    if (mAllTwinpushNotifications.isEmpty()) {
                        showNoDataPanel()
                    } else {  // Its not the first call and the last page has been loaded
                        AppLog.i(TAG, "onSuccess: No hay mas elementos")
                        onAllItemsLoaded()
                    }
                    inboxCallInCourse = false
                }
            }

            // The retry panel and the flag reset happen only inside the checkError callback.
            override fun onUserInboxListenerError(ex: Exception?) {
                TwinPushUtils.getInstance(requireContext()).checkError(ex, object : ErrorListener {
                    override fun onError(status: Status) {
                        showRetryPanel()
                        inboxCallInCourse = false
                    }
                })
            }
        })
    }

    /**
     * Removes the footer from whichever adapter was created, so a reload can append rows below the
     * current ones.
     */
    private fun resetInboxList() {
        if (mNotifAdapter != null) {
            mNotifAdapter!!.removeFooterInfo()
        } else if (mTwinpushNotifAdapter != null) {
            mTwinpushNotifAdapter!!.removeFooterInfo()
        }
    }

    /**
     * The same order as the inbox restart: reset the pager, remove the shown items from the
     * adapter, then clear the list.
     */
    private fun restartNotifications() {
        mPageControl.withRestart(true)
        mPageControl.isFullFilled = false
        mNotifAdapter?.removeNotifications(mAllNotifications)
        mAllNotifications.clear()
    }

    /**
     * The new-message button is shown only when the user's role equals PROFESOR, ignoring case,
     * and the configuration enables professor-student notifications. Otherwise its visibility is
     * left as the layout sets it.
     */
    private fun setUpMessagesDiffBtn() {
        var isUserProfesor = false

        if (UserInfoDataModel.getInstance().userInfo != null) {
            val rolUsuario = UserInfoDataModel.getInstance().userInfo.role
            isUserProfesor = rolUsuario.equals(UserInfoResponse.Roles.PROFESOR.toString(), ignoreCase = true)
        }

        if (AppInfoDataModel.getInstance().appConfig.hasProfessorStudentNotification != null) {
            val hasProfesorNotificaciones = AppInfoDataModel.getInstance().appConfig.hasProfessorStudentNotification
            if (hasProfesorNotificaciones && isUserProfesor) {
                mBinding.btnNewMessage.visibility = View.VISIBLE
                mBinding.btnNewMessage.setOnClickListener(object : OnSafeClickListener() {
                    override fun onSafeClick(v: View) {
                        val baseItem = BaseItem()
                        baseItem.setDestinyType("messages")
                        NavigationManager.navigateToDestiny(requireActivity() as AppCompatActivity, baseItem)
                    }
                })
                if (activity is NotificationsActivity) {
                    val density = activity!!.resources.displayMetrics
                    val floatingBtnMarginEnDp = 16
                    // Converts 16 dp to pixels, for example 32 px at a density of 2.0, and sets it
                    // as the bottom margin while keeping the other three margins.
                    val floatingBtnMarginEnPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, floatingBtnMarginEnDp.toFloat(), density).toInt()
                    val params = mBinding.btnNewMessage.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, floatingBtnMarginEnPx)
                    mBinding.btnNewMessage.layoutParams = params
                }
            }
        }
    }

    private fun setUpViews() {
        setupRecyclerView()
        setUpMessagesDiffBtn()
    }

    /**
     * Logs a select_item event with parameters built from the inbox item.
     */
    private fun setupAnalyticsInbox(notification: InboxNotification?) {
        logAnalyticsNew(AnalyticsNotifications.getParamsClickNotification(notification), "select_item")
    }

    /**
     * With a null notification, the safe calls yield null, and toString() stores the text "null"
     * for identifier and name.
     */
    private fun setupAnalyticsNormal(notification: Notification?) {
        val params = Bundle()
        params.putString("identifier", notification?.id.toString())
        params.putString("name", notification?.title.toString())
        params.putString("type", "notifications")
        logAnalytics(params, "watchNotification")
    }

    /**
     * The list starts visible and the empty panel hidden. Inside NotificationsActivity, the list
     * margins are zeroed.
     */
    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(compatActivity, LinearLayoutManager.VERTICAL, false)

        mBinding.rlNotFoundLayout.visibility = View.GONE
        mBinding.rvNotificationList.visibility = View.VISIBLE
        if (compatActivity is NotificationsActivity) {
            mBinding.rvNotificationList.setMargins(0, 0, 0, 0)
        }

        // The listener calls back this fragment's onLoadMore. setLoaded is called before any data
        // arrives.
        mInfiniteScrollListener = InfiniteScrollListener(linearLayoutManager, this)
        mInfiniteScrollListener.setLoaded()
        mBinding.rvNotificationList.layoutManager = linearLayoutManager
        mBinding.rvNotificationList.addOnScrollListener(mInfiniteScrollListener)
        mBinding.rvNotificationList.setHasFixedSize(true)

        // Creates only the adapter that matches the configured source; the other stays null.
        if (AppInfoDataModel.getInstance().appConfig.thirdPartyServices.isTwinpushActive) {
            mTwinpushNotifAdapter = TwinPushNotificationsAdapter(requireActivity(), this)
            mBinding.rvNotificationList.adapter = mTwinpushNotifAdapter
        } else {
            mNotifAdapter = NotificationsAdapter(requireActivity(), this)
            mBinding.rvNotificationList.adapter = mNotifAdapter
        }
    }

    private fun setupScreenViewAnalytics() {
        logAnalyticsNew(AnalyticsNotifications.paramsShowNotifications, "screen_view")
    }

    /**
     * Passes the item's notification under NOTIF_DETAIL_MODE as a Serializable. A null item gives
     * a null extra.
     */
    private fun showInboxNotificationDetail(inboxNotification: InboxNotification?) {
        val bundle = Bundle()
        bundle.putSerializable("NOTIF_DETAIL_MODE", inboxNotification?.notification)
        NavigationManager.navigateToActivity(requireActivity(), UserInboxDetailActivity::class.java, bundle)
    }

    /**
     * Appends only the new page to the adapter. The footer is added when totalPages is at most the
     * pager's current page, for example 3 pages with page 3.
     */
    fun showInboxNotifications(inboxNotifications: List<InboxNotification>, totalPages: Int) {
        if (mTwinpushNotifAdapter != null) {
            mTwinpushNotifAdapter!!.addInboxNotifications(inboxNotifications)
            mTwinpushNotifAdapter!!.notifyDataSetChanged()
        }
        if (totalPages <= mPageControlTwinpush.page) {
            onAllItemsLoaded()
        }
        mBinding.rvNotificationList.visibility = View.VISIBLE
    }

    /**
     * Replaces the list with the no-data variant of the empty panel.
     */
    fun showNoDataPanel() {
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
        mBinding.rvNotificationList.visibility = View.GONE
    }

    /**
     * The footer is added only when the pagination has neither a next nor a previous page, which
     * includes a missing pagination. Later pages of a longer list end through hasNextPage instead.
     */
    private fun showNotifications(notifications: NotificationsResponse) {
        if (mNotifAdapter != null) {
            mNotifAdapter!!.addNotifications(notifications.notificationsList)
            mNotifAdapter!!.notifyDataSetChanged()
        }
        if (notifications.pagination?.nextPage == null && notifications.pagination?.prevPage == null) {
            onAllItemsLoaded()
        }
        mBinding.rvNotificationList.visibility = View.VISIBLE
    }

    /**
     * The retry button of this panel runs mRefreshListener, which reloads from the first page.
     */
    fun showRetryPanel() {
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
        mBinding.rvNotificationList.visibility = View.GONE
    }

    /**
     * Adds the end-of-list footer to whichever adapter exists.
     */
    override fun onAllItemsLoaded() {
        mNotifAdapter?.addFooterInfo()
        mTwinpushNotifAdapter?.addFooterInfo()
    }

    companion object {
        const val TAG = "TabNotificationsFragment"
        /**
         * Argument key under which initList looks for a preloaded notification list.
         */
        const val KEY_NTF = "notifications"
        
        /**
         * Passes the bundle to the constructor; onCreate later installs it as the fragment
         * arguments.
         */
        fun newInstance(arguments: Bundle): TabNotificationsFragment {
            return TabNotificationsFragment(arguments)
        }
    }
}
