/*
 * Shows subscription categories as a list of switches. Toggling a category goes through
 * ISubscriptionCheckListener, which decides whether the switch actually flips. The adapter shares
 * the caller's mutable list rather than copying it, so addCategories and removeNull change that
 * same list before notifying the RecyclerView. Each row's background depends on whether it is the
 * first or last item. The first row's switch is always disabled.
 */
package net.cyritro.features.settings.activities.subscribe.activities.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.databinding.SettingsSubscriptionCategoryItemBinding
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.settings.activities.subscribe.ISubscriptionCheckListener
import net.cyritro.global.models.SubscriptionCategory
import net.cyritro.us.R

/**
 * mSubscriptionCategories may be null. Then getItemCount returns 0, and addCategories and
 * notifications do nothing.
 */
class UserSubscriptionsAdapter internal constructor(private val mAppStyle: Int?,
                                                    private val mContext: Context,
                                                    private val mSubscriptionCategories: MutableList<SubscriptionCategory?>?,
                                                    private val iCategoriesClickListener: ISubscriptionCheckListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Appends to the end of the list and refreshes every row. The refresh happens even when
     * categories is null, as long as the list itself is non-null.
     */
    fun addCategories(categories: List<SubscriptionCategory?>?) {
        if (categories != null) {
            mSubscriptionCategories?.addAll(categories)
        }
        mSubscriptionCategories?.size?.let { notifyDataSetChanged() }
    }

    override fun getItemCount(): Int {
        return mSubscriptionCategories?.size ?: 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        if (viewHolder is CategoriesViewHolder) {
                // The category is read by bindingAdapterPosition, while first/last styling and the
                // disabled state use pos.
                val category = mSubscriptionCategories?.get(viewHolder.bindingAdapterPosition)
                val binding = viewHolder.binding
                binding.txtSwitchCategorySubscribe.text = category?.title
                binding.switchCategorySubscribe.isChecked = category?.acceptation == true
                binding.switchCategorySubscribe.contentDescription = mContext.resources.getString(R.string.ACCESSIBILITY_TOGGLE_NEWSLETTER_SUB)+ category?.title
                // Row 0 is locked: its switch is disabled, not focusable and dimmed to 0.7. Every
                // other row is reset to enabled, because recycled holders keep the previous row's
                // state.
                if(pos == 0) {
                    binding.switchCategorySubscribe.isEnabled = false
                    binding.switchCategorySubscribe.isFocusable = false
                    binding.switchCategorySubscribe.alpha = 0.7f

                } else {
                    binding.switchCategorySubscribe.isEnabled = true
                    binding.switchCategorySubscribe.isFocusable = true
                    binding.switchCategorySubscribe.alpha = 1f

                }
                // The switch only changes state through the listener's callback
                binding.switchCategorySubscribe.isClickable = false
                // The listener is replaced on each bind, so it captures the category currently
                // shown in this holder. On ACTION_DOWN it asks for the opposite of the current
                // state. For example, a checked switch requests false, and the lambda unchecks it
                // only when the listener invokes it.
                binding.switchCategorySubscribe.setOnTouchListener { _, event->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        if (binding.switchCategorySubscribe.isChecked) {
                            iCategoriesClickListener.onCheckedCategory(category, false) {
                                binding.switchCategorySubscribe.isChecked = false
                            }
                        } else {
                            iCategoriesClickListener.onCheckedCategory(category, true) {
                                binding.switchCategorySubscribe.isChecked = true
                            }
                        }
                    }
                    // Returning false does not consume the event, so the switch still receives the
                    // touch.
                    false
                }

                // First and last flags drive the background shape. For example, with 3 items, pos
                // 0 is first and pos 2 is last.
                WidgetUtils.instance?.redrawBackgrounds(mAppStyle, mSubscriptionCategories?.size, pos == 0, mSubscriptionCategories != null && pos == mSubscriptionCategories.size-1,
                    viewHolder.binding.rlCategory, mContext)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoriesViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), net.cyritro.R.layout.settings_subscription_category_item, parent, false))
    }

    class CategoriesViewHolder(val binding: SettingsSubscriptionCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Drops the last item and notifies its old index, which is the new size. The list must be
     * non-null and non-empty.
     */
    fun removeNull() {
        mSubscriptionCategories!!.removeAt(mSubscriptionCategories.size - 1)
        notifyItemRemoved(mSubscriptionCategories.size)
    }
}
