package es.seldatro.android.tui.ui.views.synchropagers

import androidx.fragment.app.Fragment

/**
 * Data class representing a pair of fragments for synchronized display
 *
 * @property upperFragment Creates the fragment displayed in the top pager
 * @property lowerFragment Creates the fragment displayed in the bottom pager
 */
data class FragmentPair(val upperFragment: () -> Fragment, val lowerFragment: () -> Fragment)
