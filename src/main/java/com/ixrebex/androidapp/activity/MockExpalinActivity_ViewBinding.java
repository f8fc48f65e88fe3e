package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;

/**
 * Binds the explanation screen's views into the target's fields and routes five clickable views to
 * target.onClick. unbind() undoes both.
 */
public class MockExpalinActivity_ViewBinding implements Unbinder {
  private MockExpalinActivity target;

  /**
   * Click-only views are kept here so that unbind() can detach their listeners after the target's
   * fields are cleared.
   */
  private View ivShoucangView;

  private View ivDatikaView;

  private View btnDatikaBackView;

  private View ivCorrectView;

  private View tvSoucangView;

  @UiThread
  public MockExpalinActivity_ViewBinding(MockExpalinActivity target) {
    // Using the window's decor view as the lookup root makes every id in the activity's content
    // layout reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExpalinActivity_ViewBinding(final MockExpalinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", LinearLayout.class);
    target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'mTvTotalNum'", TextView.class);
    target.mVpJiexiContent = Utils.findRequiredViewAsType(source, R.id.vp_jiexi_content, "field 'mVpJiexiContent'", ViewPager.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    // The view is fetched as a plain View so that the same instance can be cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onClick'");
    target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    ivShoucangView = view;
    // The listener is debounced, so a second tap that arrives before the first one is handled is
    // dropped rather than calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_special_titile = Utils.findRequiredViewAsType(source, R.id.tv_special_titile, "field 'tv_special_titile'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_datika, "field 'iv_datika' and method 'onClick'");
    target.iv_datika = Utils.castView(view, R.id.iv_datika, "field 'iv_datika'", ImageView.class);
    ivDatikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlc_datika = Utils.findRequiredViewAsType(source, R.id.rlc_datika, "field 'rlc_datika'", RecyclerView.class);
    target.tv_datika_des = Utils.findRequiredViewAsType(source, R.id.tv_datika_des, "field 'tv_datika_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_datika_back, "field 'mBtnBack'", ImageView.class);
    btnDatikaBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'mTvTitle'", TextView.class);
    target.layoutDatika = Utils.findRequiredViewAsType(source, R.id.layout_datika, "field 'layoutDatika'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_correct, "field 'iv_correct' and method 'onClick'");
    target.iv_correct = Utils.castView(view, R.id.iv_correct, "field 'iv_correct'", ImageView.class);
    ivCorrectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
    // Only a click handler is wired for this view. The target has no field for it, so there is no
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_soucang, "method 'onClick'");
    tvSoucangView = view;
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
    MockExpalinActivity target = this.target;
    // target is cleared before anything else, so a second unbind() fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_jiexi = null;
    target.mTvCurrentNum = null;
    target.mTvTotalNum = null;
    target.mVpJiexiContent = null;
    target.tv_total_time = null;
    target.iv_shoucang = null;
    target.tv_special_titile = null;
    target.fl_content = null;
    target.iv_datika = null;
    target.rlc_datika = null;
    target.tv_datika_des = null;
    target.mBtnBack = null;
    target.mTvTitle = null;
    target.layoutDatika = null;
    target.iv_correct = null;
    target.tv_tijiao = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    ivShoucangView.setOnClickListener(null);
    ivShoucangView = null;
    ivDatikaView.setOnClickListener(null);
    ivDatikaView = null;
    btnDatikaBackView.setOnClickListener(null);
    btnDatikaBackView = null;
    ivCorrectView.setOnClickListener(null);
    ivCorrectView = null;
    tvSoucangView.setOnClickListener(null);
    tvSoucangView = null;
  }
}
