/*
 * Lets the user rearrange dashboard widgets across four stacked RecyclerViews: a highlighted top
 * block, a draggable active list, a footer block and a list of deactivated widgets. A Widgets
 * parcel from the launching intent is split by isDeactivated, and each block gets an adapter plus
 * an int that this class computes as the block's starting index in customizableWidgets, the
 * flattened highlighted, active and footer sequence. The adapters report drags, activations and
 * deactivations back through the listener overrides, which rebuild customizableWidgets and replace
 * the active, footer and deactivated adapters so the offsets match the new sizes. Every back path
 * (system back, the toolbar button and the home item) goes through saveDashboard, which writes the
 * four lists as JSON through AppCrueCryptedPrefs and then calls navigateToHome.
 */
package net.cyritro.features.dashboard.activities.view

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.dashboard.activities.adapter.WidgetsActiveAdapter
import net.cyritro.features.dashboard.activities.adapter.WidgetsDeactivatedAdapter
import net.cyritro.features.dashboard.activities.adapter.WidgetsFooterAdapter
import net.cyritro.features.dashboard.activities.adapter.WidgetsHighlightedAdapter
import net.cyritro.features.dashboard.activities.helper.CombinedPositionHelper
import net.cyritro.features.dashboard.activities.helper.OnStartDragListener
import net.cyritro.features.dashboard.activities.helper.OnWidgetsListChangedListener
import net.cyritro.features.dashboard.activities.helper.SimpleItemTouchHelperCallback
import net.cyritro.global.models.Widgets
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.global.Configuration
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

class CustomDashboardActivity : BaseActivity(), OnStartDragListener, OnWidgetsListChangedListener, CombinedPositionHelper {

    /**
     * WIDGETS is the intent extra key under which initLists reads the Widgets parcel.
     */
    companion object {
        const val WIDGETS = ""
        const val TAG = "CustomDashboardActivity"}

    /**
     * Set in mapAppStyleViews before any adapter exists and passed to every adapter constructor.
     */
    private var mAppStyle: Int? = null

    private lateinit var tbCustomDashboard: LinearLayout
    private lateinit var nvCustomDashboardContent: NestedScrollView
    private lateinit var rvWidgetsBlockTop: RecyclerView
    private lateinit var rvWidgetsAct: RecyclerView
    private lateinit var rvWidgetsBlockBottom: RecyclerView
    private lateinit var rvWidgetsDeact: RecyclerView

    /**
     * Current contents of each block; saveDashboard persists whatever these fields reference when
     * it runs.
     */
    private var highlightedWidgets: MutableList<BaseItem>? = null
    private var widgetsActive: MutableList<BaseItem>? = null
    private var widgetsDeactivate: MutableList<BaseItem>? = null
    private var footerWidgets: MutableList<BaseItem>? = null

    /**
     * Active and footer adapters stay null when their start offset cannot be computed because an
     * earlier block's list is null.
     */
    private var widgetsHighlightedAdapter: WidgetsHighlightedAdapter? = null
    private var widgetsActiveAdapter: WidgetsActiveAdapter? = null
    private var widgetsDeactivatedAdapter: WidgetsDeactivatedAdapter? = null
    private var widgetsFooterAdapter: WidgetsFooterAdapter? = null
    /**
     * Drag helper for the active list, reassigned every time the active adapter is replaced and
     * used by onStartDragActive.
     */
    private lateinit var mItemTouchHelperActives: ItemTouchHelper
    /**
     * Highlighted, active and footer items in that order, with deactivated widgets excluded, so
     * with 2 highlighted and 3 active items the footer block starts at index 5.
     */
    private lateinit var customizableWidgets: MutableList<BaseItem>

    /**
     * mapAppStyleViews must run first because it sets the content view and assigns the lateinit
     * views that initToolbar and initLists read; the enabled back callback replaces the default
     * finish with a save.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mapAppStyleViews()
        initToolbar()
        initLists()

        this.onBackPressedDispatcher.addCallback (this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                            this@CustomDashboardActivity.saveDashboard()
                    }
                }
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the home item through the dispatcher so it takes the same save path as system
        // back.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the lists currently held in the fields.
     */
    internal fun saveDashboard () {
       saveDashboard (highlightedWidgets, widgetsActive, footerWidgets, widgetsDeactivate)
    }

    /**
     * Each non-null list is copied into an ArrayList, serialized with Gson and passed to its own
     * save method; a null list is not written, and navigation happens even when all four are null.
     */
    private fun saveDashboard (widgetsLockedTop : MutableList<BaseItem>?, widgetsActive: MutableList<BaseItem>?, widgetsLockedBottom: MutableList<BaseItem>?, widgetsDeactivate: MutableList<BaseItem>?) {
        widgetsLockedTop?.let { highlightList ->
            val toSave =  ArrayList(
                highlightList
            )
            AppCrueCryptedPrefs.getInstance().saveHightlightedWidgets(Gson().toJson(toSave))
        }

        widgetsActive?.let { activeList ->
            val toSave =  ArrayList(
                activeList
            )
            AppCrueCryptedPrefs.getInstance().saveActiveWidgets(Gson().toJson(toSave))
        }

        widgetsDeactivate?.let { deactived ->
            val toSave =  ArrayList(deactived)
            AppCrueCryptedPrefs.getInstance().saveDeactivatedWidgets(Gson().toJson(toSave))

        }

        widgetsLockedBottom?.let { footerList ->
            val toSave =  ArrayList(
                footerList
            )
            AppCrueCryptedPrefs.getInstance().saveFooterWidgets(Gson().toJson(toSave))
        }

        navigateToHome()
    }

    /**
     * Splits widgetList by isDeactivated while keeping order, so [A, B(deactivated), C] yields
     * actives [A, C] and deactivated [B], then builds the active block.
     */
    private fun getActives(widgetList: List<BaseItem>) {
        val activeWidgets = ArrayList<BaseItem>()
        for (widget in widgetList.indices) {
            if (!widgetList[widget].isDeactivated) {
                activeWidgets.add(widgetList[widget])
            }
        }

        val deactiveWidgets = ArrayList<BaseItem>()
        for (widget in widgetList.indices) {
            if (widgetList[widget].isDeactivated) {
                deactiveWidgets.add(widgetList[widget])
            }
        }

        setActives(activeWidgets, deactiveWidgets)
    }

    /**
     * Performs the same split as getActives but builds the deactivated block, with the argument
     * order reversed for setDeactives.
     */
    private fun getDeactives(widgetList: List<BaseItem>) {
        val activeWidgets = ArrayList<BaseItem>()
        for (widget in widgetList.indices) {
            if (!widgetList[widget].isDeactivated) {
                activeWidgets.add(widgetList[widget])
            }
        }

        val deactiveWidgets = ArrayList<BaseItem>()
        for (widget in widgetList.indices) {
            if (widgetList[widget].isDeactivated) {
                deactiveWidgets.add(widgetList[widget])
            }
        }

        setDeactives(deactiveWidgets, activeWidgets)
    }

    /**
     * customizableWidgets is built before any adapter because every block adapter except the
     * deactivated one receives it; a missing parcel leaves it empty and builds no adapters.
     */
    private fun initLists() {
        val widgets = intent.getParcelableExtra<Parcelable>(WIDGETS) as Widgets?

        customizableWidgets = listOfNotNull(
            widgets?.highlighted,
            widgets?.sortable?.filter { !it.isDeactivated },
            widgets?.footer
        ).flatten().toMutableList()

        // The order is required: setHighlighted fixes highlightedWidgets.size for the active
        // offset, and getActives fills widgetsActive before setFooters adds its size to get the
        // footer offset.
        if (widgets != null) {
            widgets.highlighted?.let { setHighlighted(it)}
            widgets.sortable?.let { getActives(it)}
            widgets.footer?.let { setFooters(it)}
            widgets.sortable?.let { getDeactives(it)}
        }
    }

    /**
     * Sets the toolbar title and sends the custom back button through the dispatcher, so it also
     * saves.
     */
    private fun initToolbar() {
        (tbCustomDashboard.findViewById<View>(R.id.tvCustomToolbarTitle) as AppCompatTextView).text = resources.getString(net.cyritro.us.R.string.CUSTOMIZE_TITLE)
        (tbCustomDashboard.findViewById<View>(R.id.flCustomToolbarBack) as FrameLayout).setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                this@CustomDashboardActivity.onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * Picks the layout for STYLE_1 or otherwise the second style; both layouts must define these
     * ids, and the four lists are looked up inside the scroll view.
     */
    private fun mapAppStyleViews() {
        mAppStyle = AppCrueApplication.appInstance.appStyle

        if (mAppStyle == Configuration.AppStyles.STYLE_1.value) {
            setContentView(R.layout.appstyle1_custom_dashboard_activity)
        } else {
            setContentView(R.layout.appstyle2_custom_dashboard_activity)
        }

        tbCustomDashboard = findViewById(R.id.tbCustomDashboard)
        nvCustomDashboardContent = findViewById(R.id.nvCustomDashboardContent)
        rvWidgetsAct = nvCustomDashboardContent.findViewById(R.id.rvWidgetsAct)
        rvWidgetsDeact = nvCustomDashboardContent.findViewById(R.id.rvWidgetsDeact)
        rvWidgetsBlockTop = nvCustomDashboardContent.findViewById(R.id.rvWidgetsBlockTop)
        rvWidgetsBlockBottom = nvCustomDashboardContent.findViewById(R.id.rvWidgetsBlockBottom)
    }

    /**
     * The active block starts right after the highlighted one, so its offset is
     * highlightedWidgets.size; when that list is null no adapter is built and the drag helper is
     * left unassigned.
     */
    private fun setActives(widgetListAct: MutableList<BaseItem>?, widgetListDeact: MutableList<BaseItem>?) {
        widgetsActive = widgetListAct
        widgetsDeactivate = widgetListDeact
        val position = highlightedWidgets?.size
        var cursor = position

        widgetsActiveAdapter = cursor?.let {
            WidgetsActiveAdapter(mAppStyle, this, customizableWidgets, widgetsActive, widgetsDeactivate, this,  this,  this, cursor)
        }

        widgetsActiveAdapter?.let {
            rvWidgetsAct.setHasFixedSize(true)
            rvWidgetsAct.adapter = widgetsActiveAdapter
            rvWidgetsAct.layoutManager = LinearLayoutManager(this)

            // The callback wraps the new adapter so drag and move events from the helper reach it.
            val mItemTouchHelperActives = ItemTouchHelper(SimpleItemTouchHelperCallback(widgetsActiveAdapter!!))
            this.mItemTouchHelperActives = mItemTouchHelperActives
            this.mItemTouchHelperActives.attachToRecyclerView(rvWidgetsAct)
        }
    }

    /**
     * The deactivated adapter takes no offset into customizableWidgets, only both lists and this
     * activity as listener.
     */
    private fun setDeactives(widgetListDeact: MutableList<BaseItem>?, widgetListAct: MutableList<BaseItem>?) {
        widgetsDeactivate = widgetListDeact
        widgetsActive = widgetListAct
        widgetsDeactivatedAdapter = WidgetsDeactivatedAdapter(mAppStyle, this, widgetListAct, widgetListDeact, this, this)
        rvWidgetsDeact.setHasFixedSize(true)
        rvWidgetsDeact.adapter = widgetsDeactivatedAdapter
        rvWidgetsDeact.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Footer offset is highlighted size plus active size, e.g. 2 + 3 = 5; if either list is null
     * the offset stays null and the RecyclerView receives a null adapter.
     */
    private fun setFooters(widgetList: MutableList<BaseItem>?) {
        footerWidgets = widgetList
        var position : Int? = null

        widgetsActive?.size?.let {
            position = highlightedWidgets?.size?.plus(it)
        }

        widgetsFooterAdapter = position?.let {
            WidgetsFooterAdapter(mAppStyle, customizableWidgets, footerWidgets, this, this, it)
        }

        rvWidgetsBlockBottom.setHasFixedSize(true)
        rvWidgetsBlockBottom.adapter = widgetsFooterAdapter
        rvWidgetsBlockBottom.layoutManager = LinearLayoutManager(this)
    }



    /**
     * Offset 0 because the highlighted block is first in customizableWidgets.
     */
    private fun setHighlighted(widgetList: MutableList<BaseItem>?) {
        highlightedWidgets = widgetList
        widgetsHighlightedAdapter = WidgetsHighlightedAdapter(mAppStyle, customizableWidgets, highlightedWidgets, this, this, 0)
        rvWidgetsBlockTop.setHasFixedSize(true)
        rvWidgetsBlockTop.adapter = widgetsHighlightedAdapter
        rvWidgetsBlockTop.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Rebuilds the active adapter against the current lists so its offset follows any change in
     * highlighted size.
     */
    private fun swapActivesAdapter() {

        // As in setActives, a new active adapter here starts after the highlighted block.
        widgetsActiveAdapter = highlightedWidgets?.size?.let {
            WidgetsActiveAdapter(mAppStyle, this, customizableWidgets, widgetsActive,
                widgetsDeactivate, this, this, this, it)
        }

        widgetsActiveAdapter?.let {
            rvWidgetsAct.adapter = null
            // Passing true to swapAdapter removes and recycles the old views so none are rebound
            // to the new adapter with stale positions.
            rvWidgetsAct.swapAdapter(widgetsActiveAdapter, true)
            rvWidgetsAct.layoutManager = LinearLayoutManager(this)

            // The old helper is detached first so only one helper drives the list; the
            // isInitialized check covers the case where setActives never assigned one.
            if (this::mItemTouchHelperActives.isInitialized) this.mItemTouchHelperActives.attachToRecyclerView(null)
            val mItemTouchHelperActives = ItemTouchHelper(SimpleItemTouchHelperCallback(widgetsActiveAdapter!!))
            this.mItemTouchHelperActives = mItemTouchHelperActives
            this.mItemTouchHelperActives.attachToRecyclerView(rvWidgetsAct)
        }
    }

    /**
     * Always rebuilds the deactivated adapter from the current lists, with no null check needed.
     */
    private fun swapDeactivatesAdapter() {
        widgetsDeactivatedAdapter = WidgetsDeactivatedAdapter(
            mAppStyle,
            this, widgetsActive, widgetsDeactivate, this, this)
        rvWidgetsDeact.adapter = null
        rvWidgetsDeact.swapAdapter(widgetsDeactivatedAdapter, true)
        rvWidgetsDeact.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Recomputes the footer offset because the active size may have changed, e.g. 2 highlighted
     * and 4 active after an activation gives 6.
     */
    private fun swapFooterAdapter() {

        var position : Int? = null

        widgetsActive?.size?.let {
            position = highlightedWidgets?.size?.plus(it)
        }

        widgetsFooterAdapter = position?.let {
            WidgetsFooterAdapter(mAppStyle, customizableWidgets, footerWidgets, this, this, it)
        }

        widgetsFooterAdapter?.let {
            rvWidgetsBlockBottom.adapter = null
            rvWidgetsBlockBottom.swapAdapter(widgetsFooterAdapter, true)
            rvWidgetsBlockBottom.layoutManager = LinearLayoutManager(this)
        }
    }

    /**
     * Called by the active adapter to begin a drag; relies on mItemTouchHelperActives having been
     * assigned by setActives or swapActivesAdapter.
     */
    override fun onStartDragActive(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.let {
            mItemTouchHelperActives.startDrag(
                it
            )
        }
    }

    override fun onActiveWidget(widgetsListActive: MutableList<BaseItem>?, widgetListDeactive: MutableList<BaseItem>?) {
        updateActiveWidgets(widgetsListActive, widgetListDeactive)
    }

    /**
     * Keeps the current deactivated list and refreshes everything for the new active order.
     */
    override fun onActiveWidgetsListChanged(widgetList: MutableList<BaseItem>?) {
        widgetsActive = widgetList
        updateActiveWidgets(widgetsActive, widgetsDeactivate)
    }

    /**
     * customizableWidgets must be rebuilt before the swaps because the new adapters take it and
     * offsets derived from the updated sizes; afterwards all four adapters are notified and the
     * change is logged as insertDashboardWidget.
     */
    private fun updateActiveWidgets (widgetsListActive: MutableList<BaseItem>?, widgetListDeactive : MutableList<BaseItem>?) {
        widgetsActive = widgetsListActive
        widgetsDeactivate = widgetListDeactive

        customizableWidgets = listOfNotNull(
            highlightedWidgets,
            widgetsActive,
            footerWidgets).flatten().toMutableList()

        swapActivesAdapter()

        swapFooterAdapter()

        swapDeactivatesAdapter()

        val bundle = bundleOf("name" to "customDashboard")

        widgetsHighlightedAdapter?.notifyDataSetChanged()
        widgetsActiveAdapter?.notifyDataSetChanged()
        widgetsFooterAdapter?.notifyDataSetChanged()
        widgetsDeactivatedAdapter?.notifyDataSetChanged()

        logAnalytics(bundle, "insertDashboardWidget")

    }

    override fun isFirstWidget(position: Int) : Boolean {
        // Only position 0 counts as first.
        return position == 0
    }

    override fun isLastWidget(widgetsList: List<BaseItem>?, position: Int): Boolean {

       // A null list has no last widget, and an empty list has lastIndex -1, so no position
       // matches.
       return (widgetsList != null) && (position == widgetsList.lastIndex)

    }

    /**
     * Does the same rebuild as updateActiveWidgets, except the deactivated adapter is replaced
     * first, and logs the event as deleteDashboardWidget.
     */
    override fun onDeactiveWidget(widgetsListActive: MutableList<BaseItem>?, widgetListDeactive: MutableList<BaseItem>?) {
        widgetsActive = widgetsListActive
        widgetsDeactivate = widgetListDeactive

        customizableWidgets = listOfNotNull(
                highlightedWidgets,
                widgetsActive,
                footerWidgets).flatten().toMutableList()

        swapDeactivatesAdapter()

        swapActivesAdapter()

        swapFooterAdapter()

        val bundle = bundleOf("name" to "customDashboard")

        widgetsHighlightedAdapter?.notifyDataSetChanged()
        widgetsActiveAdapter?.notifyDataSetChanged()
        widgetsFooterAdapter?.notifyDataSetChanged()
        widgetsDeactivatedAdapter?.notifyDataSetChanged()

        logAnalytics(bundle, "deleteDashboardWidget")

    }

}
