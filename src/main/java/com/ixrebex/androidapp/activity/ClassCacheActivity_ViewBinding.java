/*
 * Connects a ClassCacheActivity to the views of its layout and routes taps on four of them to the
 * activity's onClick. The constructor looks up each view by id under a root view and stores it in
 * the matching activity field. For the clickable views it also keeps the view in a private field,
 * so that unbind can later detach its listener. unbind is the reverse step: it must run once,
 * after the constructor, and it nulls every activity field and listener the constructor set. A
 * view id missing from the layout makes the lookup fail during construction, so no field is left
 * null.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class ClassCacheActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private ClassCacheActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners again.
     */
    private View btnBackClickView;
    private View btnCompileClickView;
    private View tvAllClickView;
    private View tvClearClickView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set with
     * setContentView before this runs.
     */
    @UiThread
    public ClassCacheActivity_ViewBinding(ClassCacheActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassCacheActivity_ViewBinding(final ClassCacheActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the error thrown when the id is absent or the view has
        // the wrong type; it names both the field and the click method that depend on that view.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackClickView = view;
        // The debouncing listener folds rapid repeat taps into one call. Every clickable view here
        // forwards to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are looked up and cast in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_compile, "field 'btnCompile' and method 'onClick'");
        target.btnCompile = Utils.castView(view, R.id.btn_compile, "field 'btnCompile'", TextView.class);
        btnCompileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvStorageSpaceSize = Utils.findRequiredViewAsType(source, R.id.tv_storage_space_size, "field 'tvStorageSpaceSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.itemClear = Utils.findRequiredViewAsType(source, R.id.item_clear, "field 'itemClear'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
        target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
        target.btnDefault = Utils.findRequiredViewAsType(source, R.id.btn_default, "field 'btnDefault'", Button.class);
        target.layoutStorage = Utils.findRequiredViewAsType(source, R.id.layout_storage, "field 'layoutStorage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassCacheActivity target = this.target;
        // Guards against a double unbind; target is cleared first, so the binding counts as
        // released from this point on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the view tree from the activity, so stale views are not used
        // after unbinding.
        target.btnBack = null;
        target.tvTitle = null;
        target.btnCompile = null;
        target.tvStorageSpaceSize = null;
        target.tvAll = null;
        target.tvClear = null;
        target.itemClear = null;
        target.listview = null;
        target.ivDefault = null;
        target.tvDefaultTitle = null;
        target.tvDefaultMsg = null;
        target.btnDefault = null;
        target.layoutStorage = null;

        // Removing the listeners breaks the link from each view back to the activity, which the
        // anonymous listener holds through target.
        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;
        btnCompileClickView.setOnClickListener(null);
        btnCompileClickView = null;
        tvAllClickView.setOnClickListener(null);
        tvAllClickView = null;
        tvClearClickView.setOnClickListener(null);
        tvClearClickView = null;
    }
}
