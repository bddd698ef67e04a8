package net.cyritro.libcompmessaging

import android.os.Bundle

/** Asks the host to log an analytics event on a module's behalf ("log_analytics_data"). */
class AppCrueBusAnalyticsEvent(action: String, val analyticsEvent: String, val analyticsParams: Bundle?) :
    AppCrueBusEvent(action)
