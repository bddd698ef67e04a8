/*
 * Declares four RecyclerView holders, one for each pairing of layout family (1 or 2) and row kind
 * (sortable or locked). Each passes its generated binding's root to RecyclerView.ViewHolder and
 * keeps the binding so an adapter can fill the row.
 */
package net.cyritro.features.dashboard.activities.adapter

import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.Appstyle1CustomDashboardWidgetLockedBinding
import net.cyritro.databinding.Appstyle1CustomDashboardWidgetSortableBinding
import net.cyritro.databinding.Appstyle2CustomDashboardWidgetLockedBinding
import net.cyritro.databinding.Appstyle2CustomDashboardWidgetSortableBinding

/** The dashboard rows of each layout family, holding their bindings. */
class ItemHolderAppStyle1Sortable(val binding: Appstyle1CustomDashboardWidgetSortableBinding) : RecyclerView.ViewHolder(binding.root)

class ItemHolderAppStyle2Sortable(val binding: Appstyle2CustomDashboardWidgetSortableBinding) : RecyclerView.ViewHolder(binding.root)

class ItemHolderAppStyle1Locked(val binding: Appstyle1CustomDashboardWidgetLockedBinding) : RecyclerView.ViewHolder(binding.root)

class ItemHolderAppStyle2Locked(val binding: Appstyle2CustomDashboardWidgetLockedBinding) : RecyclerView.ViewHolder(binding.root)
