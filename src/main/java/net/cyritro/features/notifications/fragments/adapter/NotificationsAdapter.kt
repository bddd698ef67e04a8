/*
 * Backs a RecyclerView of Notification items in which a null entry is a loading row and an entry
 * without an id is a footer row. Pages are appended with addNotifications, loading is bracketed by
 * addNullData and removeNull, and the footer by addFooterInfo and removeFooterInfo. All of these
 * edit the one list that getItemCount, getItemViewType and onBindViewHolder read. Binding fills in
 * the title, the HTML body and a relative date, and a tap refreshes the list and hands the item to
 * the click listener.
 */
package net.cyritro.features.notifications.fragments.adapter

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import java.util.HashMap
import java.util.Locale
import net.cyritro.databinding.NotificationsItemBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder
import net.cyritro.features.notifications.fragments.INotificationsClickListener
import net.cyritro.global.models.Notification
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.us.R
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.texts.HtmlParser
import org.ocpsoft.prettytime.PrettyTime

class NotificationsAdapter(
    private val mActivity: Activity,
    private val iNotificationsClickListener: INotificationsClickListener
) : NotificationsBaseAdapter() {
    /**
     * Null entries are loading rows, so every reader of this list must cope with null.
     */
    private var mNotificationsList: MutableList<Notification?> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            val myHolder = holder as NotificationsBaseViewHolder
            if (myHolder.binding is NotificationsItemBinding) {
                // The row is read at the holder's current adapter position rather than at the
                // position argument.
                val notification =
                    mNotificationsList[holder.getBindingAdapterPosition()]
                val binding =
                    myHolder.binding as NotificationsItemBinding
                binding.notificationsContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                // ----------------------------- [BODY] -----------------------------
                val textViewParams: HtmlParser.TextViewParams =
                    HtmlParser.TextViewParams(null, null, notification?.body)

                // Closing div tags become line breaks and opening ones are dropped, so each block
                // of the body ends on its own line.
                val replacements = HashMap<List<String>, String>()
                replacements[listOf("</div>")] = "\n"
                replacements[listOf("<div>")] = ""
                binding.notificationsBody.text =
                    HtmlParser.setTextViewHTML(textViewParams, mActivity, false, replacements)
                // ----------------------------- [BODY] -----------------------------

                binding.notificationsTitle.text = notification?.title

                val date = Date()
                // PrettyTime is anchored at the moment of binding, so the date shows relative to
                // then and stays the same until the row is bound again.
                val p = PrettyTime(date)
                p.locale = Locale.getDefault()

                // Timestamps shorter than 13 digits are in seconds
                val time = notification?.date
                // The digit count decides the unit: 1700000000 has 10 digits and becomes
                // 1700000000000 ms, while a 13-digit value is kept as it is. A null date prints as
                // "null", which is shorter than 13, and so stays null.
                val timeLong: Long? =
                    if (time.toString().length < 13) time?.times(1000L) else time
                binding.notificationsDate.text = p.format(timeLong?.let {
                    Date(
                        it
                    )
                })
                binding.notificationsTitle.setTextAppearance(R.style.AppCrueStyleBodyRegular)

                binding.notificationsContainer.setOnClickListener(object :
                    OnSafeClickListener() {
                    override fun onSafeClick(v: View) {
                        AppLog.i(TAG, "onSafeClick: NotificationsAdapter -> ${System.currentTimeMillis()}")
                        openNotificationDetail(notification)
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        return mNotificationsList.size
    }

    /**
     * A non-null item with an id gives 0, a non-null item without an id gives 3 (footer), and null
     * gives 2 (loading). A negative position also gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0) {
            if (mNotificationsList[position] != null
                && mNotificationsList[position]?.id != null
            ) {
                return 0
            } else if (mNotificationsList[position] != null
                && mNotificationsList[position]?.id == null
            ) {
                return 3
            }
            return 2
        }
        return 2
    }

    fun addNotifications(notificationsList: List<Notification>?) {
        if (notificationsList != null) {
            mNotificationsList.addAll(notificationsList)
        }
        notifyDataSetChanged()
    }

    fun removeNotifications(notificationsList: List<Notification>?) {
        if (notificationsList != null) {
            // removeAll matches by equals, and addNullData then appends a loading row, so an
            // emptied list shows only that row.
            mNotificationsList.removeAll(notificationsList)
        }
        addNullData()
        notifyDataSetChanged()
    }

    fun addNullData() {
        // A null is added only when the list is empty or its last entry is not null, so repeated
        // calls never stack loading rows.
        if (mNotificationsList.isEmpty()) {
            mNotificationsList.add(null)
            notifyItemInserted(mNotificationsList.size - 1)
        } else if (mNotificationsList.getOrNull(mNotificationsList.size - 1) != null) {
            mNotificationsList.add(null)
            notifyItemInserted(mNotificationsList.size - 1)
        }
    }

    fun removeNull() {
        if (mNotificationsList.isNotEmpty()) {
            // This drops the last entry whatever it is, so call it only while the loading null is
            // last. After removal, size equals the old last index.
            mNotificationsList.removeAt(mNotificationsList.size - 1)
            notifyItemRemoved(mNotificationsList.size)
        }
    }

    fun addFooterInfo() {
        // On an empty list this checks position -1, which is type 2, so the footer is appended. It
        // is skipped when the last entry is already type 3.
        if (getItemViewType(mNotificationsList.size - 1) != 3) {
            mNotificationsList.add(Notification())
            notifyItemInserted(mNotificationsList.size - 1)
        }
    }

    fun removeFooterInfo() {
        if (mNotificationsList.isNotEmpty()) {
            if (getItemViewType(mNotificationsList.size - 1) == 3) {
                mNotificationsList.removeAt(mNotificationsList.size - 1)
                notifyItemRemoved(mNotificationsList.size)
            }
        }
    }

    private fun openNotificationDetail(notification: Notification?) {
        // Every row is rebound before the listener receives the item.
        notifyDataSetChanged()
        iNotificationsClickListener.onClickNotification(notification)
    }

}
