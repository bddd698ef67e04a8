package es.seldatro.android.saltolock.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs once, when the host activity is created (at once if it already is).
 */
class SaltoActivityObserver(private val alCrearActividad: () -> Unit) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        alCrearActividad()
    }
}
