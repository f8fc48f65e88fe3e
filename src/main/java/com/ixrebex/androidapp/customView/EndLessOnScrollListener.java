/*
 * Asks for the next page once the last item is visible, at most once for each growth of the list.
 */
package com.ixrebex.androidapp.customView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滑到底部时加载下一页
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private int previousTotal = 0;
    /**
     * Starts true, so the first growth of the item count arms the listener before any load is
     * asked for.
     */
    private boolean loading = true;

    public EndLessOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int total = layoutManager.getItemCount();
        // loading is cleared only after the item count grows past the last recorded total, which
        // is how a finished page is detected.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        //最后一项可见时加载更多
        if (!loading && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            // Pages start at 1, so the first request is for page 2. If a load adds no items,
            // loading stays true and no further page is requested.
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
