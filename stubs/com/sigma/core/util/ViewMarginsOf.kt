// Stand-in for the sigma survey SDK's view helpers (com.sigma.core.util), not served here: the same
// margins helper called with the view as first argument.
@file:JvmName("ViewMarginsOf")

package com.sigma.core.util

import android.view.View

fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setMargins(left, top, right, bottom)
