/*
 * Posts a high-importance notification for the outcome of a lock opening. The notification is
 * posted only when SaltoActivity has left "DebeMostrarse" set to true, meaning the activity is not
 * in the foreground. crearNotificacionPorResultadoApertura maps each handled result to a title,
 * text and pair of icons. crearNotificacion builds the channel, the tap intent back into
 * SaltoActivity, and the notification itself.
 */
package es.seldatro.android.saltolock.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import es.seldatro.android.saltolock.R
import es.seldatro.android.saltolock.domain.usecase.ResultadoApertura

class SaltoNotificationManager(private val context: Context) {

    companion object {
        private const val TAG = "SaltoNotificationManager"
    }

    private fun crearNotificacion(titulo: String, mensaje: String, id_icono: Int, id_icono2: Int) {
        val backToSaltoIntent = Intent(context, SaltoActivity::class.java)
        // Tapping the notification clears the task before opening SaltoActivity.
        backToSaltoIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        // With request code 0 and the same intent every time, each call updates one shared
        // PendingIntent rather than creating new ones.
        val pendingIntent = PendingIntent.getActivity(context, 0, backToSaltoIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = "CHANNEL_ID"
        val  name = "SALTO"
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // needed for API >= 26
        val importance = NotificationManager.IMPORTANCE_HIGH
        // The channel is created on every call under the fixed id "CHANNEL_ID", so every
        // notification from this class shares one channel.
        val mChannel = NotificationChannel(channelId, name, importance)
        // Configure the notification channel.
        mChannel.enableLights(true)
        notificationManager.createNotificationChannel(mChannel)


        val largeIcon = AppCompatResources.getDrawable(context, id_icono2)

        /*BigText*/
        val bigStyle = Notification.BigTextStyle().bigText(mensaje)

        var builder = Notification.Builder(context, channelId)
                .setSmallIcon(id_icono)

        val notification = builder
            .setLargeIcon(largeIcon!!.toBitmap())
            .setContentTitle(titulo)
            .setContentText(mensaje)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setStyle(bigStyle)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        
        // The fixed id means each new result replaces the previous notification instead of
        // stacking.
        notificationManager.notify(1234, notification.build())
    }

    public fun crearNotificacionPorResultadoApertura(resultadoApertura: ResultadoApertura) {
        val sharedPref: SharedPreferences = context.getSharedPreferences("ComportamientoNotificacion", Context.MODE_PRIVATE)

        // The default is false, so no notification is shown until SaltoActivity has written the
        // flag. After that, one appears only while the activity is paused or destroyed.
        if (sharedPref.getBoolean("DebeMostrarse", false)) {
            when (resultadoApertura) {
                ResultadoApertura.ACCESO_OK -> crearNotificacion("ACCESO CORRECTO",
                    "Apertura correcta. Haz click aquí para abrir la app.",
                    R.drawable.ic_broadcast_on,
                    R.drawable.png_exito_fixed)

                // Rejected and failed openings share the same error icons and differ only in title
                // and text.
                ResultadoApertura.ACCESO_REJECTED -> crearNotificacion("ACCESO RECHAZADO",
                    "No se ha podido abrir la cerradura, haz click aquí para abrir la app.",
                    R.drawable.ic_broadcast_off,
                    R.drawable.png_error_fixed)

                ResultadoApertura.ACCESO_FAILURE -> crearNotificacion("FALLO ACCESO",
                    "Se ha producido un error en la apertura, haz click aquí para abrir la app.",
                    R.drawable.ic_broadcast_off,
                    R.drawable.png_error_fixed)

                else -> return
            }
        }
    }
}
