package net.cyritro.features.news.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The news video detail screen: shows the item it is opened with. */
public class NewsVideoDetailActivity extends BaseItemActivity {
}
