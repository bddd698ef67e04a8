package net.cyritro.features.events.activities.view;

import androidx.fragment.app.Fragment;

import net.cyritro.features.events.fragments.mvvm.view.EventsWidgetFragment;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.BaseItemActivity;

/** The events destination: shows the item it is opened with, or the events list for an item without a url. */
public class EventsActivity extends BaseItemActivity {

    @Override
    protected Fragment newListFragment(BaseItem item) {
        return EventsWidgetFragment.Companion.newInstance(item);
    }
}
