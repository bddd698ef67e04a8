/*
 * Opens the challenges destination through NavigationManager, with a BaseItem holding the
 * localized CHALLENGES title and the key "challenges".
 */
package net.cyritro.features.challenges.fragments.mvvm.view

import android.view.View
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.navigation.NavigationManager

/** "See all" of the challenges widget: opens the challenges destination. */
class ChallengeSeeAllClickListener(private val fragment: ChallengesWidgetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing while the fragment has no activity.
        fragment.compatActivity?.let { NavigationManager.navigateToDestiny(it, BaseItem("", v?.context?.getString(net.cyritro.us.R.string.CHALLENGES), "challenges")) }
    }
}
