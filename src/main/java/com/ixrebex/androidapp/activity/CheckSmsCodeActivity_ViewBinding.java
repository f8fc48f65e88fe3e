/*
 * Binds CheckSmsCodeActivity's title, phone, code, and next-button fields by ID under a source
 * view and fails with the given description if a view is missing or has the wrong type. Both the
 * next and back buttons forward clicks to target.onClick through debouncing listeners. unbind
 * clears the fields and listeners, and works only once.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

/**
 * Binds CheckSmsCodeActivity's views and click handlers; unbind() clears them once.
 */
public class CheckSmsCodeActivity_ViewBinding implements Unbinder {
  private CheckSmsCodeActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these two views.
   */
  private View btnNextView;
  private View btnBackView;

  @UiThread
  public CheckSmsCodeActivity_ViewBinding(CheckSmsCodeActivity target) {
    // Defaults the search root to the window's decor view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSmsCodeActivity_ViewBinding(final CheckSmsCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The next button is both a field and a click target, so it is found once, cast for the field,
    // and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Debouncing drops rapid repeat taps, so one quick double tap sends a single verification
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CheckSmsCodeActivity target = this.target;
    // Guards against a second unbind, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.etCode = null;
    target.btnNext = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
