/*
 * Each lookup in the constructor fails at once if an id is missing or has the wrong type. The two
 * clickable views are kept only so unbind can detach their listeners. The target field also serves
 * as the marker that unbind has already run.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.customView.AutoHeightViewPager;
import com.ixrebex.androidapp.tabview.SlidingTabLayout;

/**
 * Binds the views and the close/commit buttons of LRGanXinQuCourseActivity; unbind clears them again.
 */
public class LRGanXinQuCourseActivity_ViewBinding implements Unbinder {
  private LRGanXinQuCourseActivity target;

  /**
   * Hold the close and commit views for listener removal; neither has a field on the target.
   */
  private View viewCloseGanxinqu;

  private View viewSelectCommit;

  @UiThread
  public LRGanXinQuCourseActivity_ViewBinding(LRGanXinQuCourseActivity target) {
    // Searches from the activity window's decor view, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LRGanXinQuCourseActivity_ViewBinding(final LRGanXinQuCourseActivity target, View source) {
    this.target = target;

    View view;
    target.slCourse = Utils.findRequiredViewAsType(source, R.id.slCourse, "field 'slCourse'", SlidingTabLayout.class);
    target.vpSelect = Utils.findRequiredViewAsType(source, R.id.vpSelect, "field 'vpSelect'", AutoHeightViewPager.class);
    target.rvMyBuy = Utils.findRequiredViewAsType(source, R.id.rvMyBuy, "field 'rvMyBuy'", RecyclerView.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rlBuy, "field 'rlBuy'", RelativeLayout.class);
    target.tvBuyCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvBuyCourseTitle, "field 'tvBuyCourseTitle'", TextView.class);
    // Close and commit both go to onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.close_ganxinqu, "method 'onClick'");
    viewCloseGanxinqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_commit, "method 'onClick'");
    viewSelectCommit = view;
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
    LRGanXinQuCourseActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slCourse = null;
    target.vpSelect = null;
    target.rvMyBuy = null;
    target.rlBuy = null;
    target.tvBuyCourseTitle = null;

    // Removing listeners stops the views from keeping the activity reachable after unbind.
    viewCloseGanxinqu.setOnClickListener(null);
    viewCloseGanxinqu = null;
    viewSelectCommit.setOnClickListener(null);
    viewSelectCommit = null;
  }
}
