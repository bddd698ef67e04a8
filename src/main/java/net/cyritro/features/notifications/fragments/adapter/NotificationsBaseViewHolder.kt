package net.cyritro.features.notifications.fragments.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of the notification lists: an item or the footer, through its binding. */
class NotificationsBaseViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
