/*
 * Reads the BaseItem from the intent extra, uses its name as the title and, on first creation
 * only, adds a NewsWidgetFragment for it with the see-all button turned off.
 */
package net.cyritro.features.news.activities.mvvm.view;

import android.os.Bundle;
import android.view.View;

import net.cyritro.databinding.NewsActivityBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.news.fragments.mvvm.view.NewsWidgetFragment;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

/** The news list: the news widget of the item it is opened with, without "see all". */
public class NewsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View content = NewsActivityBinding.inflate(getLayoutInflater()).getRoot();
        // The inflated root gets an id derived from android.R.id.content so the transaction below
        // has a container id to add into.
        content.setId(android.R.id.content + 1);
        setContentView(content);
        BaseItem item = getIntent().getParcelableExtra(NavigationManager.BASE_INFO_ITEM);
        setTitle(item.getName());
        // On recreation the fragment manager restores the fragment, so it is added only once.
        if (bundle == null) {
            Bundle arguments = new Bundle();
            arguments.putBoolean(NewsWidgetFragment.SHOW_VIEW_MORE_BUTTON, false);
            NewsWidgetFragment fragment = new NewsWidgetFragment(item);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commit();
        }
    }
}
