package net.cyritro.features.notices.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The notices destination: shows the item it is opened with. */
public class NoticesActivity extends BaseItemActivity {
}
