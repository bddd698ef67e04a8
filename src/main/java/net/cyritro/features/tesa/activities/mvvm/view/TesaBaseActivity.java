package net.cyritro.features.tesa.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The TESA destination: shows the item it is opened with. */
public class TesaBaseActivity extends BaseItemActivity {
}
