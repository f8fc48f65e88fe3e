/*
 * Binds MyClassFragment's list, two image views and content frame to views found by id in a given
 * root, throwing if any is missing or of the wrong type. unbind nulls them so the fragment holds
 * no views after its view is gone.
 */
package com.ixrebex.androidapp.fragment.liveFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class MyClassFragment_ViewBinding implements Unbinder {
  private MyClassFragment target;

  @UiThread
  public MyClassFragment_ViewBinding(MyClassFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.liveCollectData = Utils.findRequiredViewAsType(source, R.id.live_collect_data, "field 'liveCollectData'", ImageView.class);
    target.liveCollectClose = Utils.findRequiredViewAsType(source, R.id.live_collect_close, "field 'liveCollectClose'", ImageView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassFragment target = this.target;
    // Calling unbind twice on one binding throws. MyClassFragment makes a new binding on each
    // onCreateView, and each binding is unbound once in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.liveCollectData = null;
    target.liveCollectClose = null;
    target.fl_content = null;
  }
}
