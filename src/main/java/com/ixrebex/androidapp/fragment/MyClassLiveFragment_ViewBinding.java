/*
 * Connects MyClassLiveFragment to its layout. It finds each required view by ID, stores it in the
 * fragment's fields, and routes the retry button's clicks to the fragment's onClick. unbind
 * reverses this so that the fragment stops holding the views.
 */
package com.ixrebex.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixrebex.androidapp.R;

public class MyClassLiveFragment_ViewBinding implements Unbinder {
  private MyClassLiveFragment target;

  private View btnDefaultView;

  @UiThread
  public MyClassLiveFragment_ViewBinding(final MyClassLiveFragment target, View source) {
    this.target = target;

    View view;
    target.live_recyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'live_recyclerview'", RecyclerView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    // The button's view is kept in btnDefaultView so that unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    btnDefaultView = view;
    // The debouncing listener drops repeat clicks that arrive before it resets itself on the main
    // thread, so one tap cannot set off two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassLiveFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently, because target is cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_recyclerview = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;
    target.tvDefaultTitle = null;
    target.refreshLayout = null;

    btnDefaultView.setOnClickListener(null);
    btnDefaultView = null;
  }
}
