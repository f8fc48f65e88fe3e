/*
 * Pull to refresh and load more are each asked for once and not again until refreshComplete or
 * loadMoreComplete is called, but the refresh header is an empty row of zero height, so no arrow
 * or spinner shows during the pull as it does in the library.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Stand-in for the pull-to-refresh RecyclerView library's XRecyclerView (not served by any
 * registry). As in the library, the adapter is wrapped: position 0 is the refresh header (so the
 * app's rows sit one position ahead of their list index) and, with loading more enabled, a footer
 * follows the rows. Pulling down at the top calls onRefresh; scrolling to the last row calls
 * onLoadMore.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = -10001, TYPE_FOOTER = -10002;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, loading, refreshing;
    private LoadingListener loadingListener;
    private Adapter<ViewHolder> inner;
    private float downY = -1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    /**
     * Empty in this stub, so the style is ignored, while the library changes the refresh
     * indicator's animation to match it.
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        inner = adapter;
        super.setAdapter(new WrapAdapter());
        // Only onChanged is passed on, so notifyItemInserted and other range calls on the app's
        // adapter do not reach the list in this stub, while the library passes range changes on
        // too.
        inner.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        if (state == SCROLL_STATE_IDLE && loadingListener != null && loadingMoreEnabled && !loading
                && lm instanceof LinearLayoutManager && getAdapter() != null
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            loading = true;
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            boolean atTop = !canScrollVertically(-1);
            if (pullRefreshEnabled && atTop && !refreshing && loadingListener != null && e.getY() - downY > getHeight() / 6f) {
                refreshing = true;
                loadingListener.onRefresh();
            }
            downY = -1;
        }
        return super.onTouchEvent(e);
    }

    /** 分割线：绘制在相邻两行之间 */
    public class DividerItemDecoration extends ItemDecoration {
        private final Drawable divider;

        public DividerItemDecoration(Drawable divider) {
            this.divider = divider;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, State state) {
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + divider.getIntrinsicHeight());
                divider.draw(c);
            }
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            if (position > inner.getItemCount()) return TYPE_FOOTER;
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View v = viewType == TYPE_HEADER ? new View(parent.getContext()) : new ProgressBar(parent.getContext());
                v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, viewType == TYPE_HEADER ? 0 : LayoutParams.WRAP_CONTENT));
                return new ViewHolder(v) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0 && position <= inner.getItemCount()) {
                inner.onBindViewHolder(holder, position - 1);
            } else if (position > 0) {
                holder.itemView.setVisibility(loading ? VISIBLE : GONE);
            }
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1 + (loadingMoreEnabled ? 1 : 0);
        }
    }
}
