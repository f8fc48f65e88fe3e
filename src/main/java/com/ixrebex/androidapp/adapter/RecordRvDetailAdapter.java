/*
 * Reuses the parent list adapter unchanged, adding only a constructor that takes the data list
 * before the context.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;

import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;

import java.util.ArrayList;

/**
 * 回放课列表：行、下载状态与点击同 RecordClassListAdapter
 */
public class RecordRvDetailAdapter extends RecordClassListAdapter {

    public RecordRvDetailAdapter(ArrayList<LuBoAndHuiFangListBean.ClassList> datas, Context context) {
        // The parent constructor takes the context first, so the arguments are swapped here.
        super(context, datas);
    }
}
