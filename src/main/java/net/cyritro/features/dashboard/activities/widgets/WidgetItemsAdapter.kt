/*
 * Builds each row in code as a padded TextView, so it needs no layout file and uses one view type.
 * Binding sets the text from the title function and a click listener that calls onClick with that
 * position's item.
 */
package net.cyritro.features.dashboard.activities.widgets

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of a home widget's horizontal list: each item's title, tapping it calls onClick. */
open class WidgetItemsAdapter<T>(
    protected val items: MutableList<T>,
    private val title: (T) -> String?,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is captured at bind time, so a click reports the item that row last showed.
        val item = items[position]
        (holder.itemView as TextView).text = title(item)
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
