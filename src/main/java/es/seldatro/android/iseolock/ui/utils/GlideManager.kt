/*
 * Wraps a single Glide call that loads a drawable resource into an image view, tied to the given
 * fragment's lifecycle.
 */
package es.seldatro.android.iseolock.ui.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * Loads a lock card's opening result image.
 */
class GlideManager {
    fun glideLoadResultado(fragment: Fragment, imageView: ImageView, @DrawableRes recurso: Int) {
        Glide.with(fragment).load(recurso).into(imageView)
    }
}
