/*
 * Backs a list view with parameter log entries held in memory in arrival order. addLog appends an
 * entry and clear empties the list, each refreshing the view. getView builds a row with the date,
 * the event and a pretty-printed JSON form of the entry's bundle. getAllParamsLogs joins every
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
import net.cyritro.databinding.ItemLogParamViewBinding
import net.cyritro.libcompmessaging.AppCrueBusLogParamsItem
import org.json.JSONException
import org.json.JSONObject

class LogsParamsAdapter : BaseAdapter() {

    private val mParamsLogsList: MutableList<AppCrueBusLogParamsItem> = arrayListOf()

    fun addLog(logParamsItem: AppCrueBusLogParamsItem) {
        mParamsLogsList.add(logParamsItem)
        notifyDataSetChanged()
    }

    fun clear() {
        // The lock is the class object, so every instance of this adapter shares it.
        synchronized(LogsParamsAdapter::class.java) {
            mParamsLogsList.clear()
            notifyDataSetChanged()
        }
    }

    fun getAllParamsLogs(): String {
        var logs = ""
        for (log in mParamsLogsList) {
            // Each entry becomes the date, then "event --> data" on the next line, followed by
            // three line separators.
            val aux = log.date + System.lineSeparator() + log.event + " --> " + beautifyData(log.data) + System.lineSeparator() + System.lineSeparator() + System.lineSeparator()
            logs += aux
        }
        return logs
    }

    override fun getCount(): Int {
        return mParamsLogsList.size
    }

    override fun getItem(index: Int): Any {
        return mParamsLogsList[index]
    }

    override fun getItemId(index: Int): Long {
        return index.toLong()
    }

    /**
     * A new row is inflated on each call and convertView is not reused, so every row starts with
     * the description visibility set in the layout.
     */
    override fun getView(index: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(index) as AppCrueBusLogParamsItem
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding: ItemLogParamViewBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_log_param_view, parent, false
        )
        val viewHolder = LogsParamsViewHolder(viewBinding)
        viewHolder.view = viewBinding.root

        //Para tener acceso al ViewHolder aunque se actualice con el scroll
        viewHolder.view.tag = viewHolder

        //Configuramos la vista de cada log
        checkParamsLog(viewHolder, item)

        // Shows or hides the log description
        viewHolder.binding.rlParamsLogHeader.setOnClickListener {
            // The expanded state lives only on this row's view, not on the log item.
            if (viewHolder.binding.rlParamsLogDesc.visibility == View.VISIBLE) viewHolder.binding.rlParamsLogDesc.visibility =
                View.GONE else viewHolder.binding.rlParamsLogDesc.visibility = View.VISIBLE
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

    private fun checkParamsLog(viewHolder: LogsParamsViewHolder, log: AppCrueBusLogParamsItem) {
        viewHolder.binding.tvParamsLogDate.text = log.date
        viewHolder.binding.tvParamsLogEvent.text = log.event
        viewHolder.binding.tvParamsLogDesc.text = beautifyData(log.data)
    }

    /**
     * view starts as the binding's root, and getView assigns that same root again before tagging
     * it.
     */
    class LogsParamsViewHolder(val mViewBinding: ItemLogParamViewBinding) {
        var view: View

        init {
            this.view = mViewBinding.root
        }

        val binding: ItemLogParamViewBinding
            get() = mViewBinding
    }

    companion object {
        const val TAG: String = "LogsParamsAdapter"
    }
}
