package net.cyritro.features.navlist.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The navigation list destination: shows the item it is opened with. */
public class NavListActivity extends BaseItemActivity {
}
