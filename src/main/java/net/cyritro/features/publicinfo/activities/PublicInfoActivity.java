package net.cyritro.features.publicinfo.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The public info destination: shows the item it is opened with. */
public class PublicInfoActivity extends BaseItemActivity {
}
