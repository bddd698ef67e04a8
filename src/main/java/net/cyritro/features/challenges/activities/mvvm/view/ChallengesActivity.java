package net.cyritro.features.challenges.activities.mvvm.view;

import androidx.fragment.app.Fragment;

import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesWidgetFragment;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.BaseItemActivity;

/** The challenges destination: shows the item it is opened with, or the challenges list for an item without a url. */
public class ChallengesActivity extends BaseItemActivity {

    @Override
    protected Fragment newListFragment(BaseItem item) {
        return ChallengesWidgetFragment.Companion.newInstance();
    }
}
