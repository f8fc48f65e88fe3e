/*
 * ButterKnife binding that assigns the fragment's recycler view and content frame from the
 * inflated view, failing fast if either id is missing or has the wrong type. unbind() nulls those
 * fields and may run only once.
 */
package com.ixrebex.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

/**
 * Binds AgreementFragment's views and click handlers; unbind() clears them once.
 */
public class AgreementFragment_ViewBinding implements Unbinder {
  private AgreementFragment target;


  @UiThread
  public AgreementFragment_ViewBinding(final AgreementFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent, so a layout
    // change surfaces at bind time.
    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementFragment target = this.target;
    // A second unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any repeat call.
    this.target = null;

    target.xRecyclerview = null;
    target.flContent = null;
  }
}
