/*
 * Drives a RecyclerView list of the active dashboard widgets, where each row shows the widget
 * name, a dismiss icon for hideable widgets and a drag handle. The layout follows the app style:
 * STYLE_1 uses the style 1 binding, and any other value, including null, uses the style 2 binding.
 * onCreateViewHolder and onBindViewHolder must apply the same test, because binding casts the
 * holder to the matching type. Dismissing a row moves its widget to the deactivated list, and
 * dragging swaps entries. Both report the resulting lists to OnWidgetsListChangedListener. Row
 * backgrounds are computed from the row index shifted by mOffset into the combined position space.
 */
package net.cyritro.features.dashboard.activities.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import net.cyritro.R
import net.cyritro.databinding.Appstyle1CustomDashboardWidgetSortableBinding
import net.cyritro.databinding.Appstyle2CustomDashboardWidgetSortableBinding
import net.cyritro.features.base.BaseWidgetsAdapter
import net.cyritro.features.dashboard.activities.helper.CombinedPositionHelper
import net.cyritro.features.dashboard.activities.helper.ItemTouchHelperAdapter
import net.cyritro.features.dashboard.activities.helper.OnStartDragListener
import net.cyritro.features.dashboard.activities.helper.OnWidgetsListChangedListener
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.global.Configuration

/**
 * WidgetsActiveAdapter: To manage the custom dashboard active rows.
 *
 * mAppStyle: The application style selected. Allows define the row's layout
 * mContext: The application context
 * widgetsActivate: List of active widgets
 * widgetsDeactivate: List of deactivated widgets
 * dragStartListener: to receive notifications about the drag and drop events
 */
class WidgetsActiveAdapter(
    appStyle: Int?,
    context: Context?,
    customizableWidgets: MutableList<out BaseItem>,
    widgetsActivate: MutableList<BaseItem>?,
    widgetsDeactivate: MutableList<BaseItem>?,
    private val dragStartListener: OnStartDragListener,
    private val onWidgetsListChangedListener: OnWidgetsListChangedListener,
    combinedPositionHelper: CombinedPositionHelper,
    offset: Int
) : BaseWidgetsAdapter(), ItemTouchHelperAdapter {

    /**
     * Both lists are whatever removeUnavailableApps returns, and all later removals, additions and
     * swaps act on these lists, which are also the ones handed to the listener.
     */
    private val widgetsActivate = widgetsActivate?.let { WidgetUtils.removeUnavailableApps(it) }
    private val widgetsDeactivate = widgetsDeactivate?.let { WidgetUtils.removeUnavailableApps(it) }

    /**
     * These fields are not declared here, so they live in BaseWidgetsAdapter, where the shared
     * background logic reads them.
     */
    init {
        mAppStyle = appStyle
        mContext = context
        mCustomizableWidgets = customizableWidgets
        mCombinedPositionHelper = combinedPositionHelper
        mOffset = offset
    }

    override fun getItemCount(): Int {
        return widgetsActivate?.size ?: 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val txtWidgetName: TextView
        val icWidgetState: AppCompatImageView
        val icWidgetMove: View
        // A null style falls into the style 2 branch together with every value other than STYLE_1.
        if (mAppStyle == null || mAppStyle != Configuration.AppStyles.STYLE_1.value) {
            val holderBinding = (holder as ItemHolderAppStyle2Sortable).binding
            txtWidgetName = holderBinding.txtWidgetName
            icWidgetState = holderBinding.icWidgetState
            icWidgetMove = holderBinding.icWidgetMove
        } else {
            val holderBinding = (holder as ItemHolderAppStyle1Sortable).binding
            txtWidgetName = holderBinding.txtWidgetName
            icWidgetState = holderBinding.icWidgetState
            icWidgetMove = holderBinding.icWidgetMove
        }
        txtWidgetName.text = widgetsActivate?.get(position)?.name

        // The icon is reset on every bind because a recycled holder may still be hidden and
        // disabled from an earlier non-hideable row.
        icWidgetState.setImageResource(R.drawable.appcruecommon_ic_rest)
        icWidgetState.visibility = View.VISIBLE
        icWidgetState.isEnabled = true

        // only hideable widgets can be dismissed
        if (widgetsActivate?.get(position)?.isHideable == true) {
            // The position is read when the click happens rather than captured at bind, because
            // earlier dismissals or moves shift the rows; NO_POSITION means the holder is no
            // longer bound to an item.
            icWidgetState.setOnClickListener {
                val clickedPosition = holder.bindingAdapterPosition
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    onItemDismiss(clickedPosition)
                }
            }
        } else {
            icWidgetState.visibility = View.GONE
            icWidgetState.isEnabled = false
            icWidgetState.isClickable = false
        }
        // This maps the row into the combined index space; for example, with mOffset 3, row 0
        // becomes index 3.
        val indexinactive = mOffset + position
        // The row counts as first only if the helper says so for the combined index and there are
        // more customizable widgets than mOffset.
        val isFirstWidget = mCombinedPositionHelper?.isFirstWidget(indexinactive) == true && mCustomizableWidgets?.size?.compareTo(mOffset)!! > 0
        // This size test needs size > mOffset. With 5 customizable widgets and offset 3, both
        // the first-widget test and this one can pass.
        val isLastWidget = mCombinedPositionHelper?.isLastWidget(mCustomizableWidgets, indexinactive) == true && mCustomizableWidgets?.size?.compareTo(mOffset)!! > 0
        // The total customizable count is passed here, not this adapter's own size.
        WidgetUtils.instance?.redrawBackgrounds(mAppStyle, mCustomizableWidgets?.size, isFirstWidget, isLastWidget, holder.itemView, mContext)

        // Dragging starts on ACTION_DOWN on the handle, with no long press. Returning false leaves
        // the touch event unconsumed.
        icWidgetMove.setOnTouchListener { _, motionEvent ->
            if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                dragStartListener.onStartDragActive(holder)
            }
            false
        }
    }

    /**
     * This uses the same style test as onBindViewHolder, so the cast there matches the holder
     * built here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (mAppStyle == null || mAppStyle != Configuration.AppStyles.STYLE_1.value) {
            val binding: Appstyle2CustomDashboardWidgetSortableBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.appstyle2_custom_dashboard_widget_sortable,
                    parent,
                    false
                )
            ItemHolderAppStyle2Sortable(binding)
        } else {
            val binding: Appstyle1CustomDashboardWidgetSortableBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.appstyle1_custom_dashboard_widget_sortable,
                    parent,
                    false
                )
            ItemHolderAppStyle1Sortable(binding)
        }
    }

    /**
     * The widget is flagged and appended to the deactivated list before removeAt, because after
     * removal the same index points at the next item. For example, dismissing 1 from [A, B, C]
     * appends B to the deactivated list and leaves [A, C].
     */
    override fun onItemDismiss(position: Int) {
        widgetsActivate?.get(position)?.isDeactivated = true
        widgetsActivate?.get(position)?.let { widgetsDeactivate?.add(it) }
        widgetsActivate?.removeAt(position)
        notifyItemRemoved(position)
        notifyDataSetChanged()
        // Notify the listener about the updated lists
        onWidgetsListChangedListener.onDeactiveWidget(widgetsActivate, widgetsDeactivate)
    }

    /**
     * Re-adding widgets is handled by the deactivated list's adapter.
     */
    override fun onItemInserted(position: Int) {
        // no-op
    }

    /**
     * Collections.swap exchanges only the two given entries, so a single move from 0 to 2 on [A,
     * B, C] gives [C, B, A], not [B, C, A].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        widgetsActivate?.let {
            Collections.swap(it, fromPosition, toPosition)
        }

        // The listener receives the active list in its new order before the view is told about the
        // move.
        onWidgetsListChangedListener.onActiveWidgetsListChanged(widgetsActivate)
        notifyItemMoved(fromPosition, toPosition)
    }
}
