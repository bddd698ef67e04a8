/*
 * Binds footer widget entries to RecyclerView rows drawn with the locked-widget layout of app
 * style 1 or app style 2. The constructor fills fields inherited from BaseWidgetsAdapter.
 * onCreateViewHolder inflates the holder matching mAppStyle, and onBindViewHolder casts back to
 * that holder, shows the block icon and the name, then redraws the row background from its place
 * in a combined, offset numbering.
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

class WidgetsFooterAdapter(
    appStyle: Int?,
    customizableWidgets: List<BaseItem>,
    widgetsFooter: MutableList<BaseItem>?,
    context: Context?, combinedPositionHelper: CombinedPositionHelper, offset: Int
) : BaseWidgetsAdapter() {
    init {
        this.mAppStyle = appStyle
        this.mCustomizableWidgets = customizableWidgets
        // Rows come from widgetsFooter after WidgetUtils.removeUnavailableApps. A null argument
        // leaves mAdapterWidgets null, so binding writes a null name.
        this.mAdapterWidgets = widgetsFooter?.let { WidgetUtils.removeUnavailableApps(it) }
        this.mContext = context
        this.mCombinedPositionHelper = combinedPositionHelper
        this.mOffset = offset
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any style other than STYLE_1, null included, gets the style 2 layout. onBindViewHolder
        // repeats this test, and its cast fails if the branch differs.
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

        // Position indexes the filtered list, so it must stay below that list's size.
        widgetName.text = mAdapterWidgets?.get(position)?.name

        // Example: with offset 3, position 0 reaches the helper as 3, so the first footer row is
        // judged by its place in the whole sequence.
        val offsetPosition = position + mOffset
        val isFirst = mCombinedPositionHelper?.isFirstWidget(offsetPosition)
        val isLast = mCombinedPositionHelper?.isLastWidget(mCustomizableWidgets, offsetPosition)

        // Both flags are null when mCombinedPositionHelper is null, and nothing is redrawn if
        // WidgetUtils.instance is null.
        WidgetUtils.instance?.redrawBackgrounds(
            mAppStyle, mCustomizableWidgets?.size, isFirst, isLast,
            holder.itemView, mContext
        )
    }
}
