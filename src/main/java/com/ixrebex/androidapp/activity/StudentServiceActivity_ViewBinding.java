/*
 * Binds StudentServiceActivity to its layout by finding a title TextView and an ImageView and
 * storing them in the activity's fields. It also attaches click listeners to three views, and all
 * three forward to the activity's single onClick, which must tell them apart by the view it
 * receives. The constructor needs the content view already set, because each lookup is required
 * and throws when its view is missing. unbind undoes all of this exactly once.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class StudentServiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private StudentServiceActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the next two view fields serve the same
   * purpose for their views.
   */
  private View view2131296400;

  private View view2131296669;

  private View view2131296645;

  @UiThread
  public StudentServiceActivity_ViewBinding(StudentServiceActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentServiceActivity_ViewBinding(final StudentServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_have_new_answer = Utils.findRequiredViewAsType(source, R.id.iv_have_new_answer, "field 'iv_have_new_answer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296400 = view;
    // The debouncing listener ignores a repeated click until the current one has been handled, so
    // a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_class_adviser, "method 'onClick'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_answer_questions, "method 'onClick'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentServiceActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_have_new_answer = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that captures the old target.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
