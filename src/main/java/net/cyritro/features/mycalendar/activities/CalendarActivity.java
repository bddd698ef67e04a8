package net.cyritro.features.mycalendar.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The calendar destination: shows the item it is opened with. */
public class CalendarActivity extends BaseItemActivity {
}
