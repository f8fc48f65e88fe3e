/*
 * Base fragment that inflates the subclass's layout, binds ButterKnife views and calls
 * lazyLoadDate at most once for each created view. It loads only when the view exists and the
 * fragment is visible to the user. onCreateView and setUserVisibleHint both go through tryLoad, so
 * whichever happens last starts the load. onDestroyView clears isPrepared, so a later onCreateView
 * resets isLoaded and loads again.
 */
package com.ixrebex.androidapp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrebex.androidapp.customView.TGCustomProgress;

/**
 * 我的课程/我的协议 Fragment 基类：绑定视图，可见时懒加载一次
 */
public abstract class BaseMyClassFragment extends Fragment {
    protected Context context;
    protected View mView;
    protected TGCustomProgress progress;
    private Unbinder unbinder;
    /**
     * True only between onCreateView and onDestroyView, so tryLoad never runs lazyLoadDate before
     * the views are bound.
     */
    private boolean isPrepared;
    private boolean isLoaded;
    //默认页按钮状态：0 刷新，1 空页面，-1 无操作
    protected int btnDefaultState = -1;
    //1 加载更多，2 刷新
    protected int direct;

    //布局id
    public abstract int setContentView();

    //初始化视图
    protected abstract void initView();

    //懒加载数据
    protected abstract void lazyLoadDate();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //onCreate 中已可用（如绑定服务、注册广播）
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the context stored by onAttach with the hosting activity, which progress and
        // subclasses then use.
        context = getActivity();
        mView = inflater.inflate(setContentView(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        progress = new TGCustomProgress(context);
        // initView runs after ButterKnife binding, so bound fields are set, and before tryLoad, so
        // lazyLoadDate sees views that are already initialized.
        initView();
        isPrepared = true;
        // Resetting here means a recreated view loads its data again instead of staying empty.
        isLoaded = false;
        tryLoad();
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView; isPrepared is then false, and the load waits until
        // onCreateView calls tryLoad.
        tryLoad();
    }

    private void tryLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            // The flag is set before the call, so any further tryLoad during or after lazyLoadDate
            // returns without loading twice.
            isLoaded = true;
            lazyLoadDate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        if (unbinder != null) unbinder.unbind();
    }
}
