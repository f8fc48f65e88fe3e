/*
 * A FrameLayout that switches between its own layout children (the content) and an empty-state
 * TextView it creates on demand. showEmpty() adds that view on first use and hides every other
 * child; showContent() shows every child except it. Taps on the empty view go to the listener set
 * with setOnRetryClickListener, if one is set.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;

/**
 * 多状态布局：内容（布局中的子 View）或空页面（点击重试）
 */
public class MultipleStatusView extends FrameLayout {
    private TextView mEmptyView;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.mOnRetryClickListener = onRetryClickListener;
    }

    public void showEmpty() {
        // Created once; later calls reuse the same view, so it is never added twice.
        if (mEmptyView == null) {
            mEmptyView = new TextView(getContext());
            mEmptyView.setText(R.string.empty_class_retry);
            mEmptyView.setGravity(Gravity.CENTER);
            // Padding is given in raw pixels, not dp.
            mEmptyView.setPadding(0, 96, 0, 96);
            mEmptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after showEmpty() still takes
                    // effect.
                    if (mOnRetryClickListener != null) mOnRetryClickListener.onClick(v);
                }
            });
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        showOnly(mEmptyView);
    }

    public void showContent() {
        showOnly(null);
    }

    private void showOnly(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == mEmptyView;
            // With status null (content mode) every child but the empty view becomes visible;
            // otherwise only the child equal to status is visible. Before showEmpty() has run
            // mEmptyView is null, so no child counts as the status view and content mode shows all
            // of them.
            child.setVisibility(status == null ? (isStatus ? GONE : VISIBLE) : (child == status ? VISIBLE : GONE));
        }
    }
}
