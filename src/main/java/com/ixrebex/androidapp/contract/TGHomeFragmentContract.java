/*
 * Model, view and presenter interfaces for a home screen that makes three independent requests:
 * live classes by page index, banners, and token-keyed banner data. Each presenter method matches
 * its model method minus the callback, and each result has its own show method.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.AppBannerDataResult;
import com.ixrebex.androidapp.been.AppBannerResult;
import com.ixrebex.androidapp.been.LiveNowResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGHomeFragmentContract {

    public interface IHomeFragmentModel {
        void getLiveNowClass(int pageIndex, TGOnHttpCallBack<LiveNowResult> callBack);
        void getAppBanner(TGOnHttpCallBack<AppBannerResult> callBack);
        void getAppBannerData(String token,TGOnHttpCallBack<AppBannerDataResult> callBack);
    }

    public interface IHomeFragmentView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showLiveNowClass(LiveNowResult resul);
        void showAppBanner(AppBannerResult resul);
        void showAppBannerData(AppBannerDataResult resul);
    }

    public interface IHomeFragmentPresenter {
        void getLiveNowClass(int pageIndex);
        void getAppBanner();
        void getAppBannerData(String token);
    }
}
