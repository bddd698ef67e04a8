package net.cyritro.features.events.activities.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The events destination: shows the item it is opened with. */
public class EventsActivity extends BaseItemActivity {
}
