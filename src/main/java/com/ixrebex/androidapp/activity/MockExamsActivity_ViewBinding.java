/*
 * Binds the mock-exam screen's views from an inflated layout onto the activity's fields and routes
 * their clicks to the activity, then undoes all of it on request. The constructor looks up each
 * required view by id and casts it to its declared type. Six clickable views get a debounced
 * listener and are also kept in this binder, so unbind can later detach those listeners. unbind
 * must be called at most once: it clears the activity's view fields first and then the listeners,
 * and it throws if the bindings were already cleared.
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

import com.ixrebex.androidapp.R;

public class MockExamsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value is how unbind recognises a
     * second call.
     */
    private MockExamsActivity target;
    /**
     * Only the views that received listeners are kept here, because each listener captures target
     * and must be detached in unbind.
     */
    private View btnBackView;
    private View tvMockSingUpView;
    private View tvMockReportView;
    private View tvPurchaseView;
    private View ivFloatView;
    private View tvShareView;
    @UiThread
    public MockExamsActivity_ViewBinding(MockExamsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockExamsActivity_ViewBinding(final MockExamsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message raised when the id is
        // missing or the view is not the expected type.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        btnBackView = view;
        // Every clickable view forwards to the same target.onClick, so the activity has to tell
        // the views apart by v's id; the debouncing wrapper filters rapid repeat clicks before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mock_sing_up, "field 'tv_mock_sing_up' and method 'onClick'");
        target.tv_mock_sing_up = Utils.castView(view, R.id.tv_mock_sing_up, "field 'tv_mock_sing_up'", TextView.class);
        tvMockSingUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mock_report, "field 'tv_mock_report' and method 'onClick'");
        target.tv_mock_report = Utils.castView(view, R.id.tv_mock_report, "field 'tv_mock_report'", TextView.class);
        tvMockReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tv_purchase' and method 'onClick'");
        target.tv_purchase = Utils.castView(view, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
        tvPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_float, "field 'iv_float' and method 'onClick'");
        target.iv_float = Utils.castView(view, R.id.iv_float, "field 'iv_float'", ImageView.class);
        ivFloatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a listener are found and cast in one call and not stored locally, since
        // unbind has nothing to detach from them.
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.tv_model_test_title = Utils.findRequiredViewAsType(source, R.id.tv_model_test_title, "field 'tv_model_test_title'", TextView.class);
        target.tv_joincount = Utils.findRequiredViewAsType(source, R.id.tv_joincount, "field 'tv_joincount'", TextView.class);
        target.tv_model_test_time = Utils.findRequiredViewAsType(source, R.id.tv_model_test_time, "field 'tv_model_test_time'", TextView.class);
        target.tv_shoud_know = Utils.findRequiredViewAsType(source, R.id.tv_shoud_know, "field 'tv_shoud_know'", TextView.class);
        target.iv_model_test_bottom = Utils.findRequiredViewAsType(source, R.id.iv_model_test_bottom, "field 'iv_model_test_bottom'", ImageView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_purchase_des = Utils.findRequiredViewAsType(source, R.id.tv_purchase_des, "field 'tv_purchase_des'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and this.target is nulled before any other work, so a repeated
        // unbind fails fast instead of clearing twice.
        MockExamsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the old view tree; any code
        // touching these fields afterwards will see null.
        target.mBtnBack = null;
        target.mTvTitle = null;
        target.tv_mock_sing_up = null;
        target.tv_mock_report = null;
        target.tv_purchase = null;
        target.iv_float = null;
        target.fl_content = null;
        target.tv_model_test_title = null;
        target.tv_joincount = null;
        target.tv_model_test_time = null;
        target.tv_shoud_know = null;
        target.iv_model_test_bottom = null;
        target.ll_content = null;
        target.tv_purchase_des = null;
        target.tv_share = null;

        // Detaching each listener breaks the view-to-activity link the anonymous listeners
        // created; the local view references are then dropped too.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvMockSingUpView.setOnClickListener(null);
        tvMockSingUpView = null;
        tvMockReportView.setOnClickListener(null);
        tvMockReportView = null;
        tvPurchaseView.setOnClickListener(null);
        tvPurchaseView = null;
        ivFloatView.setOnClickListener(null);
        ivFloatView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
