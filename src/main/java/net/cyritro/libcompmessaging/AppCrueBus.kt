package net.cyritro.libcompmessaging

import android.content.Context
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/**
 * Bus between the host app and the modules or partner apps (over EventBus). The sender (a Context or
 * a Fragment) gives the event its packageSender, which the host checks against Configuration before
 * acting on it.
 */
object AppCrueBus {

    fun registerAppCrueBus(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unRegisterAppCrueBus(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    fun postEvent(event: AppCrueBusEvent, sender: Any?) {
        event.packageSender = when (sender) {
            is Context -> sender.packageName
            is Fragment -> sender.context?.packageName
            else -> null
        }
        EventBus.getDefault().post(event)
    }
}
