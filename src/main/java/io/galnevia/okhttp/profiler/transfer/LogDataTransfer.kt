package io.galnevia.okhttp.profiler.transfer

import android.util.Log
import net.cyritro.libcompmessaging.AppCrueBusLogInfoItem
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Writes each exchange to logcat under the tag "OKPRFL_<id>": method and URL, headers, request
 * body, response code and body (read from a peek, so the caller still gets the whole body), any
 * exception, and the duration. When the exchange ends (its duration is sent), it is posted on the
 * app bus as an AppCrueBusLogInfoItem, which the debug logs list (LogsNetworkAdapter) shows.
 */
class LogDataTransfer : DataTransfer {

    private val pending = ConcurrentHashMap<String, Array<String>>()

    private fun log(id: String, part: String, value: String?) {
        Log.v(TAG + id, "$part: ${value ?: ""}")
    }

    /** The exchange's fields: date, method, endpoint, request body, response code, response body. */
    private fun item(id: String): Array<String> = pending.getOrPut(id) { Array(6) { "" } }

    override fun sendRequest(id: String, request: Request) {
        log(id, "REQUEST", "${request.method} ${request.url}")
        log(id, "REQUEST_HEADERS", request.headers.toString())
        val fields = item(id)
        fields[0] = SimpleDateFormat(DATE_FORMAT, Locale.US).format(Date())
        fields[1] = request.method
        fields[2] = request.url.toString()
        request.body?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            fields[3] = buffer.readUtf8()
            log(id, "REQUEST_BODY", fields[3])
        }
    }

    override fun sendResponse(id: String, response: Response) {
        log(id, "RESPONSE_STATUS", response.code.toString())
        log(id, "RESPONSE_HEADERS", response.headers.toString())
        val fields = item(id)
        fields[4] = response.code.toString()
        fields[5] = response.peekBody(MAX_BODY).string()
        log(id, "RESPONSE_BODY", fields[5])
    }

    override fun sendException(id: String, response: Exception) {
        log(id, "RESPONSE_ERROR", response.message)
    }

    override fun sendDuration(id: String, duration: Long) {
        log(id, "RESPONSE_TIME", duration.toString())
        pending.remove(id)?.let {
            EventBus.getDefault().post(AppCrueBusLogInfoItem(it[0], it[1], it[2], it[3], it[4], it[5]))
        }
    }

    companion object {
        private const val TAG = "OKPRFL_"
        private const val MAX_BODY = 1024L * 1024L
        private const val DATE_FORMAT = "dd/MM/yyyy HH:mm:ss"
    }
}
