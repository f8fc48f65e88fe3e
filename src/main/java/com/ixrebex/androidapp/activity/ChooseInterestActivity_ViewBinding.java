/*
 * Wires ChooseInterestActivity's title text, interest list and back button to views found under a
 * source view, and clears those links again. The one-argument constructor uses the activity
 * window's decor view as the source, and a debounced click on the back button calls
 * target.onClick(). unbind() works once: it nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class ChooseInterestActivity_ViewBinding implements Unbinder {
  private ChooseInterestActivity target;

  private View btnBackView;

  @UiThread
  public ChooseInterestActivity_ViewBinding(ChooseInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseInterestActivity_ViewBinding(final ChooseInterestActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listViewIntersted = Utils.findRequiredViewAsType(source, R.id.list_view_intersted, "field 'listViewIntersted'", ListView.class);
    // The back view is kept in a field so that unbind() can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listViewIntersted = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
