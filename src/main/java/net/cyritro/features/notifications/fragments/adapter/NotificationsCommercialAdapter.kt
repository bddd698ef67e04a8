/*
 * Backs a RecyclerView of CommercialNotification items, typing rows with an id as 1, null rows as
 * loading rows (2) and rows without an id as footers (3). addNotifications, addNullData,
 * removeNull and addFooterInfo all change the one list that the RecyclerView callbacks read.
 * Binding shows the title, an HTML body, a relative date and a bank label. A tap refreshes the
 * list and passes the item to the commercial click listener.
 */
package net.cyritro.features.notifications.fragments.adapter

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import java.util.HashMap
import java.util.Locale
import net.cyritro.databinding.NotificationsCommItemBinding
import net.cyritro.features.base.common.holders.LoadingViewHolder
import net.cyritro.features.notifications.fragments.INotificationsCommercialClickListener
import net.cyritro.global.models.CommercialNotification
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.us.R
import net.cyritro.utils.texts.HtmlParser
import org.ocpsoft.prettytime.PrettyTime

class NotificationsCommercialAdapter(
    private val mActivity: Activity,
    private val iNotificationsClickListener: INotificationsCommercialClickListener,
) : NotificationsBaseAdapter() {

    /**
     * Nulls may arrive from addNotifications as well as from addNullData, and both kinds are typed
     * and skipped as loading rows.
     */
    private var mNotificationsList: MutableList<CommercialNotification?> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            val myHolder = holder as NotificationsBaseViewHolder
            if (myHolder.binding is NotificationsCommItemBinding) {

                val commNotification =
                    mNotificationsList[holder.getBindingAdapterPosition()]
                val binding =
                    myHolder.binding as NotificationsCommItemBinding
                binding.notificationsCommContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

                // ----------------------------- [BODY] -----------------------------
                val textViewParams: HtmlParser.TextViewParams =
                    HtmlParser.TextViewParams(null, null, commNotification?.body)

                // Closing div tags turn into line breaks and opening div tags are removed, so div
                // blocks render as separate lines.
                val replacements = HashMap<List<String>, String>()
                replacements[listOf("</div>")] = "\n"
                replacements[listOf("<div>")] = ""
                binding.notificationsBody.text =
                    HtmlParser.setTextViewHTML(textViewParams, mActivity, false, replacements)
                // ----------------------------- [BODY] -----------------------------

                binding.notificationsTitle.text = commNotification?.title
                val date = Date()
                // Durations are measured from the moment of binding, not from when the date is
                // later viewed.
                val p = PrettyTime(date)
                p.locale = Locale.getDefault()

                // Timestamps shorter than 13 digits are in seconds
                val time = commNotification?.date

                // A value with fewer than 13 digits is taken as seconds: 1700000000 becomes
                // 1700000000000 ms. A 13-digit millisecond value is left unchanged, and a null
                // date remains null.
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

                binding.notificationsCommContainer.setOnClickListener(object :
                    OnSafeClickListener() {
                    override fun onSafeClick(v: View) {
                        // The item captured when the row was bound is passed, not one looked up at
                        // click time.
                        openNotificationDetail(commNotification)
                    }
                })

                // INVISIBLE rather than GONE keeps the label's space, so rows keep the same layout
                // whether or not the label shows.
                if (commNotification?.isFromBank() == true) {
                    binding.tvBankNotification.visibility = View.VISIBLE
                } else {
                    binding.tvBankNotification.visibility = View.INVISIBLE

                }
            }
        }
    }


    override fun getItemCount(): Int {
        return mNotificationsList.size
    }

    /**
     * Only an id-bearing item gives 1. An item without an id gives 3, while null or a negative
     * position gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0) {
            if (mNotificationsList[position] != null
                && mNotificationsList[position]?.id != null
            ) {
                return 1
            } else if (mNotificationsList[position] != null
                && mNotificationsList[position]?.id == null
            ) {
                return 3
            }
            return 2
        }
        return 2
    }

    fun addNotifications(commercialNotificationList: List<CommercialNotification?>?) {
        if (commercialNotificationList != null) {
            // The elements may be null, and each null becomes a loading row.
            mNotificationsList.addAll(commercialNotificationList)
        }
        notifyDataSetChanged()
    }

    fun addNullData() {
        // Unlike the other adapters, this appends a null even when the last entry is already null,
        // so each call adds another loading row.
        mNotificationsList.add(null)
        notifyItemInserted(mNotificationsList.size - 1)
    }

    fun removeNull() {
        // The last entry is removed with no emptiness or null check, so an empty list throws. Call
        // this only while a loading null is last.
        mNotificationsList.removeAt(mNotificationsList.size - 1)
        notifyItemRemoved(mNotificationsList.size)
    }


    fun addFooterInfo() {
        // For an empty list, index -1 is type 2, so a footer is appended. Otherwise a footer is
        // added only if the last row is not already one.
        if (getItemViewType(mNotificationsList.size - 1) != 3) {
            mNotificationsList.add(CommercialNotification())
            notifyItemInserted(mNotificationsList.size - 1)
        }
    }

    private fun openNotificationDetail(commNotification: CommercialNotification?) {
        // All rows are rebound before the listener is called.
        notifyDataSetChanged()
        iNotificationsClickListener.onClickNotificationCommercial(commNotification)
    }

}
