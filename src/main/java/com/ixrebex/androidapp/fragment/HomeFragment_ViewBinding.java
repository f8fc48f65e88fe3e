/*
 * Connects HomeFragment's view fields to the inflated layout and later disconnects them, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id and stores it
 * on the fragment. It wires six clickable views so that every click lands in the fragment's single
 * onClick method. It keeps its own references to those six views because unbind must remove their
 * listeners after it has already nulled the fragment's fields. The constructor runs once on the UI
 * thread after inflation, and unbind may be called once; a second call throws.
 */
package com.ixrebex.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.customView.HomePageScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. Unbind sets it to null, which makes it the marker that the
   * bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Holds the layout_open_class view so unbind can detach its click listener; the other five view
   * fields below do the same for their own clickable view.
   */
  private View view2131296810;

  private View view2131296807;

  private View view2131296811;

  private View view2131296587;

  private View view2131296412;

  private View view2131296806;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.freeClassRecycler = Utils.findRequiredViewAsType(source, R.id.free_class_recycler, "field 'freeClassRecycler'", RecyclerView.class);
    target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scrollView, "field 'homeScrollView'", HomePageScrollView.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    // Clickable views are fetched untyped first so the same instance can be cast into the fragment
    // field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_open_class, "field 'layoutOpenClass' and method 'onClick'");
    target.layoutOpenClass = Utils.castView(view, R.id.layout_open_class, "field 'layoutOpenClass'", RelativeLayout.class);
    view2131296810 = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one and forwards
    // the rest to target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_learning_progress, "field 'layoutLearningProgress' and method 'onClick'");
    target.layoutLearningProgress = Utils.castView(view, R.id.layout_learning_progress, "field 'layoutLearningProgress'", RelativeLayout.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_receive_material, "field 'layoutReceiveMaterial' and method 'onClick'");
    target.layoutReceiveMaterial = Utils.castView(view, R.id.layout_receive_material, "field 'layoutReceiveMaterial'", RelativeLayout.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tvLiveState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_live, "field 'flLive' and method 'onClick'");
    target.flLive = Utils.castView(view, R.id.fl_live, "field 'flLive'", FrameLayout.class);
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_job_search, "field 'layout_job_search' and method 'onClick'");
    target.layout_job_search = Utils.castView(view, R.id.layout_job_search, "field 'layout_job_search'", RelativeLayout.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.iv_teacher_head = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'iv_teacher_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Reading and clearing this.target first makes a repeated unbind fail loudly instead of
    // touching the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeClassRecycler = null;
    target.homeScrollView = null;
    target.mHomeBanner = null;
    target.layoutOpenClass = null;
    target.layoutLearningProgress = null;
    target.layoutReceiveMaterial = null;
    target.tvTeacherName = null;
    target.tvLiveName = null;
    target.tvLiveState = null;
    target.flLive = null;
    target.btnDefault = null;
    target.tvDefaultMsg = null;
    target.tvDefaultTitle = null;
    target.tvTitle = null;
    target.layout_job_search = null;
    target.iv_gif = null;
    target.iv_teacher_head = null;

    // Listeners are removed from the retained views because each anonymous listener holds the
    // fragment, and a view that outlives the binding would otherwise keep it reachable.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
