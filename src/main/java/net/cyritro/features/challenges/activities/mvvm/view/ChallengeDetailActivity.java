package net.cyritro.features.challenges.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The challenge detail screen: shows the item it is opened with. */
public class ChallengeDetailActivity extends BaseItemActivity {
}
