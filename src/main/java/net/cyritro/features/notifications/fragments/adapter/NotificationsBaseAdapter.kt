package net.cyritro.features.notifications.fragments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.R
import net.cyritro.databinding.NotificationsCommItemBinding
import net.cyritro.databinding.NotificationsFooterListBinding
import net.cyritro.databinding.NotificationsItemBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder

/**
 * Rows shared by the notification lists, by view type: 0 an inbox item, 1 a commercial item, 3 the
 * footer closing a fully loaded list, any other (2) the loading row.
 */
abstract class NotificationsBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> NotificationsBaseViewHolder(NotificationsItemBinding.inflate(inflater, parent, false))
            1 -> NotificationsBaseViewHolder(NotificationsCommItemBinding.inflate(inflater, parent, false))
            3 -> NotificationsBaseViewHolder(NotificationsFooterListBinding.inflate(inflater, parent, false))
            else -> LoadingViewHolder(inflater.inflate(R.layout.notifications_loading_item, parent, false))
        }
    }

    companion object {
        const val TAG = "NotificationsAdapter"
    }
}
