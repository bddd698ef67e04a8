// Stand-in for the sigma survey SDK's view helpers (com.sigma.core.util), not served here: sets a
// view's margins in pixels, called as an extension.
@file:JvmName("ViewMargins")

package com.sigma.core.util

import android.view.View
import android.view.ViewGroup

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}
