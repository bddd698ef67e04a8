package es.seldatro.android.tui.ui.views.synchropagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adapter that manages two synchronized pager adapters for pairs of fragments
 *
 * This adapter creates separate FragmentStateAdapters for the upper and lower pagers,
 * ensuring they contain the same number of items but in separate adapter instances
 * for proper state management and lifecycle handling.
 *
 * @param fm FragmentManager for the adapters
 * @param lifeCycle Lifecycle instance for the adapters
 * @param fragmentPairs List of fragment pairs to be displayed in the pagers
 */
open class SynchronizedAdapter(
    fm: FragmentManager,
    lifeCycle: Lifecycle,
    fragmentPairs: List<FragmentPair>
) {
    /**
     * Nested adapter that handles fragment creation and state management
     */
    class SynchroPageAdapter(
        fm: FragmentManager, lifeCycle: Lifecycle, private val fragmentPairs: List<() -> Fragment>
    ) : FragmentStateAdapter(fm, lifeCycle) {
        /**
         * Builds a new instance for this position on each call, as the pager asks again for a
         * page whose fragment it has removed. The position must lie in 0 until size.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentPairs[position]()
        }

        /**
         * Both adapters are mapped from the same pair list, so the upper and lower counts are
         * always equal.
         */
        override fun getItemCount(): Int {
            return fragmentPairs.size
        }
    }

    /** Adapter for the upper pager containing the primary fragments */
    val upperAdapter = SynchroPageAdapter(fm, lifeCycle, fragmentPairs.map { it.upperFragment })

    /** Adapter for the lower pager containing the secondary fragments */
    val lowerAdapter = SynchroPageAdapter(fm, lifeCycle, fragmentPairs.map { it.lowerFragment })
}
