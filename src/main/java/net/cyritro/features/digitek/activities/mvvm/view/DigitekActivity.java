package net.cyritro.features.digitek.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The Digitek destination: shows the item it is opened with. */
public class DigitekActivity extends BaseItemActivity {
}
