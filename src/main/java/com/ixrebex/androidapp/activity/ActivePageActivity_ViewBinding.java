/*
 * Wires ActivePageActivity's annotated fields and its onClick method to views under a source view,
 * usually the window's decor view. Each view is looked up by ID and cast to the field's type; the
 * description string names the field or method if the lookup fails. Both buttons forward clicks to
 * target.onClick through debouncing listeners.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ixrebex.androidapp.customView.CustomWebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

/**
 * Binds ActivePageActivity's views and click handlers; unbind() clears them once.
 */
public class ActivePageActivity_ViewBinding implements Unbinder {
  private ActivePageActivity target;

  /**
   * Kept only so unbind can detach the click listeners it added.
   */
  private View btnShareView;
  private View btnBackView;

  @UiThread
  public ActivePageActivity_ViewBinding(ActivePageActivity target) {
    // With no explicit source, lookups search the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivePageActivity_ViewBinding(final ActivePageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The share button is both a bound field and a click target, so it is found once and then
    // cast, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so onClick runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CustomWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    ActivePageActivity target = this.target;
    // A second unbind call fails here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnShare = null;
    target.progressBar = null;
    target.webView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
