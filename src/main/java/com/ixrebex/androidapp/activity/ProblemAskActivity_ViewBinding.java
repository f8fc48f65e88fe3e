/*
 * Connects ProblemAskActivity's annotated fields to views under a root view and sends clicks from
 * its four clickable views to its onClick; unbind undoes both. Each click-bound view is kept in
 * its own field so that unbind can later detach its listener. The one-argument constructor uses
 * the window's decor view as the root.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class ProblemAskActivity_ViewBinding implements Unbinder {
  private ProblemAskActivity target;

  private View view7f090253;

  private View view7f090274;

  private View view7f090090;

  private View view7f0900b9;

  @UiThread
  public ProblemAskActivity_ViewBinding(ProblemAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemAskActivity_ViewBinding(final ProblemAskActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with the field name in the message if the id is missing from the
    // layout.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_belong_class, "field 'll_belong_class' and method 'onClick'");
    target.ll_belong_class = Utils.castView(view, R.id.ll_belong_class, "field 'll_belong_class'", LinearLayout.class);
    view7f090253 = view;
    // DebouncingOnClickListener drops quick repeated clicks. Every listener forwards to the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.ll_question_type, "field 'll_question_type' and method 'onClick'");
    target.ll_question_type = Utils.castView(view, R.id.ll_question_type, "field 'll_question_type'", LinearLayout.class);
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDirectory = Utils.findRequiredViewAsType(source, R.id.tv_belong_class, "field 'tvDirectory'", TextView.class);
    target.tvProblemType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvProblemType'", TextView.class);
    // The back and right buttons are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    view7f0900b9 = view;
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
    ProblemAskActivity target = this.target;
    // The target is cleared first, so a second unbind call is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.recycler = null;
    target.ll_belong_class = null;
    target.view_line = null;
    target.ll_question_type = null;
    target.tvDirectory = null;
    target.tvProblemType = null;

    // Listeners are removed so the views no longer reference the activity.
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
