/*
 * Connects the views of LineTestFragment's layout to its fields and sends clicks on five views to
 * its onClick method; unbind undoes both. Each lookup is required, so a missing id throws while
 * binding, and the description string names the field or method in that error.
 */
package com.ixrebex.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixrebex.androidapp.R;

public class LineTestFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LineTestFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View tvCuotiView;

  private View tvReportView;

  private View tvRecordView;

  private View tvSearchView;

  private View tvShoucangView;

  @UiThread
  public LineTestFragment_ViewBinding(final LineTestFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cuoti, "field 'mTvCuoti' and method 'onClick'");
    target.mTvCuoti = Utils.castView(view, R.id.tv_cuoti, "field 'mTvCuoti'", TextView.class);
    tvCuotiView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'onClick'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onClick'");
    target.mTvRecord = Utils.castView(view, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRlvXingce = Utils.findRequiredViewAsType(source, R.id.rlv_xingce, "field 'mRlvXingce'", RecyclerView.class);
    target.content_xingce = Utils.findRequiredViewAsType(source, R.id.content_xingce, "field 'content_xingce'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tiku_banner = Utils.findRequiredViewAsType(source, R.id.tiku_banner, "field 'tiku_banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", ImageView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.vp_menu = Utils.findRequiredViewAsType(source, R.id.vp_menu, "field 'vp_menu'", ViewPager.class);
    // The collection button only needs a click listener, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "method 'onClick'");
    tvShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineTestFragment target = this.target;
    // Unbinding twice throws instead of failing on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it no longer refers to views after its view is
    // destroyed.
    target.mTvCuoti = null;
    target.tv_report = null;
    target.mTvRecord = null;
    target.mRlvXingce = null;
    target.content_xingce = null;
    target.tv_title = null;
    target.tiku_banner = null;
    target.tv_search = null;
    target.fl_content = null;
    target.vp_menu = null;

    // Removing the listeners drops the views' references back to the fragment.
    tvCuotiView.setOnClickListener(null);
    tvCuotiView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvShoucangView.setOnClickListener(null);
    tvShoucangView = null;
  }
}
