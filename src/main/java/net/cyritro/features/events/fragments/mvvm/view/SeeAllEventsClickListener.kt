/*
 * Opens the events destination from the events widget's "see all", titled with the events list
 * string; if the fragment has no activity, the tap does nothing.
 */
package net.cyritro.features.events.fragments.mvvm.view

import android.view.View
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.utils.navigation.NavigationManager

/** "See all" of the events widget: opens the events destination. */
class SeeAllEventsClickListener(private val fragment: EventsWidgetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.compatActivity?.let { NavigationManager.navigateToDestiny(it, BaseItem("", v?.context?.getString(net.cyritro.us.R.string.EVENT_LIST_TITLE), "events")) }
    }
}
