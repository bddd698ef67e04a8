package net.cyritro.features.challenges.activities.mvvm.view;

import net.cyritro.utils.navigation.BaseItemActivity;

/** The challenges destination: shows the item it is opened with. */
public class ChallengesActivity extends BaseItemActivity {
}
