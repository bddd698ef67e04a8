/*
 * Shows the promotions list, fetching it page by page through PromotionsRepository and passing
 * each answer to PromotionsAdapter. onCreate sets up the RecyclerView with an
 * InfiniteScrollListener that reports back to this activity's onLoadMore, and it requests the
 * first page itself. The same PaginationController is handed to the repository on every request,
 * and its isFullFilled state decides whether the scroll listener may ask for more. Only the first
 * page's answer sets the adapter's headers. Taps come back from the adapter through the click
 * listener methods, and each one logs an analytics event; a promotion tap also fetches the
 * button's link through the repository before opening it with ACTION_VIEW.
 */
package net.cyritro.features.promotions.activities.mvvm.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.promotions.activities.mvvm.repository.PromotionsRepository;
import net.cyritro.features.promotions.adapters.PromotionsAdapter;
import net.cyritro.features.promotions.analytics.AnalyticsPromotions;
import net.cyritro.global.models.Promotion;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.InfiniteScrollListener;
import net.cyritro.network.RepositoryFactory;
import net.cyritro.network.responses.PromotionsResponse;
import net.cyritro.utils.IRefreshListener;
import net.cyritro.utils.global.PaginationController;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.views.NotFoundRelativeLayout;

/**
 * The promotions destination: the university's promotions page by page (the highlighted one and the
 * NPS survey above them). Tapping a promotion opens the link its button leads to. An empty list shows
 * the no-data panel; an error the no-connection panel with a retry (an expired session logs out).
 */
public class PromotionsActivity extends BaseActivity implements PromotionsAdapter.PromotionsClickListener,
        InfiniteScrollListener.OnLoadMoreListener {

    /**
     * Built with 1 and 10 and shared with the repository on every request; onLoadMore treats
     * getPage() == 1 as the first request.
     */
    private final PaginationController mPageControl = new PaginationController(1, 10);
    private PromotionsRepository mRepository;
    private PromotionsAdapter mAdapter;
    private InfiniteScrollListener mInfiniteScrollListener;
    private NotFoundRelativeLayout mNotFoundLayout;
    /**
     * Retry action of the no-connection panel: it ignores the state it receives and calls
     * onLoadMore again.
     */
    private final IRefreshListener mRefreshListener = state -> onLoadMore();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.promotions_activity);
        // The title comes from the BaseItem the screen was opened with; with no item or no name,
        // the layout's default title stays.
        BaseItem item = getIntent().getParcelableExtra(NavigationManager.BASE_INFO_ITEM);
        if (item != null && item.getName() != null) {
            setTitle(item.getName());
        }
        mRepository = RepositoryFactory.getInstance().getRepository(PromotionsRepository.class);
        mNotFoundLayout = findViewById(R.id.rlNotFoundLayout);
        RecyclerView list = findViewById(R.id.rvPromotions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The same layout manager is given to the scroll listener and to the list, and the
        // listener reports back to this activity.
        mInfiniteScrollListener = new InfiniteScrollListener(layoutManager, this);
        list.setLayoutManager(layoutManager);
        list.addOnScrollListener(mInfiniteScrollListener);
        mAdapter = new PromotionsAdapter(this);
        list.setAdapter(mAdapter);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                logAnalyticsNew(AnalyticsPromotions.Companion.getParamsClosePromotions(), "event_click");
                // Disabling itself before dispatching again makes the dispatcher fall through to
                // the next callback or the default back handling, instead of calling this callback
                // again.
                setEnabled(false);
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        logAnalyticsNew(AnalyticsPromotions.Companion.getParamsPromotionsScreenView(), "screen_view");
        // Requests the first page straight away; later pages come from the scroll listener.
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Read before the request is sent; the callback uses this captured value rather than
        // reading the controller again.
        boolean firstPage = mPageControl.getPage() == 1;
        mRepository.getPromotions(mPageControl, new PromotionsRepository.PromotionsListener() {
            @Override
            public void onPromotionsReceived(@NonNull PromotionsResponse response) {
                mInfiniteScrollListener.setLoaded();
                // Lets the scroll listener ask again, and sets has-next-page from the controller's
                // isFullFilled state at the time of this answer.
                mInfiniteScrollListener.setHasNextPage(!mPageControl.isFullFilled());
                // Headers are set only from the first page, so a later page without a super promo
                // cannot remove one already shown.
                if (firstPage) {
                    Promotion superPromo = response.getPromotions() == null ? null : response.getPromotions().getSuperPromo();
                    mAdapter.setHeaders(superPromo, response.getNpsSurveyUrl());
                    if (superPromo != null) {
                        logAnalyticsNew(AnalyticsPromotions.Companion.getParamsShowSuperPromo(superPromo), "screen_view");
                    }
                }
                // A null promotions block or item list adds nothing but still refreshes the list.
                // For example, a first page with a super promo, an NPS url and no items gives a
                // count of 2, so the no-data panel stays hidden.
                mAdapter.addPromotions(response.getPromotions() == null ? null : response.getPromotions().getItems());
                mNotFoundLayout.toggleNoDataPanel(mAdapter.getItemCount() == 0);
            }

            @Override
            public void onPromotionsError(int code) {
                mInfiniteScrollListener.setLoaded();
                // 401 logs out and 409 restarts; in every case, those two included, the
                // no-connection panel is shown with the retry.
                if (code == 401) {
                    launchLogoutEvent(true);
                } else if (code == 409) {
                    launchRestartEvent();
                }
                mNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener);
            }
        });
    }

    @Override
    public void onPromotionClicked(@NonNull Promotion promotion) {
        // Both promotion taps log their own event and then go through openButton. Closing the
        // super promo only logs, because the adapter has already removed its row.
        logAnalyticsNew(AnalyticsPromotions.Companion.getParamsClickListPromoItem(promotion), "select_item");
        openButton(promotion);
    }

    @Override
    public void onSuperPromoClicked(@NonNull Promotion superPromo) {
        logAnalyticsNew(AnalyticsPromotions.Companion.getParamsOpenSuperPromo(superPromo), "event_click");
        openButton(superPromo);
    }

    @Override
    public void onSuperPromoClosed(@NonNull Promotion superPromo) {
        logAnalyticsNew(AnalyticsPromotions.Companion.getParamsCloseSuperPromo(superPromo), "event_click");
    }

    /** Asks the backend where the promotion's button leads and opens that link. */
    private void openButton(Promotion promotion) {
        // The link is fetched on each tap, and the button-click event is logged only once a url
        // arrives, together with the promotion's title.
        mRepository.getPromoButtonUrl(promotion, new PromotionsRepository.PromoButtonListener() {
            @Override
            public void onPromoButtonUrlReceived(@NonNull String url) {
                logAnalyticsNew(AnalyticsPromotions.Companion.getParamsPromoButtonClicked(url, promotion.getTitle(), promotion),
                        "event_click");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override
            public void onPromoButtonUrlError(int code) {
                // 401 logs out; any other code only shows a no-internet toast and leaves the
                // screen as it is.
                if (code == 401) {
                    launchLogoutEvent(true);
                } else {
                    NavigationManager.showCustomToast(PromotionsActivity.this, getString(R.string.NO_INTERNET_BODY), 0);
                }
            }
        });
    }
}
