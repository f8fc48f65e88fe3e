/*
 * Connects LiveFragment's tab layout and pager fields to views found by id in a given root,
 * failing if either view is missing or of the wrong type. unbind clears both fields again.
 */
package com.ixrebex.androidapp.fragment.liveFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.ta_eletive = Utils.findRequiredViewAsType(source, R.id.tab_playlist_layout, "field 'ta_eletive'", TabLayout.class);
    target.vp_elective = Utils.findRequiredViewAsType(source, R.id.vp_playlist, "field 'vp_elective'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws, because the target is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ta_eletive = null;
    target.vp_elective = null;
  }
}
