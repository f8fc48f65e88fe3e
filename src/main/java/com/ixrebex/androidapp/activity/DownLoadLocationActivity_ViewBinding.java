/*
 * Binds DownLoadLocationActivity's back button, title, submit button and radio group from a root
 * view. Clicks on back and submit go to the activity's onClick. unbind nulls the fields, removes
 * both listeners, and throws if called twice.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class DownLoadLocationActivity_ViewBinding implements Unbinder {
  private DownLoadLocationActivity target;

  private View view2131296400;

  private View view2131296450;

  @UiThread
  public DownLoadLocationActivity_ViewBinding(DownLoadLocationActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadLocationActivity_ViewBinding(final DownLoadLocationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description when the id is missing, naming the field and the onClick method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296400 = view;
    // Repeat clicks are filtered by the debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group is bound empty; the activity adds its buttons after binding.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadLocationActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnSubmit = null;
    target.radioGroup = null;

    // Removing the listeners breaks their link to the activity.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
