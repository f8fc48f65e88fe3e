/*
 * Wires DownloadCacheActivity's title text and three clickable views to the activity, and undoes
 * that wiring on unbind. The constructor looks up each view in the source view and keeps each
 * clickable one in a private field. Clicks on all three go through debouncing listeners to the
 * single target.onClick. unbind may run only once, and it clears both the activity's field and
 * these listeners.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class DownloadCacheActivity_ViewBinding implements Unbinder {
  private DownloadCacheActivity target;

  private View view2131296400;

  private View view2131296660;

  private View view2131296651;

  @UiThread
  public DownloadCacheActivity_ViewBinding(DownloadCacheActivity target) {
    // With no explicit source, the window's decor view is the root, so each id is searched across
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadCacheActivity_ViewBinding(final DownloadCacheActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from source or has the wrong type, so a
    // layout that drops one of these ids fails at bind time rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296400 = view;
    // A DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_handouts_cache, "method 'onClick'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_class_cache, "method 'onClick'");
    view2131296651 = view;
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
    DownloadCacheActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners means the views no longer hold references back to the activity after
    // unbinding.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
  }
}
