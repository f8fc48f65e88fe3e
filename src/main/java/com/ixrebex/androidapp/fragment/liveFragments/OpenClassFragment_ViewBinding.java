/*
 * Connects OpenClassFragment's annotated fields to views found in the source tree and routes
 * clicks on the two panel buttons to its onClick. The Unbinder returned by ButterKnife.bind in
 * onCreateView is this object, and its unbind, called from onDestroyView, nulls the fields and
 * removes the listeners.
 */
package com.ixrebex.androidapp.fragment.liveFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class OpenClassFragment_ViewBinding implements Unbinder {
    private OpenClassFragment target;

    /**
     * Hold the two clickable views so unbind can remove their listeners.
     */
    private View view2131296841;
    private View view2131296840;

    @UiThread
    public OpenClassFragment_ViewBinding(final OpenClassFragment target, View source) {
        this.target = target;

        // Each required lookup throws with the named field when its id is missing from the layout.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.live_collect_data, "field 'liveCollectData' and method 'onClick'");
        target.liveCollectData = Utils.castView(view, R.id.live_collect_data, "field 'liveCollectData'", ImageView.class);
        view2131296841 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_collect_close, "field 'liveCollectClose' and method 'onClick'");
        target.liveCollectClose = Utils.castView(view, R.id.live_collect_close, "field 'liveCollectClose'", ImageView.class);
        view2131296840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liveCollectDataRl = Utils.findRequiredViewAsType(source, R.id.live_collect_data_rl, "field 'liveCollectDataRl'", RelativeLayout.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenClassFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.liveCollectData = null;
        target.liveCollectClose = null;
        target.liveCollectDataRl = null;
        target.fl_content = null;

        view2131296841.setOnClickListener(null);
        view2131296841 = null;
        view2131296840.setOnClickListener(null);
        view2131296840 = null;
    }
}
