package net.cyritro.utils.navigation;

import android.os.Bundle;
import android.widget.FrameLayout;

import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.webview.fragments.mvvm.view.WebviewBaseFragment;
import net.cyritro.libuniversiacore.BaseItem;

/**
 * The plainest screen of a destination: titled with the item it is given and showing it (its url
 * in a web view where it has one).
 */
public class BaseItemActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.content + 1);
        setContentView(content);
        BaseItem item = getIntent().getParcelableExtra(NavigationManager.BASE_INFO_ITEM);
        if (item != null && item.getName() != null) {
            setTitle(item.getName());
        }
        if (bundle == null) {
            WebviewBaseFragment fragment = new WebviewBaseFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
        }
    }
}
