package net.cyritro.features.events.activities.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The event detail screen: shows the item it is opened with. */
public class EventsDetailActivity extends BaseItemActivity {
}
