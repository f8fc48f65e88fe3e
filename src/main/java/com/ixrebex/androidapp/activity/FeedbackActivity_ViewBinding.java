/*
 * Wires FeedbackActivity's views to its fields and routes clicks to its handlers, then undoes both
 * on unbind. The constructor looks up every view in source by id. The back and submit buttons go
 * to onClick, and the three category rows go to choose. Each clicked view is also kept in a field
 * here so its listener can be removed later. unbind may run only once: it nulls the target's
 * fields, then detaches the five listeners.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings have already been cleared.
   */
  private FeedbackActivity target;

  /**
   * These five fields keep the clickable views, in binding order, only so unbind can remove their
   * listeners.
   */
  private View view2131296740;

  private View view2131296996;

  private View view2131297138;

  private View view2131297082;

  private View view2131297213;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The one-argument form searches the activity window's decor view, so ids anywhere in the
    // content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing view produces an error that
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296740 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivKecheng = Utils.findRequiredViewAsType(source, R.id.iv_kecheng, "field 'ivKecheng'", ImageView.class);
    target.tvKecheng = Utils.findRequiredViewAsType(source, R.id.tv_kecheng, "field 'tvKecheng'", TextView.class);
    // All three category rows share choose, which has to tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_kecheng_jianyi, "field 'btnKechengJianyi' and method 'choose'");
    target.btnKechengJianyi = Utils.castView(view, R.id.btn_kecheng_jianyi, "field 'btnKechengJianyi'", LinearLayout.class);
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choose(clicked);
      }
    });
    target.ivGongneng = Utils.findRequiredViewAsType(source, R.id.iv_gongneng, "field 'ivGongneng'", ImageView.class);
    target.tvGongneng = Utils.findRequiredViewAsType(source, R.id.tv_gongneng, "field 'tvGongneng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gongneng_jianyi, "field 'btnGongnengJianyi' and method 'choose'");
    target.btnGongnengJianyi = Utils.castView(view, R.id.btn_gongneng_jianyi, "field 'btnGongnengJianyi'", LinearLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choose(clicked);
      }
    });
    target.ivKadun = Utils.findRequiredViewAsType(source, R.id.iv_kadun, "field 'ivKadun'", ImageView.class);
    target.tvKadun = Utils.findRequiredViewAsType(source, R.id.tv_kadun, "field 'tvKadun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_kadun_bengkui, "field 'btnKadunBengkui' and method 'choose'");
    target.btnKadunBengkui = Utils.castView(view, R.id.btn_kadun_bengkui, "field 'btnKadunBengkui'", LinearLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choose(clicked);
      }
    });
    // The input field and the character-count view are bound as fields only, with no listener.
    target.etYijian = Utils.findRequiredViewAsType(source, R.id.et_yijian, "field 'etYijian'", EditText.class);
    target.tvZishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'tvZishu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131297213 = view;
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
    FeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above catch any repeated call.
    this.target = null;

    // Nulling the fields drops the activity's references to views that are no longer in use.
    target.btnBack = null;
    target.tvTitle = null;
    target.ivKecheng = null;
    target.tvKecheng = null;
    target.btnKechengJianyi = null;
    target.ivGongneng = null;
    target.tvGongneng = null;
    target.btnGongnengJianyi = null;
    target.ivKadun = null;
    target.tvKadun = null;
    target.btnKadunBengkui = null;
    target.etYijian = null;
    target.tvZishu = null;
    target.btnSubmit = null;

    // Removing listeners stops the views from keeping the activity reachable through their click
    // handlers.
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
  }
}
