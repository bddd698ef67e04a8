package net.cyritro.features.qreader.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The QR reader destination: shows the item it is opened with. */
public class QReaderActivity extends BaseItemActivity {
}
