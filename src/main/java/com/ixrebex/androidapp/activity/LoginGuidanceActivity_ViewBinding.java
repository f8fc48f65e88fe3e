/*
 * Binds the three buttons of LoginGuidanceActivity to its fields and sends taps on all of them to
 * a single onClick method, which branches on the view id. Each clickable view is also kept in a
 * private field so unbind can remove its listener after the activity's fields have been nulled.
 * unbind works once, and a second call throws.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class LoginGuidanceActivity_ViewBinding implements Unbinder {
  private LoginGuidanceActivity target;

  private View btnLoginView;
  private View btnRegisterView;
  private View btnLookAroundView;

  @UiThread
  public LoginGuidanceActivity_ViewBinding(LoginGuidanceActivity target) {
    // Searches the whole window's decor view, so the layout must already be set when this runs, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginGuidanceActivity_ViewBinding(final LoginGuidanceActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The tapped view is passed through unchanged, which lets onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_around, "field 'btnLookAround' and method 'onClick'");
    // This id is bound as a TextView to match its field type, yet its taps reach the same onClick
    // as the two buttons.
    target.btnLookAround = Utils.castView(view, R.id.btn_look_around, "field 'btnLookAround'", TextView.class);
    btnLookAroundView = view;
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
    LoginGuidanceActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnRegister = null;
    target.btnLookAround = null;

    // Listeners are cleared through the kept views because the activity's fields were already set
    // to null above.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnLookAroundView.setOnClickListener(null);
    btnLookAroundView = null;
  }
}
