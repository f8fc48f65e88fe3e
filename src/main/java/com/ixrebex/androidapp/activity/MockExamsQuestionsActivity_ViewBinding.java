/*
 * Binds the exam-question screen's views from an inflated layout onto the activity's fields, and
 * routes clicks on six of them to the activity's single onClick handler. The constructor resolves
 * each id, checks its type, assigns the field and, for clickable views, remembers the view and
 * attaches a debounced listener. unbind reverses this in two passes: it nulls every bound field on
 * the activity, then removes each stored listener. The binder is single-use: after unbind the
 * target is null and a second call throws.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class MockExamsQuestionsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already cleared.
     */
    private MockExamsQuestionsActivity target;
    /**
     * These six fields exist only so unbind can remove the listeners later, because each listener
     * holds the target activity.
     */
    private View btnDatikaBackView;
    private View btnMockDesdatikaBackView;
    private View tvMockTijiaoView;
    private View ivDatikaView;
    private View ivTuyaView;
    private View ivMoreView;
    @UiThread
    public MockExamsQuestionsActivity_ViewBinding(MockExamsQuestionsActivity target) {
        // Searches the whole window from its decor view, so the layout must be inflated before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockExamsQuestionsActivity_ViewBinding(final MockExamsQuestionsActivity target, View source) {
        this.target = target;

        View view;
        // Field and id names differ here: the activity's mBtnBack is filled from btn_datika_back,
        // and the description string names the field for the error message.
        view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
        btnDatikaBackView = view;
        // All six listeners call the same target.onClick, which must branch on v's id to decide
        // what each click does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mock_desdatika_back, "field 'btn_mock_desdatika_back' and method 'onClick'");
        target.btn_mock_desdatika_back = Utils.castView(view, R.id.btn_mock_desdatika_back, "field 'btn_mock_desdatika_back'", ImageView.class);
        btnMockDesdatikaBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_mock_datika_title = Utils.findRequiredViewAsType(source, R.id.tv_mock_datika_title, "field 'tv_mock_datika_title'", TextView.class);
        target.tv_mock_total_time = Utils.findRequiredViewAsType(source, R.id.tv_mock_total_time, "field 'tv_mock_total_time'", TextView.class);
        target.tv_mock_datika_des = Utils.findRequiredViewAsType(source, R.id.tv_mock_datika_des, "field 'tv_mock_datika_des'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mock_tijiao, "field 'tv_mock_tijiao' and method 'onClick'");
        target.tv_mock_tijiao = Utils.castView(view, R.id.tv_mock_tijiao, "field 'tv_mock_tijiao'", TextView.class);
        tvMockTijiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
        target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
        target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
        // Bound as a plain View with no cast, since the field's type needs nothing more specific.
        target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
        target.vp_mockQuestions_content = Utils.findRequiredViewAsType(source, R.id.vp_mockQuestions_content, "field 'vp_mockQuestions_content'", ViewPager.class);
        target.layoutDatika = Utils.findRequiredViewAsType(source, R.id.layout_datika, "field 'layoutDatika'", RelativeLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        // Non-clickable views such as this list are not kept in the binder, because there is no
        // listener to detach from them.
        target.rlc_mock_datika = Utils.findRequiredViewAsType(source, R.id.rlc_mock_datika, "field 'rlc_mock_datika'", RecyclerView.class);
        target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
        target.kaoshi_title = Utils.findRequiredViewAsType(source, R.id.kaoshi_title, "field 'kaoshi_title'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_datika, "field 'iv_datika' and method 'onClick'");
        target.iv_datika = Utils.castView(view, R.id.iv_datika, "field 'iv_datika'", ImageView.class);
        ivDatikaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tuya, "field 'iv_tuya' and method 'onClick'");
        target.iv_tuya = Utils.castView(view, R.id.iv_tuya, "field 'iv_tuya'", ImageView.class);
        ivTuyaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_question_mask = Utils.findRequiredViewAsType(source, R.id.iv_question_mask, "field 'iv_question_mask'", ImageView.class);
        target.ll_mokao_top = Utils.findRequiredViewAsType(source, R.id.ll_mokao_top, "field 'll_mokao_top'", RelativeLayout.class);
        // fl_content is the last lookup; once it succeeds, every field the activity expects from
        // this layout is non-null.
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MockExamsQuestionsActivity target = this.target;
        // A second unbind reaches this check after the first has nulled this.target, so it throws
        // rather than running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields means the binder no longer points at
        // the activity even if a later step fails.
        this.target = null;

        // Each field set in the constructor is nulled so the activity stops holding the views;
        // code using them after unbind gets null.
        target.mBtnBack = null;
        target.btn_mock_desdatika_back = null;
        target.tv_mock_datika_title = null;
        target.tv_mock_total_time = null;
        target.tv_mock_datika_des = null;
        target.tv_mock_tijiao = null;
        target.mTvTitle = null;
        target.mTvCurrentNum = null;
        target.mTvTotalNum = null;
        target.mBottomLine = null;
        target.vp_mockQuestions_content = null;
        target.layoutDatika = null;
        target.ll_content = null;
        target.rlc_mock_datika = null;
        target.tv_total_time = null;
        target.kaoshi_title = null;
        target.iv_datika = null;
        target.tv_special_titile = null;
        target.iv_tuya = null;
        target.iv_more = null;
        target.iv_question_mask = null;
        target.ll_mokao_top = null;
        target.fl_content = null;

        // Removing the listeners ends the hold each anonymous listener had on the activity through
        // the captured target; the stored view is then released as well.
        btnDatikaBackView.setOnClickListener(null);
        btnDatikaBackView = null;
        btnMockDesdatikaBackView.setOnClickListener(null);
        btnMockDesdatikaBackView = null;
        tvMockTijiaoView.setOnClickListener(null);
        tvMockTijiaoView = null;
        ivDatikaView.setOnClickListener(null);
        ivDatikaView = null;
        ivTuyaView.setOnClickListener(null);
        ivTuyaView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
    }
}
