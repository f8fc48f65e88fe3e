// Stand-in for the zhy base-adapter library (com.zhy.adapter.recyclerview), which no registry serves:
// a one-layout list adapter. Called members only.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int layoutId() {
        return mLayoutId;
    }
}
