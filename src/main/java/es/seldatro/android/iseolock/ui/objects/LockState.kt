/*
 * Opening result that a lock card displays: nothing, success or failure.
 */
package es.seldatro.android.iseolock.ui.objects

enum class LockState {
    NONE,
    OPENOK,
    OPENERROR;
}
