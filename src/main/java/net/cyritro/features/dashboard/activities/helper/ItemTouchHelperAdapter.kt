package net.cyritro.features.dashboard.activities.helper

/** What a dashboard list does when a row is dragged, dismissed or added back. */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemDismiss(position: Int)
    fun onItemInserted(position: Int)
}
