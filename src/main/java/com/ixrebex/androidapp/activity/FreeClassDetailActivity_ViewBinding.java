/*
 * Binds FreeClassDetailActivity's video player, lesson list, text views and button layout to its
 * fields. Clicks on five views (play, handout download, video download, refer and feedback) all go
 * to its single onClick. Each clicked view is kept in a field so unbind can detach its listener.
 * unbind also nulls the seven view fields and throws if it is called a second time.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.media.view.VideoPlayView;

public class FreeClassDetailActivity_ViewBinding implements Unbinder {
  private FreeClassDetailActivity target;

  /**
   * These five fields hold the clickable views, in binding order, so unbind can remove their
   * listeners.
   */
  private View view2131297301;

  private View view2131297302;

  private View view2131297303;

  private View view2131297304;

  private View view2131297305;

  @UiThread
  public FreeClassDetailActivity_ViewBinding(FreeClassDetailActivity target) {
    // Uses the activity window's decor view as the root, so lookups cover the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeClassDetailActivity_ViewBinding(final FreeClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // rather than later when the field is used.
    target.videoItemView = Utils.findRequiredViewAsType(source, R.id.view_m3u8_player, "field 'videoItemView'", VideoPlayView.class);
    target.listViewVedio = Utils.findRequiredViewAsType(source, R.id.list_view_vedio, "field 'listViewVedio'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The handout button is both stored as a field and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_handouts_download, "field 'btn_handouts_download' and method 'onClick'");
    target.btn_handouts_download = Utils.castView(view, R.id.btn_handouts_download, "field 'btn_handouts_download'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    // The last three buttons get a listener but no field on the target, so onClick must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_video_download, "method 'onClick'");
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refer, "method 'onClick'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    view2131297305 = view;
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
    FreeClassDetailActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise hit the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoItemView = null;
    target.listViewVedio = null;
    target.ivPlay = null;
    target.btn_handouts_download = null;
    target.tvTeachers = null;
    target.tvName = null;
    target.layoutButton = null;

    // Detaching listeners stops the views from keeping the activity reachable after unbind.
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
