package net.cyritro.features.timetable.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The timetable destination: shows the item it is opened with. */
public class TimetableActivity extends BaseItemActivity {
}
