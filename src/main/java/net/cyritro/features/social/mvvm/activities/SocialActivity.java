package net.cyritro.features.social.mvvm.activities;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The social destination: shows the item it is opened with. */
public class SocialActivity extends BaseItemActivity {
}
