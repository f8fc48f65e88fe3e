/*
 * Binds the views of a MyClassRecordFragment from an inflated layout and sends clicks on its
 * default button to the fragment's onClick. unbind undoes this work. The constructor fills the
 * fragment's fields by resource id and keeps the button view so that unbind can detach its
 * listener. unbind works only once: a second call finds target null and throws.
 */
package com.ixrebex.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixrebex.androidapp.R;

public class MyClassRecordFragment_ViewBinding implements Unbinder {
    private MyClassRecordFragment target;

    private View btnDefaultClickView;

    @UiThread
    public MyClassRecordFragment_ViewBinding(final MyClassRecordFragment target, View source) {
        this.target = target;

        // The recycler field is looked up under live_recyclerview, so the layout must keep that id
        // for this field to bind.
        target.record_recyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'record_recyclerview'", RecyclerView.class);
        target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
        // One lookup serves both the field cast and the click listener. The view is also kept in
        // btnDefaultClickView because unbind needs it after the fragment's field is cleared.
        View view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
        target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
        btnDefaultClickView = view;
        // The listener forwards to the fragment's onClick with the clicked view, so the fragment
        // can tell it apart by id.
        btnDefaultClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyClassRecordFragment target = this.target;
        // Clearing target before nulling the fields is what makes a repeated unbind throw instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.record_recyclerview = null;
        target.tvDefaultMsg = null;
        target.btnDefault = null;
        target.tvDefaultTitle = null;
        target.refreshLayout = null;

        btnDefaultClickView.setOnClickListener(null);
        btnDefaultClickView = null;
    }
}
