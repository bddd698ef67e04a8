/*
 * A plain View that holds a settings row's label, icon, switch state and lock flag, plus callbacks
 * for checking and unchecking.
 */
package es.seldatro.android.tui.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

class ConfigView(
    context: Context,
    val text: String,
    val icon: Drawable,
    val sliderChecked: Boolean,
    val switchBloqueado: Boolean,
    val funcionChecked: () -> Unit,
    val funcionUnchecked: () -> Unit
) : View(context)
