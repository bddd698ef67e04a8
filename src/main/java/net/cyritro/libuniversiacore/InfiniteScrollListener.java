package net.cyritro.libuniversiacore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to its last items, once per page: setLoaded
 * re-arms it after the page arrived, and nothing is asked once there is no next page or all the
 * items (setTotalItems) are shown.
 */
public class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 2;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final LinearLayoutManager mLayoutManager;
    private final OnLoadMoreListener mListener;
    private boolean mLoading;
    private boolean mHasNextPage = true;
    private int mTotalItems = -1;

    public InfiniteScrollListener(LinearLayoutManager layoutManager, OnLoadMoreListener listener) {
        mLayoutManager = layoutManager;
        mListener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || mLoading || !mHasNextPage) {
            return;
        }
        int count = mLayoutManager.getItemCount();
        if (mTotalItems >= 0 && count >= mTotalItems) {
            return;
        }
        if (mLayoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= count) {
            mLoading = true;
            mListener.onLoadMore();
        }
    }

    public void setLoaded() {
        mLoading = false;
    }

    public void setHasNextPage(boolean hasNextPage) {
        mHasNextPage = hasNextPage;
    }

    public void setTotalItems(int totalItems) {
        mTotalItems = totalItems;
    }
}
