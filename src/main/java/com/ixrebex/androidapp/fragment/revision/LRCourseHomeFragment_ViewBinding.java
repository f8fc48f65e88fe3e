/*
 * Wires LRCourseHomeFragment's three annotated view fields to views found by id in the inflated
 * layout. It also routes taps on the choose-like image to onViewClicked. The constructor fills the
 * fields on the UI thread; unbind nulls them, detaches the click listener and may run only once.
 */
package com.ixrebex.androidapp.fragment.revision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrebex.androidapp.R;

public class LRCourseHomeFragment_ViewBinding implements Unbinder {
  private LRCourseHomeFragment target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View view2131296697;

  @UiThread
  public LRCourseHomeFragment_ViewBinding(final LRCourseHomeFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view has another type.
    target.tablayoutCourseHome = Utils.findRequiredViewAsType(source, R.id.tablayout_course_home, "field 'tablayoutCourseHome'", SlidingTabLayout.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_course_home_choose_like, "field 'ivCourseHomeChooseLike' and method 'onViewClicked'");
    target.ivCourseHomeChooseLike = Utils.castView(view, R.id.iv_course_home_choose_like, "field 'ivCourseHomeChooseLike'", AppCompatImageView.class);
    view2131296697 = view;
    // A debounced listener, so a burst of taps calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.vpCourseHomeContainer = Utils.findRequiredViewAsType(source, R.id.vp_course_home_container, "field 'vpCourseHomeContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LRCourseHomeFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutCourseHome = null;
    target.ivCourseHomeChooseLike = null;
    target.vpCourseHomeContainer = null;

    view2131296697.setOnClickListener(null);
    view2131296697 = null;
  }
}
