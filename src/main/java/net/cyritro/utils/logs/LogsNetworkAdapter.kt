/*
 * Backs a list view with network request logs held in memory in arrival order. addLog and clear
 * change the list and refresh the view. getView fills a row with the date, the method and
 * endpoint, the response code and bodies passed through beautifyBody. getAllLogs renders every
 * entry into one text block.
 */
package net.cyritro.utils.logs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import net.cyritro.R
import net.cyritro.databinding.ItemLogNetworkViewBinding
import net.cyritro.libcompmessaging.AppCrueBusLogInfoItem

class LogsNetworkAdapter : BaseAdapter() {

    private val mLogsList: MutableList<AppCrueBusLogInfoItem> = arrayListOf()

    fun addLog(logInfoItem: AppCrueBusLogInfoItem) {
        mLogsList.add(logInfoItem)
        notifyDataSetChanged()
    }

    fun clear() {
        // The lock is the class object, so every instance of this adapter shares it.
        synchronized(LogsNetworkAdapter::class.java) {
            mLogsList.clear()
            notifyDataSetChanged()
        }
    }

    fun getAllLogs(): String {
        var logs = ""
        for (log in mLogsList) {
            // For each entry this writes the date, then "method --> endpoint", a blank line, the
            // formatted response body and three line separators. The request body is not included.
            val aux = log.date + System.lineSeparator() + log.requestMethod + " --> " + log.endpoint + System.lineSeparator() + System.lineSeparator() + beautifyBody(log.responseBody) + System.lineSeparator() + System.lineSeparator() + System.lineSeparator()
            logs += aux
        }
        return logs
    }

    override fun getCount(): Int {
        return mLogsList.size
    }

    override fun getItem(index: Int): Any {
        return mLogsList[index]
    }

    override fun getItemId(index: Int): Long {
        return index.toLong()
    }

    /**
     * A new row is inflated on each call and convertView is not reused, so the
     * request-and-response section starts hidden or shown as the layout sets it.
     */
    override fun getView(index: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(index) as AppCrueBusLogInfoItem
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding: ItemLogNetworkViewBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_log_network_view, parent, false
        )
        val viewHolder = LogsViewHolder(viewBinding)
        viewHolder.view = viewBinding.root

        //Para tener acceso al ViewHolder aunque se actualice con el scroll
        viewHolder.view.tag = viewHolder

        //Configuramos la vista de cada log
        checkLogTrace(viewHolder, item)

        // Shows or hides the log description
        viewHolder.binding.rlLogHeader.setOnClickListener {
            if (viewHolder.binding.rlLogDesc.visibility == View.VISIBLE) viewHolder.binding.rlLogDesc.visibility =
                View.GONE else viewHolder.binding.rlLogDesc.visibility = View.VISIBLE
        }

        return viewHolder.view
    }

    private fun beautifyBody(body: String): String {
        val jsonParser = try {
            JsonParser.parseString(body)
        } catch (e: JsonParseException) {
            return body
        }
        val gson = GsonBuilder().setPrettyPrinting().create()
        return gson.toJson(jsonParser)
    }

    private fun checkLogTrace(viewHolder: LogsViewHolder, log: AppCrueBusLogInfoItem) {
        viewHolder.binding.tvLogDate.text = log.date
        viewHolder.binding.tvLogEndpoint.text = log.requestMethod + " --> " + log.endpoint
        // The comparison is exact and case-sensitive: only "GET" hides the request section, while
        // "get" or "POST" shows it with the formatted request body.
        if (log.requestMethod == "GET") viewHolder.binding.llRequestInfo.visibility =
            View.GONE else {
            viewHolder.binding.llRequestInfo.visibility = View.VISIBLE
            viewHolder.binding.tvRequestBody.text = beautifyBody(log.requestBody)
        }
        viewHolder.binding.tvLogCode.text = log.responseCode
        // The response body is always shown, whatever the method.
        viewHolder.binding.tvResponseBody.text = beautifyBody(log.responseBody)
    }

    class LogsViewHolder(val mViewBinding: ItemLogNetworkViewBinding) {
        var view: View

        init {
            view = mViewBinding.root
        }

        val binding: ItemLogNetworkViewBinding
            get() = mViewBinding
    }

    companion object {
        const val TAG: String = "LogsAdapter"
    }
}
