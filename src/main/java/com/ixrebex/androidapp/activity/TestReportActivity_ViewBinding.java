/*
 * Binds the views of a TestReportActivity into that activity's fields and routes clicks on four of
 * them to its onClick method, which tells them apart by view id. The constructor looks up every
 * view at once, from the window's decor view or a given root. Three click targets have no activity
 * field and are kept only here, so unbind can detach their listeners. unbind clears the fields and
 * listeners and may run only once.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class TestReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats any later call as an error.
   */
  private TestReportActivity target;

  /**
   * These four views are kept so unbind can remove the listeners that reference the activity.
   */
  private View btnDatikaBackView;

  private View tvConsultationView;

  private View tvBaogaoJiexiView;

  private View tvBaogaoAllJiexiView;

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target) {
    // Uses the decor view, so it must run after setContentView, as in TestReportActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportActivity_ViewBinding(final TestReportActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, using the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'btn_datika_back' and method 'onClick'");
    target.btn_datika_back = Utils.castView(view, R.id.btn_datika_back, "field 'btn_datika_back'", ImageView.class);
    btnDatikaBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread, then forwards the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_report_title = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tv_report_title'", TextView.class);
    target.tv_ring_des = Utils.findRequiredViewAsType(source, R.id.tv_ring_des, "field 'tv_ring_des'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    // The field name differs from the id here: tv_num is bound to R.id.tv_ring_num.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_ring_num, "field 'tv_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlv_result = Utils.findRequiredViewAsType(source, R.id.rlv_result, "field 'rlv_result'", RecyclerView.class);
    target.rlv_situation = Utils.findRequiredViewAsType(source, R.id.rlv_situation, "field 'rlv_situation'", RecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.lst_assessment = Utils.findRequiredViewAsType(source, R.id.lst_assessment, "field 'lst_assessment'", ListView.class);
    // The consultation and both explanation buttons have only click handlers, so they get no
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_consultation, "method 'onClick'");
    tvConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baogao_jiexi, "method 'onClick'");
    tvBaogaoJiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baogao_all_jiexi, "method 'onClick'");
    tvBaogaoAllJiexiView = view;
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
    TestReportActivity target = this.target;
    // Clearing target first marks the binding as cleared, and a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_datika_back = null;
    target.tv_report_title = null;
    target.tv_ring_des = null;
    target.tv_unit = null;
    target.tv_num = null;
    target.tv_title = null;
    target.rlv_result = null;
    target.rlv_situation = null;
    target.fl_content = null;
    target.lst_assessment = null;

    // Detaching each listener releases the activity reference that the anonymous listener holds
    // through target.
    btnDatikaBackView.setOnClickListener(null);
    btnDatikaBackView = null;
    tvConsultationView.setOnClickListener(null);
    tvConsultationView = null;
    tvBaogaoJiexiView.setOnClickListener(null);
    tvBaogaoJiexiView = null;
    tvBaogaoAllJiexiView.setOnClickListener(null);
    tvBaogaoAllJiexiView = null;
  }
}
