/*
 * Backs a list view with analytics log entries held in memory in arrival order. addLog appends an
 * entry and clear empties the list, each refreshing the view. getView builds a row with the date,
 * the event and a pretty-printed JSON form of the entry's bundle. getAllAnalyticsLogs joins every
 * entry into one text block using the same formatting.
 */
package net.cyritro.utils.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import net.cyritro.R
import net.cyritro.databinding.ItemLogAnalyticsViewBinding
import net.cyritro.libcompmessaging.AppCrueBusLogAnalyticsItem
import org.json.JSONException
import org.json.JSONObject

class LogsAnalyticsAdapter : BaseAdapter() {

    private val mAnalyticsLogsList: MutableList<AppCrueBusLogAnalyticsItem> = arrayListOf()

    fun addLog(logAnalyticsItem: AppCrueBusLogAnalyticsItem) {
        mAnalyticsLogsList.add(logAnalyticsItem)
        notifyDataSetChanged()
    }

    fun clear() {
        // The lock is the class object, so every instance of this adapter shares it.
        synchronized(LogsAnalyticsAdapter::class.java) {
            mAnalyticsLogsList.clear()
            notifyDataSetChanged()
        }
    }

    fun getAllAnalyticsLogs(): String {
        var logs = ""
        for (log in mAnalyticsLogsList) {
            // Each entry becomes the date, then "event --> data" on the next line, followed by
            // three line separators.
            val aux = log.date + System.lineSeparator() + log.event + " --> " + beautifyData(log.data) + System.lineSeparator() + System.lineSeparator() + System.lineSeparator()
            logs += aux
        }
        return logs
    }

    override fun getCount(): Int {
        return mAnalyticsLogsList.size
    }

    override fun getItem(index: Int): Any {
        return mAnalyticsLogsList[index]
    }

    override fun getItemId(index: Int): Long {
        return index.toLong()
    }

    /**
     * A new row is inflated on each call and convertView is not reused, so every row starts with
     * the description visibility set in the layout.
     */
    override fun getView(index: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(index) as AppCrueBusLogAnalyticsItem
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding: ItemLogAnalyticsViewBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_log_analytics_view, parent, false
        )
        val viewHolder = LogsAnalyticsViewHolder(viewBinding)
        viewHolder.view = viewBinding.root

        //Para tener acceso al ViewHolder aunque se actualice con el scroll
        viewHolder.view.tag = viewHolder

        //Configuramos la vista de cada log
        checkAnalyticsLog(viewHolder, item)

        // Shows or hides the log description
        viewHolder.binding.rlAnalyticsLogHeader.setOnClickListener {
            // The expanded state lives only on this row's view; it is not stored with the log
            // item, so a rebuilt row starts again from the layout default.
            if (viewHolder.binding.rlAnalyticsLogDesc.visibility == View.VISIBLE) viewHolder.binding.rlAnalyticsLogDesc.visibility =
                View.GONE else viewHolder.binding.rlAnalyticsLogDesc.visibility = View.VISIBLE
        }

        return viewHolder.view
    }

    /**
     * Copies each bundle entry into a JSONObject through JSONObject.wrap and skips keys that throw
     * JSONException. Gson then reparses the text to indent it, with HTML escaping off so
     * characters such as < or = appear as written.
     */
    private fun beautifyData(data: Bundle): String {
        val jsonObject = JSONObject()
        val keys = data.keySet()
        for (key in keys) {
            try {
                jsonObject.put(key, JSONObject.wrap(data[key]))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val jsonParser = JsonParser.parseString(jsonObject.toString())
        val gson = GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create()
        return gson.toJson(jsonParser)
    }

    private fun checkAnalyticsLog(
        viewHolder: LogsAnalyticsViewHolder,
        log: AppCrueBusLogAnalyticsItem
    ) {
        viewHolder.binding.tvAnalyticsLogDate.text = log.date
        viewHolder.binding.tvAnalyticsLogEvent.text = log.event
        viewHolder.binding.tvAnalyticsLogDesc.text = beautifyData(log.data)
    }

    /**
     * view starts as the binding's root, and getView assigns that same root again before tagging
     * it.
     */
    class LogsAnalyticsViewHolder(val mViewBinding: ItemLogAnalyticsViewBinding) {
        var view: View

        init {
            view = mViewBinding.root
        }

        val binding: ItemLogAnalyticsViewBinding
            get() = mViewBinding
    }

    companion object {
        const val TAG: String = "LogsAnalyticsAdapter"
    }
}
