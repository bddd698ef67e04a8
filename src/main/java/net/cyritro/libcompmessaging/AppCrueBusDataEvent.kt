package net.cyritro.libcompmessaging

import android.os.Bundle

/** Reads, saves or clears shared session data ("get_data" / "save_data" / "clear_data"). */
class AppCrueBusDataEvent(action: String, val data: Bundle) : AppCrueBusEvent(action)
