/*
 * Connects DownloadMoreListActivity's five annotated fields to views in its layout and routes
 * clicks on the back, select-all and download views to its onClick. Each clickable view is found
 * once, cast into its activity field and also kept in a private field so unbind can detach its
 * listener. unbind then nulls every activity field, so the activity stops referencing the views.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;

public class DownloadMoreListActivity_ViewBinding implements Unbinder {
  private DownloadMoreListActivity target;

  private View view2131296400;

  private View view2131296397;

  private View view2131296413;

  @UiThread
  public DownloadMoreListActivity_ViewBinding(DownloadMoreListActivity target) {
    // With no explicit source, ids are searched from the window's decor view, i.e. the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadMoreListActivity_ViewBinding(final DownloadMoreListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView throws if the view is not an
    // ImageView, and findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296400 = view;
    // Debouncing drops repeat taps that arrive before the listener re-enables itself, so a double
    // tap on download queues the selection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle and recyclerview are only assigned and get no listener, so unbind has nothing to
    // detach for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onClick'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", Button.class);
    view2131296413 = view;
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
    DownloadMoreListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnAll = null;
    target.recyclerview = null;
    target.btnDownload = null;

    // The listeners are removed after the fields are cleared, so none of the three views keeps a
    // reference back to the activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
