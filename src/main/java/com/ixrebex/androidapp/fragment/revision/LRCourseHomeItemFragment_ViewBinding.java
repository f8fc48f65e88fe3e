/*
 * Binds the fragment's views and click handlers. The constructor finds six required views by id
 * and stores them in the fragment's fields. It then attaches a debouncing click listener to five
 * buttons, each forwarding to onViewClicked. The button views are also kept here so that unbind
 * can detach their listeners. unbind clears every field it set along with the target reference,
 * and a second call throws.
 */
package com.ixrebex.androidapp.fragment.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.customView.LRExpandableListView;
import com.ixrebex.androidapp.customView.MultipleStatusView;
import com.ixrebex.androidapp.customView.cardview.LRCustomCardView;

/**
 * Provides direct reference to each field with an {@code @Bind}.
 */
public class LRCourseHomeItemFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private LRCourseHomeItemFragment target;

    /**
     * Button views are held only so that unbind can remove their listeners later.
     */
    private View offlineView;

    private View listenRecordView;

    private View collectionView;

    private View liveView;

    private View lasttimeContinueView;

    /**
     * @param target Target class for view binding.
     * @param source Source view on which to perform the bindings.
     */
    @UiThread
    public LRCourseHomeItemFragment_ViewBinding(final LRCourseHomeItemFragment target,
                                              View source) {
        // Required lookups fail when a view is missing from the layout, and the description string
        // names the field or method in the error.
        this.target = target;

        View view;
        target.tvCourseHomeItemListenTime = Utils.findRequiredViewAsType(source, R.id.tv_course_home_item_listen_time, "field 'tvCourseHomeItemListenTime'", TextView.class);
        target.tvCourseHomeLasttimeContent = Utils.findRequiredViewAsType(source, R.id.tv_course_home_lasttime_content, "field 'tvCourseHomeLasttimeContent'", TextView.class);
        target.elvCourseHomeList = Utils.findRequiredViewAsType(source, R.id.elv_course_home_list, "field 'elvCourseHomeList'", LRExpandableListView.class);
        target.multCourseHomeList = Utils.findRequiredViewAsType(source, R.id.mult_course_home_list, "field 'multCourseHomeList'", MultipleStatusView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardv_course_home_last_time, "field 'cardView'", LRCustomCardView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_course_home_item, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // All five buttons share one handler, which switches on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_course_home_offline, "method 'onViewClicked'");
        offlineView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_home_listen_record, "method 'onViewClicked'");
        listenRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_home_collection, "method 'onViewClicked'");
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_home_live, "method 'onViewClicked'");
        liveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_home_lasttime_continue, "method 'onViewClicked'");
        lasttimeContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LRCourseHomeItemFragment target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null, which is why the fragment checks
        // mSmartRefreshLayout and multCourseHomeList before use.
        target.tvCourseHomeItemListenTime = null;
        target.tvCourseHomeLasttimeContent = null;
        target.elvCourseHomeList = null;
        target.multCourseHomeList = null;
        target.cardView = null;
        target.mSmartRefreshLayout = null;

        // Removing each listener drops the button's reference to the fragment before the stored
        // view is cleared.
        offlineView.setOnClickListener(null);
        offlineView = null;
        listenRecordView.setOnClickListener(null);
        listenRecordView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        liveView.setOnClickListener(null);
        liveView = null;
        lasttimeContinueView.setOnClickListener(null);
        lasttimeContinueView = null;
    }
}
