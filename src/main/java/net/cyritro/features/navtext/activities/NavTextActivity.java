package net.cyritro.features.navtext.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The navigation text destination: shows the item it is opened with. */
public class NavTextActivity extends BaseItemActivity {
}
