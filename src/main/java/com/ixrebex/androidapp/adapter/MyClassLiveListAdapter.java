/*
 * Lists a package's live classes by passing the class list straight to RecordRvAdapter, which does
 * all binding and click handling.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;

import com.ixrebex.androidapp.been.MyClassDetailBean;

import java.util.ArrayList;

/**
 * 套餐详情的直播班列表：行与点击同 RecordRvAdapter
 */
public class MyClassLiveListAdapter extends RecordRvAdapter {

    public MyClassLiveListAdapter(ArrayList<MyClassDetailBean.ClassList> classList, Context context) {
        super(classList, context);
    }
}
