package net.cyritro.features.news.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The news destination: shows the item it is opened with. */
public class NewsActivity extends BaseItemActivity {
}
