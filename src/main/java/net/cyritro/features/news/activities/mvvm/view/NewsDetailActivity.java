package net.cyritro.features.news.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The news detail screen: shows the item it is opened with. */
public class NewsDetailActivity extends BaseItemActivity {
}
