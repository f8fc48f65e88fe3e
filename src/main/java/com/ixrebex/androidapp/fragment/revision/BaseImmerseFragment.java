/*
 * Base fragment that inflates a subclass layout, binds its views with ButterKnife, sets up an
 * immersive status bar and answers the LRCommonView callbacks for progress, toasts and forced
 * logout. It also drives lazy loading. isInit marks that the view exists. isCanLoadData runs from
 * both onCreateView and setUserVisibleHint: it calls lazyLoad once per created view while the
 * fragment is visible, and stopLoad when it is hidden again. onDestroyView clears both flags, so a
 * recreated view loads again.
 */
package com.ixrebex.androidapp.fragment.revision;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.http.LRCommonView;
import com.ixrebex.androidapp.utils.ExampleUtil;
import com.ixrebex.androidapp.utils.TGConfig;

public abstract class BaseImmerseFragment extends ImmersionFragment implements LRCommonView {
    /**
     * Set true only by the call that triggers lazyLoad, and set false whenever the fragment is
     * reported hidden.
     */
    protected boolean isVisible;
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected Context mContext;

    protected Unbinder unbinder;
    /**
     * Created in onCreateView, like mContext, so showProgress and hideProgress must not run before
     * the view exists.
     */
    private TGCustomProgress mCustomProgress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        mCustomProgress = new TGCustomProgress(mContext);
        // isInit is raised before initViews and the load check, so a visibility hint that arrived
        // before the view existed is acted on here.
        isInit = true;
        initViews(view);
        isCanLoadData();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    /**
     * 初始化
     */
    @Override
    public void initImmersionBar() {
        // Three cases. If dark status and navigation icons are both supported, both bars are
        // white. If only dark status icons are supported, just the status bar is white. Otherwise
        // the status bar uses text_gray_3 instead of white.
        if (ImmersionBar.isSupportStatusBarDarkFont() && ImmersionBar.isSupportNavigationIconDark()) {
            ImmersionBar.with(this).statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .fitsSystemWindows(true).init();
        } else if (ImmersionBar.isSupportStatusBarDarkFont() && !ImmersionBar.isSupportNavigationIconDark()) {
            ImmersionBar.with(this).statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true)
                    .statusBarColor(R.color.text_gray_3)
                    .fitsSystemWindows(true).init();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView; isCanLoadData then returns early, and
        // onVisibleChange is skipped because isInit is still false.
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
        if (isInit) {
            onVisibleChange(isVisibleToUser);
        }
    }

    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        // Example: the first visible hint with isLoad false runs lazyLoad and sets isLoad. Later
        // visible hints do nothing here, while every hidden hint after loading calls stopLoad.
        if (getUserVisibleHint()) {
            if (!isLoad) {
                lazyLoad();
                isLoad = true;
                isVisible = true;
            }
        } else {
            if (isLoad) {
                stopLoad();
            }
            isVisible = false;
        }
    }

    protected void lazyLoad() {
    }

    /**
     * 当前Fragment是隐藏还是显示回调
     *
     * @param isVisible
     */
    protected void onVisibleChange(boolean isVisible) {

    }

    protected void stopLoad() {
    }

    @Override
    public void exitLogin(String error_code) {
        TGConfig.exitToLogin(mContext, error_code, 0);
    }

    @Override
    public void showProgress() {
        mCustomProgress.show(mContext, getString(R.string.progress_sending),
                false, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showInfo(String msg) {
        // TextUtils.isEmpty treats null like an empty string, so neither shows a toast.
        if (!TextUtils.isEmpty(msg))
            ExampleUtil.showToast(msg, mContext);
    }

    @Override
    public void onDestroyView() {
        // Resetting both flags means the next onCreateView runs lazyLoad again once the fragment
        // is visible.
        isInit = false;
        isLoad = false;
        unbinder.unbind();
        super.onDestroyView();
    }
}
