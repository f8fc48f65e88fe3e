/*
 * Connects the back button, title and list views of a WaitLiveListActivity to its fields and wires
 * the back button to its no-argument onClick. unbind clears the fields and removes the listener;
 * it works once, and a second call throws IllegalStateException.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;

public class WaitLiveListActivity_ViewBinding implements Unbinder {
  private WaitLiveListActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View btnBackView;

  @UiThread
  public WaitLiveListActivity_ViewBinding(WaitLiveListActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitLiveListActivity_ViewBinding(final WaitLiveListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onClick takes no argument, so the clicked view is dropped.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitLiveListActivity target = this.target;
    // Fails on a second unbind, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.recyclerview = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
