// Stand-in for the lock vendor's SDK logger (not served): writes to android.util.Log.
package com.oblevex.justinmobile.sdk.util.commons.util.logger

import android.util.Log

interface ILogger {
    fun debug(message: String)
    fun info(message: String)
    fun warn(message: String)
    fun error(message: String)
}

object LoggerFactory {
    @JvmStatic
    fun getLogger(type: Class<*>): ILogger = object : ILogger {
        private val tag = type.simpleName
        override fun debug(message: String) { Log.d(tag, message) }
        override fun info(message: String) { Log.i(tag, message) }
        override fun warn(message: String) { Log.w(tag, message) }
        override fun error(message: String) { Log.e(tag, message) }
    }
}
