/*
 * Fragment showing events as a horizontal list widget. When its view is created, and when the
 * error panel's refresh fires, it shows the loader and asks the repository for events. Cached and
 * network results both go through processEventsResponse, which fills the list or hides the widget.
 * A 401 starts the activity's logout event, a 409 its restart event, other codes show the
 * not-found panel with a retry, and a null code shows the populated views. onCreateView must
 * assign the binding and repository before onViewCreated starts loading.
 */
package net.cyritro.features.events.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Singleton
import net.cyritro.databinding.EventsWidgetLayoutBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.events.activities.view.EventsActivity
import net.cyritro.features.events.activities.view.EventsDetailActivity
import net.cyritro.features.events.fragments.adapters.EventsWidgetAdapter
import net.cyritro.features.events.fragments.listeners.EventClickListener
import net.cyritro.features.events.fragments.mvvm.repository.EventsRepository
import net.cyritro.global.models.CalendarEvent
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.network.responses.EventsResponse
import net.cyritro.us.R
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager

@Singleton
class EventsWidgetFragment : BaseFragment(), EventClickListener {
    private val mPagControl = PaginationController(1, MAX_PAGE_ITEMS)
    private lateinit var mBinding: EventsWidgetLayoutBinding

    private lateinit var mEventsRepository: EventsRepository
    private lateinit var mEventsData: EventsResponse
    private lateinit var mWidget: BaseItem

    /**
     * The name goes into the arguments bundle, which is created if absent, because setupViews
     * reads it from there; mWidget itself is held only in the field.
     */
    fun setWidget(widget: BaseItem) {
        mWidget = widget
        (arguments ?: Bundle().also { arguments = it })
            .putCharSequence(ARG_WIDGET_NAME, widget.getName())
    }

    private val mEventsResponseListener: EventsRepository.EventsListener = object : EventsRepository.EventsListener {
        override fun onEventsReceived(events: EventsResponse?) {
            // Results are dropped while compatActivity is null, so no views are touched then.
            if (compatActivity != null) {
                processEventsResponse(events)
            }
        }

        override fun onEventsCacheRead(eventsCached: EventsResponse?) {
            if (compatActivity != null) {
                processEventsResponse(eventsCached)
            }
        }

        override fun onEventsError(error: Int?) {
            if (compatActivity != null) {
                mBinding.frameEventsLoader.imgLoader.visibility = View.INVISIBLE

                // A null error code keeps the widget visible with whatever list it already shows.
                if (null != error) {
                    when (error) {
                        401 -> (compatActivity as BaseActivity).launchLogoutEvent(true)

                        409 -> (compatActivity as BaseActivity).launchRestartEvent()

                        else -> hideEventsWidget()
                    }
                } else {
                    showPopulatedViews()
                }
            }
        }

        private fun processEventsResponse(eventsResponse: EventsResponse?) {
            // A null or invalid response hides the whole widget; in both cases the loader is
            // hidden afterwards.
            if (null != eventsResponse && eventsResponse.hasValidEvens()) {
                if (compatActivity != null) {
                    showPopulatedViews()
                    // mEventsData is lateinit and is read by setupViews, so it must be set before
                    // that call.
                    mEventsData = eventsResponse
                    setupViews()
                }
            } else {
                mBinding.rlEventsWidget.visibility = View.GONE
            }
            mBinding.frameEventsLoader.imgLoader.visibility = View.INVISIBLE
        }

        private fun setupViews() {
            val eventList = mEventsData.eventList
            // A null eventList installs a null adapter, which empties the list.
            val adapter: EventsWidgetAdapter? =
                if (null != eventList) {
                    EventsWidgetAdapter(
                        compatActivity,
                        eventList,
                        this@EventsWidgetFragment
                    )
                } else {
                    null
                }

            mBinding.rvEvents.setAdapter(adapter)

            val layoutManager = LinearLayoutManager(compatActivity, LinearLayoutManager.HORIZONTAL, false)
            // Lets RecyclerView prefetch two items when this horizontal list is nested in another
            // scrolling list.
            layoutManager.setInitialPrefetchItemCount(2)
            mBinding.rvEvents.setLayoutManager(layoutManager)

            // The widget name is kept in the arguments by setWidget/newInstance, so it survives
            // recreation. The layout's title is kept when the name is null.
            val widgetName = arguments?.getCharSequence(ARG_WIDGET_NAME)
            if (widgetName != null) {
                mBinding.txtWidgetTitle.setText(widgetName)
            }

            mBinding.txtWidgetSeeAllEvents.setContentDescription(
                getString(R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE) +
                        " " + getString(R.string.EVENT_LIST_TITLE)
            )
            mBinding.txtWidgetSeeAllEvents.setOnClickListener(
                SeeAllEventsClickListener(
                    this@EventsWidgetFragment
                )
            )
        }
    }

    private val mRefreshListener: IRefreshListener =
        IRefreshListener { observeEventsData() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEventsData()
    }


    private fun observeEventsData() {
        // The loader stays visible until processEventsResponse or onEventsError hides it.
        mBinding.frameEventsLoader.imgLoader.visibility = View.VISIBLE
        AppLog.d(TAG, "getEvents")
        // The listener receives both cached and fresh results, so it can run more than once for
        // one load.
        mEventsRepository.getEvents(
            mPagControl.withRestart(true),
            "events",
            true, null, mEventsResponseListener, null, null
        )
    }

    private fun showPopulatedViews() {
        mBinding.rlEventsWidget.visibility = View.VISIBLE
        mBinding.rvEvents.visibility = View.VISIBLE
        // The events destination's own list offers no "see all".
        mBinding.txtWidgetSeeAllEvents.visibility = if (compatActivity is EventsActivity) View.GONE else View.VISIBLE
        mBinding.frameEventsLoader.rlNotFoundWidgetLayout.visibility = View.GONE
    }

    private fun hideEventsWidget() {
        mBinding.frameEventsLoader.rlNotFoundWidgetLayout.visibility = View.VISIBLE
        mBinding.frameEventsLoader.rlNotFoundWidgetLayout
            .toggleErrorPanel(true, mRefreshListener)
        // INVISIBLE rather than GONE keeps the space the "see all" link takes up.
        mBinding.txtWidgetSeeAllEvents.visibility = View.INVISIBLE
        mBinding.rvEvents.visibility = View.GONE
    }

    private fun logWatchEventDetail(event: CalendarEvent?) {
        val bundle = Bundle()
        // For a null event, event?.id.toString() yields the string "null", not a null value.
        bundle.putString("identifier", event?.id.toString())
        bundle.putString("access", "widget")
        bundle.putString("name", event?.title)
        logAnalytics(bundle, "watchEvent")
    }

    companion object {
        //<editor-fold desc="Static fields">
        const val TAG: String = "EventsWidget"
        private const val MAX_PAGE_ITEMS = 9
        private const val ARG_WIDGET_NAME = "widget_name"


        /**
         * Goes through setWidget, so the widget name lands in the arguments before the fragment is
         * attached.
         */
        fun newInstance(widget: BaseItem): EventsWidgetFragment {
            val fragment = EventsWidgetFragment()
            fragment.setWidget(widget)

            return fragment
        }
    }

    //<editor-fold desc="Lifecycle">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            net.cyritro.R.layout.events_widget_layout,
            container,
            false
        )
        // Runs on every onCreateView, so a recreated view gets the repository before onViewCreated
        // loads.
        mEventsRepository = EventsRepository.getInstance().getRepository(
            EventsRepository::class.java
        )

        return mBinding.root
    }

    override fun onEventWidgetClick() {
    }

    /**
     * Logs the analytics event first, then opens the detail activity with the event as a
     * parcelable under EVENT_DETAIL_KEY and "eventsWidget" as EVENT_ORIGIN.
     */
    override fun onEventClick(event: CalendarEvent?) {
        logWatchEventDetail(event)
        val arguments = Bundle()
        arguments.putParcelable("EVENT_DETAIL_KEY", event)
        arguments.putString("EVENT_ORIGIN", "eventsWidget")

        NavigationManager.navigateToActivity(
            compatActivity,
            EventsDetailActivity::class.java,
            arguments
        )
    }
}
