/*
 * Extensions that show error bottom sheets from a possibly null Activity, with a fallback title,
 * and display them only on an AppCompatActivity that has no bottom sheet already showing.
 */
package es.seldatro.android.tui.ui.extensions

import android.app.Activity
import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import es.seldatro.android.tui.R
import es.seldatro.android.tui.ui.views.error.Error2ButtonsBottomSheetDialogFragment
import es.seldatro.android.tui.ui.views.error.ErrorContactarBottomSheetDialogFragment

fun Activity?.mostrarError2Buttons(
    drawable: Drawable?, textButton: String, errorTitle: String?, errorMessage: String?,
    superiorButtonFunc: (() -> Unit)?, inferiorButtonFunc: (() -> Unit)?
) {
    // The title falls back to the error_title resource, then to an empty string when both
    // errorTitle and the activity are null.
    val title = errorTitle ?: this?.getString(R.string.error_title) ?: ""
    val dialogFragment = Error2ButtonsBottomSheetDialogFragment(
        title, textButton, errorMessage, drawable, superiorButtonFunc, inferiorButtonFunc
    )
    // For a null or non-AppCompat activity the dialog is built but never shown.
    if (this is AppCompatActivity)
        showBottomSheetDialogFragment(dialogFragment, this)
}

fun Activity?.mostrarErrorContactar(
    drawable: Drawable?, errorTitle: String?, errorMessage: String?, buttonText: String,
    closeFuncDismiss: Boolean, buttonFunc: (() -> Unit)?,
) {
    val title = errorTitle ?: this?.getString(R.string.error_title) ?: ""
    val dialogFragment = ErrorContactarBottomSheetDialogFragment(
        title, errorMessage, drawable, buttonText, buttonFunc, closeFuncDismiss
    )
    if (this is AppCompatActivity)
        showBottomSheetDialogFragment(dialogFragment, this)
}

private fun showBottomSheetDialogFragment(
    dialogFragment: BottomSheetDialogFragment,
    appCompatActivity: AppCompatActivity
) {
    // Any BottomSheetDialogFragment already in the manager, of any type, blocks the new one, so
    // only one error sheet shows at a time and later calls are dropped.
    val visible = appCompatActivity.supportFragmentManager.fragments.find {
        it is BottomSheetDialogFragment
    } != null
    if (!visible)
        dialogFragment.show(
            appCompatActivity.supportFragmentManager, dialogFragment.tag
        )
}
