/*
 * Backs a RecyclerView of InboxNotification items from the TwinPush SDK. An item with an id is an
 * inbox row (0), an item without an id is the footer (3), and null is a loading row (2). Inbox
 * rows show the message as HTML, the title and a relative date, and they forward taps to the click
 * listener. The footer row shows a fixed string resource. Appends, removals, loading and footer
 * changes all edit the single list that getItemCount, getItemViewType and onBindViewHolder read.
 */
package net.cyritro.features.notifications.fragments.adapter

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.twincoders.twinpush.sdk.entities.InboxNotification
import java.util.Date
import java.util.Locale
import net.cyritro.databinding.NotificationsFooterListBinding
import net.cyritro.databinding.NotificationsItemBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder
import net.cyritro.features.notifications.fragments.INotificationsClickListener
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.us.R
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.texts.HtmlParser
import org.ocpsoft.prettytime.PrettyTime

class TwinPushNotificationsAdapter(
    private val mActivity: Activity,
    private val iNotificationsClickListener: INotificationsClickListener,
) : NotificationsBaseAdapter() {

    /**
     * Nulls here are loading rows, and items without an id are footers.
     */
    private var mInboxNotificationsList: MutableList<InboxNotification?> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders are not bound. Other holders are bound by the runtime type of their
        // binding: an item binding or a footer binding.
        if (holder !is LoadingViewHolder) {
            val myHolder = holder as NotificationsBaseViewHolder
            if (myHolder.binding is NotificationsItemBinding) {
                val inboxNotification =
                    mInboxNotificationsList[holder.getBindingAdapterPosition()]
                val binding =
                    myHolder.binding as NotificationsItemBinding
                binding.notificationsContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)


                val message = inboxNotification?.notification?.message
                val textViewParams: HtmlParser.TextViewParams =
                    HtmlParser.TextViewParams(null, null, message)
                // Unlike the other adapters, no div replacements are passed, so the message markup
                // goes to HtmlParser as it is.
                binding.notificationsBody.text =
                    HtmlParser.setTextViewHTML(textViewParams, mActivity, false)
                binding.notificationsTitle.text = inboxNotification?.notification?.title
                val date = Date()
                // Relative time is measured from this bind call, so the text does not change while
                // the row stays bound.
                val p = PrettyTime(date)
                p.locale = Locale.getDefault()

                // Timestamps shorter than 13 digits are in seconds
                val time = inboxNotification?.createdAt?.getTime()
                // The same digit rule as the other adapters applies: a value under 13 digits, such
                // as 1700000000, is multiplied to 1700000000000 ms. A 13-digit value passes
                // through, and a missing createdAt gives null.
                val timeLong: Long? =
                    if (time.toString().length < 13) time?.times(1000L) else time

                binding.notificationsDate.text = p.format(timeLong?.let {
                    Date(
                        it
                    )
                })
                TextViewCompat.setTextAppearance(
                    binding.notificationsTitle,
                    R.style.AppCrueStyleBodyRegular
                )

                binding.notificationsContainer.setOnClickListener(object :
                    OnSafeClickListener() {
                    override fun onSafeClick(v: View) {
                        AppLog.i(TAG, "onSafeClick: TwinpushNotificationsAdapter -> ${System.currentTimeMillis()}")
                        // The listener receives the item captured when the row was bound.
                        openNotificationDetail(inboxNotification)
                    }
                })
            } else if (myHolder.binding is NotificationsFooterListBinding) {
                val binding =
                    myHolder.binding as NotificationsFooterListBinding
                // Only the string resource is shown, and nothing from the footer item itself.
                binding.tvNotifsLimit.text =
                    mActivity.resources.getString(R.string.TWINPUSH_FOOTER_INFO)
            }
        }
    }

    override fun getItemCount(): Int {
        return mInboxNotificationsList.size
    }

    /**
     * The footer test relies on a null id, so any inbox item that lacks an id is also typed 3.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0) {
            if (mInboxNotificationsList[position] != null
                && mInboxNotificationsList[position]?.id != null
            ) {
                return 0
            } else if (mInboxNotificationsList[position] != null
                && mInboxNotificationsList[position]?.id == null
            ) {
                return 3
            }
            return 2
        }
        return 2
    }

    fun addInboxNotifications(inboxNotificationsList: List<InboxNotification>?) {
        if (inboxNotificationsList != null) {
            mInboxNotificationsList.addAll(inboxNotificationsList)
        }
        notifyDataSetChanged()
    }

    fun removeInboxNotifications(inboxNotificationsList: List<InboxNotification>?) {
        if (inboxNotificationsList != null) {
            // removeAll compares by equals. A loading row is then ensured at the end, so an
            // emptied list still shows one row.
            mInboxNotificationsList.removeAll(inboxNotificationsList)
        }
        addNullData()
        // This full refresh follows the per-item insert notified inside addNullData.
        notifyDataSetChanged()
    }

    fun addNullData() {
        // The guard keeps at most one trailing null, so repeated calls are harmless.
        if (mInboxNotificationsList.isEmpty()) {
            mInboxNotificationsList.add(null)
            notifyItemInserted(mInboxNotificationsList.size - 1)
        } else if (mInboxNotificationsList.getOrNull(mInboxNotificationsList.size - 1) != null) {
            mInboxNotificationsList.add(null)
            notifyItemInserted(mInboxNotificationsList.size - 1)
        }
    }

    fun removeNull() {
        if (mInboxNotificationsList.isNotEmpty()) {
            // This removes the last entry even when it is not null, so callers must call it only
            // while the loading row is last.
            mInboxNotificationsList.removeAt(mInboxNotificationsList.size - 1)
            notifyItemRemoved(mInboxNotificationsList.size)
        }
    }

    fun addFooterInfo() {
        // An empty list gives index -1, which is type 2, so the footer is appended. An existing
        // trailing footer prevents a second one.
        if (getItemViewType(mInboxNotificationsList.size - 1) != 3) {
            mInboxNotificationsList.add(InboxNotification())
            notifyItemInserted(mInboxNotificationsList.size - 1)
        }
    }

    fun removeFooterInfo() {
        if (mInboxNotificationsList.isNotEmpty()) {
            // Only a trailing type-3 entry is removed. A trailing loading row or data row stays.
            if (getItemViewType(mInboxNotificationsList.size - 1) == 3) {
                mInboxNotificationsList.removeAt(mInboxNotificationsList.size - 1)
                notifyItemRemoved(mInboxNotificationsList.size)
            }
        }
    }

    private fun openNotificationDetail(inboxNotification: InboxNotification?) {
        // The whole list is rebound before the click is passed on.
        notifyDataSetChanged()
        iNotificationsClickListener.onClickNotification(inboxNotification)
    }

}
