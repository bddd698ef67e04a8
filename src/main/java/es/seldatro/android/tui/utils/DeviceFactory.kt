package es.seldatro.android.tui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import es.seldatro.android.tui.network.objects.Device

/**
 * Crea el [Device] que se envía al backend, identificado por el ANDROID_ID del dispositivo.
 */
object DeviceFactory {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun crearDevice(context: Context): Device {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return Device(id, Build.MODEL, "Android " + Build.VERSION.RELEASE)
    }
}
