package net.cyritro.features.marks.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The marks destination: shows the item it is opened with. */
public class MarksActivity extends BaseItemActivity {
}
