/*
 * Wires MyClassPlayBackFragment's annotated view fields and its onClick handler to views of an
 * inflated layout, and clears them again in unbind.
 */
package com.ixrebex.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;

public class MyClassPlayBackFragment_ViewBinding implements Unbinder {
    private MyClassPlayBackFragment target;

    private View btnDefaultView;

    @UiThread
    public MyClassPlayBackFragment_ViewBinding(final MyClassPlayBackFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or of another type, so the layout must
        // contain all four views.
        target.live_recyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'live_recyclerview'", XRecyclerView.class);
        target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
        target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
        btnDefaultView = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyClassPlayBackFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.live_recyclerview = null;
        target.tvDefaultMsg = null;
        target.btnDefault = null;
        target.tvDefaultTitle = null;

        // The listener is removed so the button no longer refers to the fragment.
        btnDefaultView.setOnClickListener(null);
        btnDefaultView = null;
    }
}
