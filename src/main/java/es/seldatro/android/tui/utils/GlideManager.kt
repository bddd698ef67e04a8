package es.seldatro.android.tui.utils

import android.app.Activity
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Carga con Glide las imágenes de estado (spinner, resultados) en una vista.
 */
class GlideManager {

    fun glideLoadResultado(activity: Activity, imageView: ImageView, @DrawableRes resource: Int) {
        Glide.with(activity).load(resource).into(imageView)
    }
}
