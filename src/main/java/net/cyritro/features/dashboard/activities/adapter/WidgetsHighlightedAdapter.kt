/*
 * Shows highlighted widget entries as locked rows in a RecyclerView, choosing the style 1 or style
 * 2 locked layout from mAppStyle. The constructor stores its arguments in BaseWidgetsAdapter
 * fields. Each bind sets the block icon and item name, then adds mOffset to the position so
 * CombinedPositionHelper can mark the row first or last among all customizable widgets before its
 * background is redrawn.
 */
package net.cyritro.features.dashboard.activities.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.databinding.Appstyle1CustomDashboardWidgetLockedBinding
import net.cyritro.databinding.Appstyle2CustomDashboardWidgetLockedBinding
import net.cyritro.features.base.BaseWidgetsAdapter
import net.cyritro.features.dashboard.activities.helper.CombinedPositionHelper
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.global.Configuration
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil

class WidgetsHighlightedAdapter(
    appStyle: Int?,
    customizableWidgets: List<BaseItem>,
    widgetList: MutableList<BaseItem>?,
    context: Context?, combinedPositionHelper: CombinedPositionHelper, offset: Int
) : BaseWidgetsAdapter() {
    init {
        this.mAppStyle = appStyle
        // widgetList passes through WidgetUtils.removeUnavailableApps. If widgetList is null,
        // mAdapterWidgets stays null and every bound row gets a null name.
        this.mAdapterWidgets = widgetList?.let { WidgetUtils.removeUnavailableApps(it) }
        this.mCustomizableWidgets = customizableWidgets
        this.mContext = context
        this.mCombinedPositionHelper = combinedPositionHelper
        this.mOffset = offset
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A null style or any value other than STYLE_1 selects the style 2 holder. The matching
        // test in onBindViewHolder must agree, because it casts the holder to the type chosen
        // here.
        return if (mAppStyle == null || mAppStyle != Configuration.AppStyles.STYLE_1.value) {
            val binding: Appstyle2CustomDashboardWidgetLockedBinding = DataBindingUtil.inflate<Appstyle2CustomDashboardWidgetLockedBinding>(
                LayoutInflater.from(parent.context), R.layout.appstyle2_custom_dashboard_widget_locked, parent, false
            )
            ItemHolderAppStyle2Locked(binding)
        } else {
            val binding: Appstyle1CustomDashboardWidgetLockedBinding = DataBindingUtil.inflate<Appstyle1CustomDashboardWidgetLockedBinding>(
                LayoutInflater.from(parent.context), R.layout.appstyle1_custom_dashboard_widget_locked, parent, false
            )
            ItemHolderAppStyle1Locked(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val widgetName: TextView
        if (mAppStyle == null || mAppStyle != Configuration.AppStyles.STYLE_1.value) {
            val appstyle2ItemHolderLocked = holder as ItemHolderAppStyle2Locked
            widgetName = appstyle2ItemHolderLocked.binding.txtWidgetName
            val icWidgetState = appstyle2ItemHolderLocked.binding.icWidgetState
            icWidgetState.setImageResource(R.drawable.appstyle2_ic_block)
        } else {
            val appstyle1ItemHolderLocked = holder as ItemHolderAppStyle1Locked
            widgetName = appstyle1ItemHolderLocked.binding.txtWidgetName
            val icWidgetState = appstyle1ItemHolderLocked.binding.icWidgetState
            icWidgetState.setImageResource(R.drawable.appstyle1_ic_block)
        }

        // The index is this adapter's own position into the filtered list, not the offset
        // position.
        widgetName.text = mAdapterWidgets?.get(position)?.name

        // Example: offset 2 turns position 1 into 3, the value the first/last checks use across
        // the combined widget order.
        val offsetPosition = position + mOffset
        val isFirst = mCombinedPositionHelper?.isFirstWidget(offsetPosition)
        val isLast = mCombinedPositionHelper?.isLastWidget(mCustomizableWidgets, offsetPosition)

        // The customizable-widget count and the first/last flags drive the background. A null
        // helper yields null flags, and a null WidgetUtils.instance skips the redraw.
        WidgetUtils.instance?.redrawBackgrounds(
            mAppStyle, mCustomizableWidgets?.size, isFirst, isLast,
            holder.itemView, mContext
        )
    }
}
