/*
 * Draws dividers for the grouped list, choosing the drawable for each row from the adapter's row
 * types. A title row gets the title divider, the last child of a group gets the group divider, and
 * other children get the child divider. Each chosen drawable's intrinsic height sets the gap below
 * its row.
 */
package com.ixrebex.androidapp.customView.GroupRecyclerAdapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分组列表分割线：组之间、标题下、子项之间
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private final GroupRecyclerAdapter<?, ?, ?> adapter;
    private Drawable groupDivider;
    private Drawable titleDivider;
    private Drawable childDivider;

    public GroupItemDecoration(GroupRecyclerAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setGroupDivider(Drawable groupDivider) {
        this.groupDivider = groupDivider;
    }

    public void setTitleDivider(Drawable titleDivider) {
        this.titleDivider = titleDivider;
    }

    public void setChildDivider(Drawable childDivider) {
        this.childDivider = childDivider;
    }

    //位置下方的分割线
    private Drawable dividerAt(int position) {
        // Covers -1, the position of a view that is being removed, so such rows get no divider.
        if (position < 0 || position >= adapter.getItemCount()) return null;
        if (adapter.getItemViewType(position) == GroupRecyclerAdapter.TYPE_GROUP) return titleDivider;
        // With rows title, child, child, title, the child at index 2 comes before a title, so it
        // gets the group divider, while the child at index 1 gets the child divider.
        boolean lastOfGroup = position + 1 == adapter.getItemCount()
                || adapter.getItemViewType(position + 1) == GroupRecyclerAdapter.TYPE_GROUP;
        return lastOfGroup ? groupDivider : childDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable d = dividerAt(parent.getChildAdapterPosition(view));
        // A divider that was never set means no gap at all.
        outRect.set(0, 0, 0, d == null ? 0 : d.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable d = dividerAt(parent.getChildAdapterPosition(child));
            if (d != null) {
                // Each divider spans the child's own width and is drawn in the gap that
                // getItemOffsets reserved.
                d.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + d.getIntrinsicHeight());
                d.draw(c);
            }
        }
    }
}
