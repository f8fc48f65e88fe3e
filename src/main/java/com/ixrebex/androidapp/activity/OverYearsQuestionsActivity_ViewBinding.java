/*
 * Binds OverYearsQuestionsActivity's back button, title, list and content frame to views found by
 * id, and clears them on unbind. Only the back button gets a listener, which forwards to the
 * activity's onClick. That view is kept in a field so unbind can remove the listener.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;

public class OverYearsQuestionsActivity_ViewBinding implements Unbinder {
  private OverYearsQuestionsActivity target;

  private View view2131296411;

  @UiThread
  public OverYearsQuestionsActivity_ViewBinding(OverYearsQuestionsActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverYearsQuestionsActivity_ViewBinding(final OverYearsQuestionsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    // The list must be an XRecyclerView; if x_recyclerview_overyears is some other view type, the
    // cast fails here.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.x_recyclerview_overyears, "field 'rlv'", XRecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverYearsQuestionsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mTvTitle = null;
    target.rlv = null;
    target.fl_content = null;

    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
