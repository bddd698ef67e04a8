/*
 * Fans each Activity lifecycle event out to every registered DelegatingClickListener through one
 * shared instance. Adding and removing callbacks both lock the callbacks list. Each event handler
 * copies the list under that lock and then calls the listeners outside it, so a listener that adds
 * or removes callbacks while an event is being sent does not change the current loop. With no
 * callbacks registered, the event is dropped.
 */
package com.oblevex.justinmobile.obscured

import android.app.Activity
import android.os.Bundle

class LifecycleCallbackDispatcher private constructor(): DelegatingClickListener {

    companion object {
        /**
         * Created once with the companion object; the private constructor makes this the only
         * instance.
         */
        private val INSTANCE: LifecycleCallbackDispatcher = LifecycleCallbackDispatcher()
        @JvmStatic
        val instance: LifecycleCallbackDispatcher
            get() = INSTANCE
    }

    /**
     * Every access in this class happens inside synchronized(callbacks), which makes the list
     * itself the lock.
     */
    private val callbacks: MutableList<DelegatingClickListener> = ArrayList()

    fun addCallback(callback: DelegatingClickListener) {
        synchronized(callbacks) {
            // Duplicates are kept, so a callback added twice is called twice for each event.
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: DelegatingClickListener) {
        synchronized(callbacks) {
            // remove drops only the first matching entry, so a callback added twice needs two
            // removals.
            callbacks.remove(callback)
        }
    }

    // Copies the registered callbacks so they can be invoked outside the lock
    private fun snapshotCallbacks(): Array<DelegatingClickListener>? {
        synchronized(callbacks) {
            // Returns null rather than an empty array, so callers skip the whole dispatch with ?.
            return if (callbacks.size > 0) callbacks.toTypedArray() else null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Listeners run in the order they were registered.
        snapshotCallbacks()?.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        snapshotCallbacks()?.forEach { it.onActivityDestroyed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        snapshotCallbacks()?.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        snapshotCallbacks()?.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        snapshotCallbacks()?.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityStarted(activity: Activity) {
        snapshotCallbacks()?.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        snapshotCallbacks()?.forEach { it.onActivityStopped(activity) }
    }
}
