package net.cyritro.features.dashboard.activities.helper

import androidx.recyclerview.widget.RecyclerView

/** Told when a row's drag handle is pressed, so the screen's touch helper starts the drag. */
interface OnStartDragListener {
    fun onStartDragActive(viewHolder: RecyclerView.ViewHolder?)
}
