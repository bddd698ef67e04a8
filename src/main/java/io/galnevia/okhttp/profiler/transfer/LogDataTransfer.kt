package io.galnevia.okhttp.profiler.transfer

import android.util.Log
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Writes each exchange to logcat under the tag "OKPRFL_<id>": method and URL, headers, request
 * body, response code and body (read from a peek, so the caller still gets the whole body), any
 * exception, and the duration.
 */
class LogDataTransfer : DataTransfer {

    private fun log(id: String, part: String, value: String?) {
        Log.v(TAG + id, "$part: ${value ?: ""}")
    }

    override fun sendRequest(id: String, request: Request) {
        log(id, "REQUEST", "${request.method} ${request.url}")
        log(id, "REQUEST_HEADERS", request.headers.toString())
        request.body?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            log(id, "REQUEST_BODY", buffer.readUtf8())
        }
    }

    override fun sendResponse(id: String, response: Response) {
        log(id, "RESPONSE_STATUS", response.code.toString())
        log(id, "RESPONSE_HEADERS", response.headers.toString())
        log(id, "RESPONSE_BODY", response.peekBody(MAX_BODY).string())
    }

    override fun sendException(id: String, response: Exception) {
        log(id, "RESPONSE_ERROR", response.message)
    }

    override fun sendDuration(id: String, duration: Long) {
        log(id, "RESPONSE_TIME", duration.toString())
    }

    companion object {
        private const val TAG = "OKPRFL_"
        private const val MAX_BODY = 1024L * 1024L
    }
}
