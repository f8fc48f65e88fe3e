/*
 * Base for fragments that load data lazily: a subclass supplies the layout and initViews, and gets
 * lazyLoad once the view exists and the fragment is visible. onViewCreated and setUserVisibleHint
 * both pass through isCanLoadData, because the visibility hint can arrive before or after the view
 * is built. onDestroyView clears both flags, so a recreated view loads again. It also implements
 * LRCommonView with a shared progress dialog and toast messages.
 */
package com.ixrebex.androidapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.http.LRCommonView;
import com.ixrebex.androidapp.utils.ExampleUtil;
import com.ixrebex.androidapp.utils.TGConfig;

public abstract class BaseFragment  extends Fragment implements LRCommonView {
    protected Context mContext;
    public TGCustomProgress mLoadingProgress;
    /**
     * Mirrors getUserVisibleHint and is updated on each isCanLoadData pass.
     */
    protected boolean isVisible;
    protected Unbinder unbinder;
    protected View mView;
    /**
     * 界面初始化标记
     */
    protected boolean isInit = false;
    /**
     * 数据加载标记
     */
    protected boolean isLoad = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound after inflation in onCreateView, so subclass fields are ready before
        // initViews runs.
        unbinder = ButterKnife.bind(this, mView);//绑定框架
        mContext = getContext();
        mLoadingProgress = new TGCustomProgress(mContext);
        isInit = true;//标志位 标志已经初始化完成
        initViews();

        // Covers the case where the fragment became visible before its view existed.
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
        // Before the view is created there is nothing to update, so the change is only passed on
        // afterwards.
        if(isInit) {
            onVisibleChange(isVisibleToUser);
        }
    }

    /**
     * 是否加载数据
     */
    private void isCanLoadData() {
        if(getUserVisibleHint()) {
            isVisible = true;
            if(!isInit) {
                return;
            }

            // isLoad keeps lazyLoad to one call per view lifetime. Hiding calls stopLoad but
            // leaves isLoad set, so showing the fragment again does not reload.
            if(!isLoad) {
                lazyLoad();
                isLoad = true;
            }
        }else {
            isVisible = false;
            if(!isInit) {
                return;
            }

            if(isLoad) {
                stopLoad();
            }

        }
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    /**
     * 懒加载数据时调用
     */
    protected void lazyLoad(){
    }

    /**
     * 数据停止加载时调用
     */
    protected void stopLoad(){
    }

    /**
     * userVisibleHint 变化时调用
     * @param isVisibleToUser
     */
    protected void onVisibleChange(boolean isVisibleToUser){

    }

    @Override
    public void exitLogin(String msg) {
        TGConfig.exitToLogin(mContext,msg,0);
    }


    @Override
    public void showProgress() {
        mLoadingProgress.show(mContext, getString(R.string.progress_sending),false,null);

    }

    @Override
    public void hideProgress() {
        mLoadingProgress.hide();
    }

    @Override
    public void showInfo(String msg) {
        // Null or empty messages show nothing.
        if(!TextUtils.isEmpty(msg)) {
            ExampleUtil.showToast(msg,mContext);
        }

    }

    @Override
    public void onDestroyView() {
        // Because isInit is cleared, a visibility change arriving during teardown returns early in
        // isCanLoadData and starts no load.
        isInit = false;//界面销毁 表示还没有初始化
        isLoad = false;
        unbinder.unbind();//解绑
        super.onDestroyView();
    }

}
