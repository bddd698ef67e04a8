package es.seldatro.android.saltolock.ui

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * Loads the result animation and the padlock image of the Salto screen.
 */
class GlideManager {
    fun glideLoadResultado(fragment: Fragment, imageView: ImageView, @DrawableRes recurso: Int) {
        Glide.with(fragment).load(recurso).into(imageView)
    }

    fun glideLoadCerradura(fragment: Fragment, imageView: ImageView, @DrawableRes recurso: Int) {
        Glide.with(fragment).load(recurso).placeholder(recurso).into(imageView)
    }
}
