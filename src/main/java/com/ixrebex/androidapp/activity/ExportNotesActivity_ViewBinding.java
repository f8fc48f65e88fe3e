/*
 * Connects ExportNotesActivity to its layout by finding the title, list, content frame and
 * progress views by id and storing them in the activity's fields. It also routes back-button
 * clicks to the activity's onClick through a debouncing listener. unbind clears those fields and
 * the click listener. A second call to unbind throws because target is already null.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class ExportNotesActivity_ViewBinding implements Unbinder {
    private ExportNotesActivity target;

    private View view2131296400;

    @UiThread
    public ExportNotesActivity_ViewBinding(ExportNotesActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExportNotesActivity_ViewBinding(final ExportNotesActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_notes, "field 'rlv'", RecyclerView.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131296400 = view;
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
        ExportNotesActivity target = this.target;
        // target is nulled after the first call, so this check makes repeated unbinding fail
        // loudly instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rlv = null;
        target.fl_content = null;
        target.ll_progress = null;

        view2131296400.setOnClickListener(null);
        view2131296400 = null;
    }
}
