package io.galnevia.okhttp.profiler.transfer

import okhttp3.Request
import okhttp3.Response

/** Where the profiler sends what it sees of one exchange, keyed by the exchange's id. */
interface DataTransfer {
    fun sendRequest(id: String, request: Request)

    fun sendResponse(id: String, response: Response)

    fun sendException(id: String, response: Exception)

    fun sendDuration(id: String, duration: Long)
}
