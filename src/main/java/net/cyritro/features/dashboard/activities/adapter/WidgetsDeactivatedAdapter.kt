/*
 * Drives a RecyclerView list of deactivated dashboard widgets, where each row shows the widget
 * name in the secondary text color, a tinted add icon and no drag handle. Tapping the add icon
 * flags the widget as active, appends it to the active list, removes it from this list and passes
 * both lists to OnWidgetsListChangedListener. Layout choice and the holder cast follow the app
 * style test: STYLE_1 selects the style 1 binding, and anything else, including null, selects
 * style 2. Background shapes use the raw row index and this list's size, with no offset.
 */
package net.cyritro.features.dashboard.activities.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import net.cyritro.databinding.Appstyle1CustomDashboardWidgetSortableBinding
import net.cyritro.databinding.Appstyle2CustomDashboardWidgetSortableBinding
import net.cyritro.features.base.BaseWidgetsAdapter
import net.cyritro.features.dashboard.activities.helper.CombinedPositionHelper
import net.cyritro.features.dashboard.activities.helper.ItemTouchHelperAdapter
import net.cyritro.features.dashboard.activities.helper.OnWidgetsListChangedListener
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.us.R
import net.cyritro.utils.global.Configuration

/**
 * WidgetsDeactivatedAdapter: To manage the custom dashboard deactivated rows.
 *
 * mAppStyle: The application style selected. Allows define the row's layout
 * mContext: The application context
 * widgetsActive: List of active widgets
 * widgetsDeactivated: List of deactivated widgets
 */
class WidgetsDeactivatedAdapter(
    appStyle: Int?,
    context: Context?,
    widgetsActive: MutableList<BaseItem>?,
    widgetsDeactivated: MutableList<BaseItem>?,
    private val onWidgetsListChangedListener: OnWidgetsListChangedListener,
    combinedPositionHelper: CombinedPositionHelper
) : BaseWidgetsAdapter(), ItemTouchHelperAdapter {

    /**
     * The rows shown and all later mutations act on the lists returned by removeUnavailableApps,
     * and those are the lists given to the listener.
     */
    private val widgetsActive = widgetsActive?.let { WidgetUtils.removeUnavailableApps(it) }
    private val widgetsDeactivated = widgetsDeactivated?.let { WidgetUtils.removeUnavailableApps(it) }

    /**
     * No customizable list or offset is set here, so background positions below come straight from
     * the row index.
     */
    init {
        mAppStyle = appStyle
        mContext = context
        mCombinedPositionHelper = combinedPositionHelper
    }

    override fun getItemCount(): Int {
        return widgetsDeactivated?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val txtWidgetName: TextView
        val icWidgetState: AppCompatImageView
        val icWidgetMove: View
        // Null and every style other than STYLE_1 take the style 2 branch, matching
        // onCreateViewHolder.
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
        txtWidgetName.text = widgetsDeactivated?.get(position)?.name
        // The text color is only applied when a context is present; otherwise the layout's own
        // color stays.
        mContext?.let {
            txtWidgetName.setTextColor(
                it.getColor(
                    R.color.appCrueTextColorSecondary
                )
            )
        }
        // The icon and its tint are set on every bind, so recycled holders always show the add
        // state.
        icWidgetState.setImageResource(R.drawable.core_add_icon)
        mContext?.let {
            // SRC_IN replaces the icon's color with the tertiary color while keeping the icon's
            // own transparency.
            icWidgetState.setColorFilter(
                ContextCompat.getColor(
                    it,
                    net.cyritro.R.color.appCrueColorTertiary
                ), PorterDuff.Mode.SRC_IN
            )
        }
        // Both flags are nullable and stay null when no helper is set; they are passed to
        // redrawBackgrounds as they are.
        val isFirstWidget = mCombinedPositionHelper?.isFirstWidget(position)
        val isLastWidget = mCombinedPositionHelper?.isLastWidget(widgetsDeactivated,position)

        WidgetUtils.instance?.redrawBackgrounds(mAppStyle, widgetsDeactivated?.size , isFirstWidget, isLastWidget, holder.itemView, mContext)

        // The position is read when the tap happens, because inserting earlier rows shifts the
        // indexes; NO_POSITION means the holder is no longer bound.
        icWidgetState.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemInserted(position)
                }
            }
        })

        // The handle is hidden on every row, so no drag can start from this list's rows.
        icWidgetMove.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (mAppStyle == null || mAppStyle != Configuration.AppStyles.STYLE_1.value) {
            val binding: Appstyle2CustomDashboardWidgetSortableBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                net.cyritro.R.layout.appstyle2_custom_dashboard_widget_sortable,
                parent,
                false
            )
            ItemHolderAppStyle2Sortable(binding)
        } else {
            val binding: Appstyle1CustomDashboardWidgetSortableBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                net.cyritro.R.layout.appstyle1_custom_dashboard_widget_sortable,
                parent,
                false
            )
            ItemHolderAppStyle1Sortable(binding)
        }
    }

    /**
     * Dismissal has no meaning for widgets that are already deactivated.
     */
    override fun onItemDismiss(position: Int) {
        // no-op
    }

    /**
     * The widget is copied to the active list before removeAt, because afterwards the index names
     * the next item. For example, inserting 0 from [X, Y] appends X to the end of the active list
     * and leaves [Y].
     */
    override fun onItemInserted(position: Int) {
        widgetsDeactivated?.get(position)?.isDeactivated=false
        widgetsDeactivated?.get(position)?.let { widgetsActive?.add(it) }
        widgetsDeactivated?.removeAt(position)
        notifyItemInserted(position)
        notifyDataSetChanged()
        onWidgetsListChangedListener.onActiveWidget(widgetsActive, widgetsDeactivated)
    }

    /**
     * Unlike insertion, a swap here only updates the view and does not report the new order to the
     * listener.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        widgetsDeactivated?.let {
            Collections.swap(it, fromPosition, toPosition)
        }
        notifyItemMoved(fromPosition, toPosition)
    }
}
