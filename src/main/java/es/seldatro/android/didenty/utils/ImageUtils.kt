package es.seldatro.android.didenty.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView

object ImageUtils {

    /**
     * Decodifica una cadena Base64 y devuelve un objeto Bitmap.
     *
     * @param base64String La cadena codificada en Base64.
     * @return Un objeto Bitmap, o null si la decodificación falla.
     */
    fun decodeBase64ToBitmap(base64String: String?): Bitmap? {
        // Null and "" return early, so neither ever reaches Base64.decode.
        if (base64String.isNullOrEmpty()) {
            return null
        }

        // Malformed Base64 throws and is caught here. Bytes that are not a decodable image make
        // BitmapFactory return null. Both cases give null to the caller.
        return try {
            val decodedBytes: ByteArray = Base64.decode(base64String, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Obtiene un Bitmap desde un String Base64 y lo asigna a un ImageView.
     *
     * @param imageView El ImageView donde se mostrará la imagen.
     * @param base64String La imagen codificada en Base64.
     */
    fun setImageFromBase64(imageView: ImageView, base64String: String?) {
        // A null bitmap clears whatever the ImageView showed before.
        imageView.setImageBitmap(decodeBase64ToBitmap(base64String))
    }
}
