package net.cyritro.features.universitas.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The Universitas XXI destination: shows the item it is opened with. */
public class UniversitasActivity extends BaseItemActivity {
}
