package net.cyritro.libcompmessaging

import android.os.Bundle
import java.io.Serializable

/** One analytics event as the debug logs screen lists it. */
class AppCrueBusLogAnalyticsItem(val date: String, val event: String, @Transient val data: Bundle) : Serializable

/** One parameter set as the debug logs screen lists it. */
class AppCrueBusLogParamsItem(val date: String, val event: String, @Transient val data: Bundle) : Serializable

/** One network exchange as the debug logs screen lists it. */
class AppCrueBusLogInfoItem(
    val date: String,
    val requestMethod: String,
    val endpoint: String,
    val requestBody: String,
    val responseCode: String,
    val responseBody: String
) : Serializable
