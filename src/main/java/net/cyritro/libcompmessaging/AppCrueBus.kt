package net.cyritro.libcompmessaging

import android.content.Context
import org.greenrobot.eventbus.EventBus

/**
 * Bus de eventos entre los módulos y la app (sobre EventBus). El contexto identifica al emisor.
 */
object AppCrueBus {

    fun postEvent(event: AppCrueBusNavigationEvent, context: Context) {
        event.packageSender = context.packageName
        EventBus.getDefault().post(event)
    }
}
