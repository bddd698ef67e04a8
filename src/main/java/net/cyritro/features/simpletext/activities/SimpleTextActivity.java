package net.cyritro.features.simpletext.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The simple text destination: shows the item it is opened with. */
public class SimpleTextActivity extends BaseItemActivity {
}
