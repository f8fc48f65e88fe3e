/*
 * Reuses WaitLiveAdapter's row and handout binding for a class's live lessons, and narrows the
 * base's three-callback listener to this class's two-callback one.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.view.View;

import com.ixrebex.androidapp.been.LiveClassDetailBean;

import java.util.ArrayList;

/**
 * 班级的直播课列表：行与讲义状态同 WaitLiveAdapter，只回调行点击和左侧按钮
 */
public class LiveRvDetailAdapter extends WaitLiveAdapter {

    public LiveRvDetailAdapter(ArrayList<LiveClassDetailBean.ClassList> datas, Context context) {
        super(context, datas);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onLeftClick(View view, int position);
    }

    /**
     * Wraps the caller's listener in a base-class listener. It forwards row clicks and left-button
     * clicks with their position, and right-button clicks are dropped.
     */
    public void setOnItemClickListener(final OnRecyclerViewItemClickListener listener) {
        super.setOnItemClickListener(new WaitLiveAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                listener.onItemClick(view, pos);
            }

            @Override
            public void onLeftClick(View view, int pos) {
                listener.onLeftClick(view, pos);
            }

            @Override
            public void onRightClick(View view, int pos) {
            }
        });
    }
}
