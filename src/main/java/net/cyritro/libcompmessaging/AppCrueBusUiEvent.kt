package net.cyritro.libcompmessaging

/** A message for the home screen to show. */
class AppCrueBusUiEvent(action: String, val uiData: String?) : AppCrueBusEvent(action) {
    override fun toString(): String = "AppCrueBusUiEvent(action=$action, uiData=$uiData)"
}
