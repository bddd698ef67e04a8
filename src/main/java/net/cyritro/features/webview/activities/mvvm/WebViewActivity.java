package net.cyritro.features.webview.activities.mvvm;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The web view destination: shows the item it is opened with. */
public class WebViewActivity extends BaseItemActivity {
}
