/*
 * Binds LRLectureRecordFragment's refresh layout and recycler view to the inflated layout and
 * clears them again on unbind; each lookup throws if its id is missing or the view has the wrong
 * type.
 */
package com.ixrebex.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixrebex.androidapp.R;

public class LRLectureRecordFragment_ViewBinding implements Unbinder {
  private LRLectureRecordFragment target;

  @UiThread
  public LRLectureRecordFragment_ViewBinding(LRLectureRecordFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lecture_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LRLectureRecordFragment target = this.target;
    // Taking and clearing target first means a second unbind throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
