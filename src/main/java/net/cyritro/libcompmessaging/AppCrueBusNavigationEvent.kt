package net.cyritro.libcompmessaging

import android.os.Bundle

/** Asks the host to open a destination (or to log out, exit, restart), with its parameters. */
class AppCrueBusNavigationEvent @JvmOverloads constructor(action: String, var activityParams: Bundle? = null) :
    AppCrueBusEvent(action)
