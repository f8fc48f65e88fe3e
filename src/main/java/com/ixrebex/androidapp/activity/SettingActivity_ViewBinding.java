/*
 * Connects SettingActivity's annotated fields and its onClick method to the views of the
 * activity's layout, and undoes the connection on unbind. The one-argument constructor searches
 * from the window's decor view. The two-argument constructor fills each field, and for every view
 * that takes clicks it also keeps the view in a private field so that unbind can remove the
 * listener it installed. Every click listener forwards the clicked view to target.onClick, which
 * switches on the view id to pick the action.
 */
package com.ixrebex.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.ixrebex.androidapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so it also shows whether the bindings are
   * still active.
   */
  private SettingActivity target;

  /**
   * References to the clickable views, kept only so that unbind can detach their listeners; views
   * that take no clicks are not stored here.
   */
  private View btnBackView;
  private View itemClearCacheView;
  private View itemAboutView;
  private View item4gPlayView;
  private View item4gDownloadView;
  private View itemDownloadLocationView;
  private View btnLogoutView;
  private View itemCheckUpgradeView;
  private View llLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view covers the whole window content set by setContentView, so binding must run
    // after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this description string names both the
    // field and the onClick method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the field name if it is
    // not.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap runs onClick once; doClick passes the view on so onClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_clear_cache, "field 'itemClearCache' and method 'onClick'");
    target.itemClearCache = Utils.castView(view, R.id.item_clear_cache, "field 'itemClearCache'", LinearLayout.class);
    itemClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_about, "field 'itemAbout' and method 'onClick'");
    target.itemAbout = Utils.castView(view, R.id.item_about, "field 'itemAbout'", LinearLayout.class);
    itemAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The 4G rows get a forwarding click listener like the other rows, although onClick has no
    // case for their ids.
    view = Utils.findRequiredView(source, R.id.item_4g_play, "field 'item4gPlay' and method 'onClick'");
    target.item4gPlay = Utils.castView(view, R.id.item_4g_play, "field 'item4gPlay'", LinearLayout.class);
    item4gPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_4g_download, "field 'item4gDownload' and method 'onClick'");
    target.item4gDownload = Utils.castView(view, R.id.item_4g_download, "field 'item4gDownload'", LinearLayout.class);
    item4gDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_download_location, "field 'itemDownloadLocation' and method 'onClick'");
    target.itemDownloadLocation = Utils.castView(view, R.id.item_download_location, "field 'itemDownloadLocation'", LinearLayout.class);
    itemDownloadLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch buttons are bound as plain fields; the activity sets their toggle listeners
    // itself.
    target.switchButtonPlay = Utils.findRequiredViewAsType(source, R.id.switch_button_play, "field 'switchButtonPlay'", SwitchButton.class);
    target.switchButtonDownload = Utils.findRequiredViewAsType(source, R.id.switch_button_download, "field 'switchButtonDownload'", SwitchButton.class);
    target.ivNeedUpgrade = Utils.findRequiredViewAsType(source, R.id.iv_need_upgrade, "field 'ivNeedUpgrade'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_check_upgrade, "field 'itemCheckUpgrade' and method 'onClick'");
    target.itemCheckUpgrade = Utils.castView(view, R.id.item_check_upgrade, "field 'itemCheckUpgrade'", LinearLayout.class);
    itemCheckUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llLogout is bound only for its click, so it has a saved view for unbind but no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'onClick'");
    llLogoutView = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's field references so that it no longer holds the views after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvCacheSize = null;
    target.itemClearCache = null;
    target.itemAbout = null;
    target.item4gPlay = null;
    target.item4gDownload = null;
    target.itemDownloadLocation = null;
    target.btnLogout = null;
    target.switchButtonPlay = null;
    target.switchButtonDownload = null;
    target.ivNeedUpgrade = null;
    target.tvVersion = null;
    target.itemCheckUpgrade = null;

    // Each saved view has its listener removed before the reference is dropped, so the views stop
    // holding listeners that point back at the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    itemClearCacheView.setOnClickListener(null);
    itemClearCacheView = null;
    itemAboutView.setOnClickListener(null);
    itemAboutView = null;
    item4gPlayView.setOnClickListener(null);
    item4gPlayView = null;
    item4gDownloadView.setOnClickListener(null);
    item4gDownloadView = null;
    itemDownloadLocationView.setOnClickListener(null);
    itemDownloadLocationView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    itemCheckUpgradeView.setOnClickListener(null);
    itemCheckUpgradeView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
