package net.cyritro.utils.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.webview.fragments.mvvm.view.WebviewBaseFragment;
import net.cyritro.libuniversiacore.BaseItem;

/**
 * The plainest screen of a destination: titled with the item it is given and showing it (its url
 * in a web view where it has one, else the destination's list where it has one).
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
            Fragment fragment = item != null && TextUtils.isEmpty(item.getUrl()) ? newListFragment(item) : null;
            if (fragment == null) {
                fragment = new WebviewBaseFragment();
                fragment.setArguments(getIntent().getExtras());
            }
            getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
        }
    }

    /** The list that the destination shows for an item without a url; null shows the item as it is. */
    protected Fragment newListFragment(BaseItem item) {
        return null;
    }
}
