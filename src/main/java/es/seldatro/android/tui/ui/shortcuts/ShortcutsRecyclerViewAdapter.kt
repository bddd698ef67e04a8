/*
 * Shows a list of Shortcut items in a RecyclerView. Each row is inflated from a view binding. The
 * first and last rows get their own background drawables, so the list looks like one grouped
 * block. setItems replaces the whole list. The shared click listener field is copied onto each
 * holder only when that row is bound, so a listener set later reaches a row only after it is bound
 * again.
 */
package es.seldatro.android.tui.ui.shortcuts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import es.seldatro.android.tui.R
import es.seldatro.android.tui.databinding.ViewShortcutTuiBinding
import es.seldatro.android.tui.ui.MainVtuiActivity
import es.seldatro.android.tui.ui.objects.Shortcut

class ShortcutsRecyclerViewAdapter constructor(
    private val fragmentActivity: FragmentActivity,
    private val activity: MainVtuiActivity
) :
    RecyclerView.Adapter<ShortcutViewHolder>() {

    private var shortcutItems = mutableListOf<Shortcut>()

    var shortcutClickListener: OnShortcutClickListener? = null

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {

        holder.setShortcut(shortcutItems[position])

        val containerView = holder.itemView.findViewById<CardView>(R.id.container_shortcut_view)

        // The position picks the background. With 3 items, row 0 gets top, row 2 gets bottom and
        // row 1 gets the middle drawable. A single-item list matches position 0 first, so it only
        // gets the top drawable.
        if (position == 0) {
            containerView.setBackgroundResource(R.drawable.custom_button_background_top)
        } else if (position == itemCount - 1) {
            containerView.setBackgroundResource(R.drawable.custom_button_background_bottom)
        } else {
            containerView.setBackgroundResource(R.drawable.custom_button_background)
        }

        holder.shortcutClickListener = shortcutClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
        val binding = ViewShortcutTuiBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return ShortcutViewHolder(fragmentActivity.applicationContext,
                binding, activity)
    }

    override fun getItemCount() = shortcutItems.size

    fun setItems(items: List<Shortcut>?) {
        // A null list leaves the current items untouched. Otherwise the old contents are dropped
        // before the new ones are copied in.
        if(items == null) return
        shortcutItems.clear()
        shortcutItems.addAll(items)
        notifyItemRangeInserted(0, shortcutItems.size)
    }

}
