/*
 * Intercepts each OkHttp call and gives it an ID from a shared, increasing counter. It then
 * reports the request, followed by either the response or the thrown exception, and finally the
 * elapsed milliseconds, all to a LogDataTransfer.
 */
package io.galnevia.okhttp.profiler

import io.galnevia.okhttp.profiler.transfer.DataTransfer
import io.galnevia.okhttp.profiler.transfer.LogDataTransfer
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * An OkHttp interceptor for logging the requests
 */
class OkHttpProfilerInterceptor : Interceptor {

    private val dataTransfer: DataTransfer = LogDataTransfer()
    private val format: DateFormat = SimpleDateFormat("ddhhmmssSSS", Locale.US)
    private val previousTime = AtomicLong()

    /**
     * Formats the clock as day, hour, minute, second and millisecond digits, e.g. 05030709123, and
     * uses previousTime+1 when that is not larger. IDs from one instance therefore always rise,
     * even within one millisecond. The result is printed in base 36.
     */
    @Synchronized
    private fun generateId(): String {
        var time = format.format(Date()).toLong()
        if (time <= previousTime.get()) {
            time = previousTime.get() + 1
        }
        previousTime.set(time)
        return time.toString(Character.MAX_RADIX)
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val id = generateId()

        val startTime = System.currentTimeMillis()
        dataTransfer.sendRequest(id, chain.request())

        // Duration is sent on both paths, after the response or the exception, and the exception
        // is rethrown unchanged.
        try {
            val response = chain.proceed(chain.request())
            dataTransfer.sendResponse(id, response)
            dataTransfer.sendDuration(id, (System.currentTimeMillis() - startTime))
            return response
        } catch (e: Exception) {
            dataTransfer.sendException(id, e)
            dataTransfer.sendDuration(id, (System.currentTimeMillis() - startTime))
            throw e
        }
    }
}
