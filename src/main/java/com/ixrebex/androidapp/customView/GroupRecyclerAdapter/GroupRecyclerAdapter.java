/*
 * Flattens a list of groups into one RecyclerView list: a title row per group, followed by that
 * group's children. Subclasses supply the child counts and create and bind both row kinds.
 * positionOf maps a flat index back to a group and child index; it is used for view types, binding
 * and click reporting, and it walks the groups on every call.
 */
package com.ixrebex.androidapp.customView.GroupRecyclerAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 分组列表适配器：每组一行标题，其后是该组的子项
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible so that GroupItemDecoration can tell titles from children.
     */
    static final int TYPE_GROUP = 1;
    static final int TYPE_CHILD = 2;
    private List<G> groups;
    private OnChildClickListener onChildClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        this.groups = groups;
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    protected abstract int getChildCount(G group);

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    //刷新数据
    public void update(List<G> groups) {
        // Replaces the list and redraws every row.
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    //位置对应的{组, 子项}，子项为 -1 表示组标题
    int[] positionOf(int position) {
        // With groups of 2 and 3 children, index 4 drops by 3 past the first group to 1, giving
        // {1, 0}, the second group's first child.
        for (int g = 0; g < groups.size(); g++) {
            int count = getChildCount(groups.get(g));
            if (position == 0) return new int[]{g, -1};
            if (position <= count) return new int[]{g, position - 1};
            position -= count + 1;
        }
        // Thrown when the index goes past the last group.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            // Each group adds its children plus one title row.
            count += getChildCount(group) + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return positionOf(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] pos = positionOf(position);
        if (pos[1] < 0) {
            onBindGroupViewHolder((GVH) holder, pos[0]);
            return;
        }
        onBindChildViewHolder((CVH) holder, pos[0], pos[1]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after rows move without
                // being rebound.
                int[] p = positionOf(holder.getAdapterPosition());
                if (onChildClickListener != null) {
                    onChildClickListener.onChildClick(v, p[0], p[1]);
                }
            }
        });
    }
}
