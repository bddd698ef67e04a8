/*
 * Callback contract with one method that receives the clicked shortcut.
 */
package es.seldatro.android.tui.ui.shortcuts

import es.seldatro.android.tui.ShortcutSeldatro

interface OnShortcutClickListener {

    fun onClick(shortcut: ShortcutSeldatro)
}
