/*
 * Connects a ClassDetailActivity to the views of its layout and forwards taps on the back and
 * default buttons to its onClick. The constructor finds each view by id under a root view and
 * assigns it to the activity's field. It also keeps the two clickable views so that unbind can
 * later remove their listeners. unbind, called once after construction, clears all seven fields
 * and both listeners.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class ClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; a null value marks the binding as already released.
     */
    private ClassDetailActivity target;

    private View btnBackClickView;
    private View btnDefaultClickView;

    @UiThread
    public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
        // Searches from the window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails here, with an error that quotes the description
        // string.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackClickView = view;
        // The debounced listener collapses rapid repeat taps; onClick then branches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tab_playlist_layout = Utils.findRequiredViewAsType(source, R.id.tab_playlist_layout, "field 'tab_playlist_layout'", TabLayout.class);
        target.vp_playlist = Utils.findRequiredViewAsType(source, R.id.vp_playlist, "field 'vp_playlist'", ViewPager.class);
        target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
        target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
        target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
        btnDefaultClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassDetailActivity target = this.target;
        // A second unbind finds target null and throws; target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tab_playlist_layout = null;
        target.vp_playlist = null;
        target.tvDefaultTitle = null;
        target.tvDefaultMsg = null;
        target.btnDefault = null;

        // Detaching the listeners drops each view's reference back to the activity through the
        // anonymous listener.
        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;
        btnDefaultClickView.setOnClickListener(null);
        btnDefaultClickView = null;
    }
}
