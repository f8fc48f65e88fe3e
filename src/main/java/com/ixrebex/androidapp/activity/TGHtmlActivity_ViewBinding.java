/*
 * Binds TGHtmlActivity's views: the back ImageView, the title, the web view and the progress bar
 * go into the activity's fields. The back view also routes clicks to onBack, and the finish view
 * routes clicks to onFinish. Binding needs setContentView to have run, because every lookup is
 * required. unbind clears the four fields and both listeners and may be called only once.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.customView.CustomWebView;

public class TGHtmlActivity_ViewBinding implements Unbinder {
  private TGHtmlActivity target;

  private View view2131296400;

  private View view2131296416;

  @UiThread
  public TGHtmlActivity_ViewBinding(TGHtmlActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TGHtmlActivity_ViewBinding(final TGHtmlActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and castView then checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", CustomWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onFinish'");
    // The finish view is not stored on the activity, only here, so unbind can remove its listener.
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onFinish takes no argument, so the clicked view is dropped.
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TGHtmlActivity target = this.target;
    // Throws on a second call; TGHtmlActivity.onDestroy calls unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    // After this the activity's webView field is null, which is why onDestroy destroys the web
    // view before unbinding.
    target.webView = null;
    target.progressBar = null;

    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
