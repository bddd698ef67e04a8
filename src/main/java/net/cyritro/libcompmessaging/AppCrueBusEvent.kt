package net.cyritro.libcompmessaging

/** The action an event asks for, by name ("logout", "get_data", "log_analytics_data" ...). */
class AppCrueBusAction(val value: String) {
    override fun toString(): String = value
}

/** Base of the bus events: what is asked and which package asks it. */
abstract class AppCrueBusEvent(action: String) {
    val action: AppCrueBusAction = AppCrueBusAction(action)
    var packageSender: String? = null
}
