/*
 * Connects a MyPagerFragment to its inflated layout. The constructor looks up each view by id,
 * casts it into the fragment's field, and gives every clickable row a listener that forwards to
 * onViewClicked. Views that are both a field and a click target are found once and used for both;
 * views that are only click targets are kept in this class's private fields. unbind reverses all
 * of this by nulling the fragment's fields and detaching every listener, and may run only once per
 * binding.
 */
package com.ixrebex.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.customView.CircleImageView;

public class MyPagerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MyPagerFragment target;

    private View orderFormClickView;
    private View myClassClickView;
    private View cacheDownloadClickView;
    private View personalCenterClickView;
    private View personalCenterTwoClickView;
    private View myMockExamClickView;
    private View settingClickView;
    private View feedbackClickView;
    private View customerServiceClickView;
    private View myRedPacketClickView;
    private View studentServicesClickView;
    private View recommendClickView;
    private View stageTestClickView;
    private View myAgreementClickView;
    private View applyRereadClickView;

    /**
     * Must run on the main thread, since it reads views and installs listeners.
     */
    @UiThread
    public MyPagerFragment_ViewBinding(final MyPagerFragment target, View source) {
        this.target = target;

        // One local is reused for every lookup; each value is copied into its click field before
        // the next lookup overwrites it.
        View view;
        // A required lookup fails with an exception carrying the given description when the id is
        // missing from the layout, so a broken layout shows up at bind time.
        target.ivMyRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_my_red_packet, "field 'ivMyRedPacket'", ImageView.class);
        target.tvMyRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_my_red_packet, "field 'tvMyRedPacket'", TextView.class);
        target.myOrderForGoods = Utils.findRequiredViewAsType(source, R.id.iv_my_order_form, "field 'myOrderForGoods'", ImageView.class);
        target.myOrderFrom = Utils.findRequiredViewAsType(source, R.id.tv_my_order_from, "field 'myOrderFrom'", TextView.class);
        // The description names both the field and onViewClicked, so an error for a missing view
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.item_my_order_form, "field 'itemDingdan' and method 'onViewClicked'");
        // The view was fetched untyped for the listener, so its type is checked here; a layout
        // where this id is not a RelativeLayout fails at this cast.
        target.itemDingdan = Utils.castView(view, R.id.item_my_order_form, "field 'itemDingdan'", RelativeLayout.class);
        orderFormClickView = view;
        // Each row gets its own listener object, but all of them forward to the same
        // onViewClicked, which picks the action from the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myCurriculum = Utils.findRequiredViewAsType(source, R.id.iv_my_class, "field 'myCurriculum'", ImageView.class);
        target.itemKecheng = Utils.findRequiredViewAsType(source, R.id.tv_my_class, "field 'itemKecheng'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_my_class, "field 'itemWodekecheng' and method 'onViewClicked'");
        target.itemWodekecheng = Utils.castView(view, R.id.item_my_class, "field 'itemWodekecheng'", RelativeLayout.class);
        myClassClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cache = Utils.findRequiredViewAsType(source, R.id.iv_cache_download, "field 'cache'", ImageView.class);
        target.itemJiangyiHuancun = Utils.findRequiredViewAsType(source, R.id.tv_cache_download, "field 'itemJiangyiHuancun'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_cache_download, "field 'itemHuancun' and method 'onViewClicked'");
        target.itemHuancun = Utils.castView(view, R.id.item_cache_download, "field 'itemHuancun'", RelativeLayout.class);
        cacheDownloadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both profile rows are bound because the fragment switches between them on login state,
        // so both must exist in the layout even though only one is visible at a time.
        view = Utils.findRequiredView(source, R.id.my_personal_center, "field 'myPersonalCenter' and method 'onViewClicked'");
        target.myPersonalCenter = Utils.castView(view, R.id.my_personal_center, "field 'myPersonalCenter'", RelativeLayout.class);
        personalCenterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_personal_center_two, "field 'myPersonalCenterTwo' and method 'onViewClicked'");
        target.myPersonalCenterTwo = Utils.castView(view, R.id.my_personal_center_two, "field 'myPersonalCenterTwo'", RelativeLayout.class);
        personalCenterTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Name, avatar and badge are plain fields with no listener; the fragment reads them only
        // in onResume.
        target.myPersonalCenterNameTv = Utils.findRequiredViewAsType(source, R.id.my_personal_center_name_tv, "field 'myPersonalCenterNameTv'", TextView.class);
        target.myPersonalCenterNameIv = Utils.findRequiredViewAsType(source, R.id.my_personal_center_name_iv, "field 'myPersonalCenterNameIv'", CircleImageView.class);
        target.fragmentMyPaperVipIv = Utils.findRequiredViewAsType(source, R.id.fragment_my_paper_vip_iv, "field 'fragmentMyPaperVipIv'", ImageView.class);
        // From here on the ids are click targets only: the description names just the method, and
        // the view is kept only in this binding.
        view = Utils.findRequiredView(source, R.id.item_my_mock_exam, "method 'onViewClicked'");
        myMockExamClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
        settingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_feedback, "method 'onViewClicked'");
        feedbackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_customer_service, "method 'onViewClicked'");
        customerServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_red_packet, "method 'onViewClicked'");
        myRedPacketClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_student_services, "method 'onViewClicked'");
        studentServicesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_recommend, "method 'onViewClicked'");
        recommendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_stage_test, "method 'onViewClicked'");
        stageTestClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_my_agreement, "method 'onViewClicked'");
        myAgreementClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_apply_reread, "method 'onViewClicked'");
        applyRereadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the fields can still be cleared after this.target is set to
        // null.
        MyPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor filled, leaving the fragment with no references to
        // the old widgets.
        target.ivMyRedPacket = null;
        target.tvMyRedPacket = null;
        target.myOrderForGoods = null;
        target.myOrderFrom = null;
        target.itemDingdan = null;
        target.myCurriculum = null;
        target.itemKecheng = null;
        target.itemWodekecheng = null;
        target.cache = null;
        target.itemJiangyiHuancun = null;
        target.itemHuancun = null;
        target.myPersonalCenter = null;
        target.myPersonalCenterTwo = null;
        target.myPersonalCenterNameTv = null;
        target.myPersonalCenterNameIv = null;
        target.fragmentMyPaperVipIv = null;

        // Removing the listener drops the anonymous class, which holds the fragment through the
        // final target parameter, so the view no longer keeps the fragment reachable.
        orderFormClickView.setOnClickListener(null);
        orderFormClickView = null;
        myClassClickView.setOnClickListener(null);
        myClassClickView = null;
        cacheDownloadClickView.setOnClickListener(null);
        cacheDownloadClickView = null;
        personalCenterClickView.setOnClickListener(null);
        personalCenterClickView = null;
        personalCenterTwoClickView.setOnClickListener(null);
        personalCenterTwoClickView = null;
        myMockExamClickView.setOnClickListener(null);
        myMockExamClickView = null;
        settingClickView.setOnClickListener(null);
        settingClickView = null;
        feedbackClickView.setOnClickListener(null);
        feedbackClickView = null;
        customerServiceClickView.setOnClickListener(null);
        customerServiceClickView = null;
        myRedPacketClickView.setOnClickListener(null);
        myRedPacketClickView = null;
        studentServicesClickView.setOnClickListener(null);
        studentServicesClickView = null;
        recommendClickView.setOnClickListener(null);
        recommendClickView = null;
        stageTestClickView.setOnClickListener(null);
        stageTestClickView = null;
        myAgreementClickView.setOnClickListener(null);
        myAgreementClickView = null;
        applyRereadClickView.setOnClickListener(null);
        applyRereadClickView = null;
    }
}
