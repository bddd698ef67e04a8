/*
 * Reads a News from a bundle extra and fills the title bar, the title and the description. On
 * first creation it adds a related-news widget fragment that is given the current item. mBinding
 * is protected so subclasses such as the video detail can reach it.
 */
package net.cyritro.features.news.activities.mvvm.view;

import android.os.Bundle;

import net.cyritro.R;
import net.cyritro.databinding.NewsVideoDetailActivityBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.news.fragments.mvvm.view.NewsWidgetFragment;
import net.cyritro.global.models.News;

/** The news detail screen: the news item it is opened with (title and text) and, below it, the related news. */
public class NewsDetailActivity extends BaseActivity {

    protected NewsVideoDetailActivityBinding mBinding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBinding = NewsVideoDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The item sits two levels deep, as a parcelable inside a bundle extra; if either level is
        // missing, news is null and the texts are left as the layout has them.
        Bundle arguments = getIntent().getBundleExtra("NEWS_DET_ARGUMENTS_KEY");
        News news = arguments == null ? null : arguments.getParcelable("NEWS_DETAIL_KEY");
        if (news != null) {
            setTitle(news.getNewTitle());
            mBinding.newVideoItemTitle.setText(news.getNewTitle());
            mBinding.newVideoItemDescription.setText(news.getDescription());
        }
        if (bundle == null) {
            // The other news, without this one and without "see all".
            Bundle related = new Bundle();
            // CURRENT_NEW receives the item shown here, which may be null.
            related.putParcelable(NewsWidgetFragment.CURRENT_NEW, news);
            related.putBoolean(NewsWidgetFragment.SHOW_VIEW_MORE_BUTTON, false);
            NewsWidgetFragment fragment = new NewsWidgetFragment();
            // Marks the fragment as the related-news variant before it is attached.
            fragment.setIsRelatedNews(true);
            fragment.setArguments(related);
            // Added into the fmRelatedNews container below the text.
            getSupportFragmentManager().beginTransaction().add(R.id.fmRelatedNews, fragment).commit();
        }
    }
}
