/*
 * Binds ErrorProneActivity's four view fields and sends taps on the back button and the start text
 * to onViewClicked, which tells them apart by view id. Only those two views get listeners and are
 * kept in private fields. So unbind detaches two listeners and nulls all four activity fields.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class ErrorProneActivity_ViewBinding implements Unbinder {
  private ErrorProneActivity target;

  private View view2131296411;

  private View view2131297457;

  @UiThread
  public ErrorProneActivity_ViewBinding(ErrorProneActivity target) {
    // With no explicit source, ids are searched from the window's decor view, i.e. the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorProneActivity_ViewBinding(final ErrorProneActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView throws if the view is not an
    // ImageView, and findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'btn_datika_back' and method 'onViewClicked'");
    target.btn_datika_back = Utils.castView(view, R.id.btn_datika_back, "field 'btn_datika_back'", ImageView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    view2131297457 = view;
    // Debouncing here means a quick double tap on the start text triggers refreshData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are only assigned with no listener; taps on the bottom text reach the activity
    // through its ClickableSpan instead.
    target.tv_bottom_des4 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_des4, "field 'tv_bottom_des4'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorProneActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_datika_back = null;
    target.tv_start = null;
    target.tv_bottom_des4 = null;
    target.fl_content = null;

    // The listeners are removed so neither clickable view keeps a reference back to the activity
    // after unbinding.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
  }
}
