/*
 * Binds ProvinceQuestionActivity to its layout: the constructor looks up each required view by ID,
 * assigns it to the activity's fields and hooks the back button to the activity's onClick, and
 * unbind clears all of them again.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;

public class ProvinceQuestionActivity_ViewBinding implements Unbinder {
    private ProvinceQuestionActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View btnBackView;

    @UiThread
    public ProvinceQuestionActivity_ViewBinding(ProvinceQuestionActivity activity) {
        // Binds against the window's decor view, so the content view must be set first, as
        // onCreate does before calling bind.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ProvinceQuestionActivity_ViewBinding(final ProvinceQuestionActivity target,
                                                View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
        btnBackView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // passing one to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_question_set, "field 'rlv'", XRecyclerView.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProvinceQuestionActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.mTvTitle = null;
        target.rlv = null;
        target.fl_content = null;
        target.ll_progress = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
