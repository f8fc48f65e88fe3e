/*
 * Looks up the views of PasswordSettingActivity, assigns them to its fields and routes clicks on
 * six views to the activity's onClick. Each clickable view is also kept in a field here so unbind
 * can remove its listener later. unbind clears the activity's fields and every listener, and may
 * run only once per binding. Views are found with Utils.findRequiredView, so a layout missing any
 * of these ids fails while binding rather than at first use.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

/**
 * Binds PasswordSettingActivity's views and click handlers; unbind() clears them once.
 */
public class PasswordSettingActivity_ViewBinding implements Unbinder {
  private PasswordSettingActivity target;

  private View ivClearPasswordView;
  private View ivClearPasswordAffirmView;
  private View ivInterestView;
  private View btnRegisterOkView;
  private View llInterestView;
  private View btnBackView;

  @UiThread
  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method and is used in the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'onClick'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    ivClearPasswordView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_password_affirm, "field 'ivClearPasswordAffirm' and method 'onClick'");
    target.ivClearPasswordAffirm = Utils.castView(view, R.id.iv_clear_password_affirm, "field 'ivClearPasswordAffirm'", ImageView.class);
    ivClearPasswordAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPasswordAffirm = Utils.findRequiredViewAsType(source, R.id.et_password_affirm, "field 'etPasswordAffirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_interest, "field 'ivInterest' and method 'onClick'");
    target.ivInterest = Utils.castView(view, R.id.iv_interest, "field 'ivInterest'", ImageView.class);
    ivInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_ok, "field 'btnRegisterOk' and method 'onClick'");
    target.btnRegisterOk = Utils.castView(view, R.id.btn_register_ok, "field 'btnRegisterOk'", Button.class);
    btnRegisterOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_interest, "field 'llInterest' and method 'onClick'");
    target.llInterest = Utils.castView(view, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
    llInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity; only its listener is bound, kept in
    // btnBackView for unbind.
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
    PasswordSettingActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so any later call hits the check above.
    this.target = null;

    target.ivClearPassword = null;
    target.etPassword = null;
    target.ivClearPasswordAffirm = null;
    target.etPasswordAffirm = null;
    target.ivInterest = null;
    target.tvInterest = null;
    target.btnRegisterOk = null;
    target.tvTitle = null;
    target.llInterest = null;

    // Listeners are removed through the saved views, since back has no activity field and the
    // activity fields were just set to null.
    ivClearPasswordView.setOnClickListener(null);
    ivClearPasswordView = null;
    ivClearPasswordAffirmView.setOnClickListener(null);
    ivClearPasswordAffirmView = null;
    ivInterestView.setOnClickListener(null);
    ivInterestView = null;
    btnRegisterOkView.setOnClickListener(null);
    btnRegisterOkView = null;
    llInterestView.setOnClickListener(null);
    llInterestView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
