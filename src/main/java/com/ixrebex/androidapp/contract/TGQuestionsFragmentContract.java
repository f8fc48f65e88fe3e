/*
 * Declares model, view and presenter interfaces for three independent loads; each presenter method
 * matches a model method minus its callback.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.AppBannerDataResult;
import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

//题库首页：广告、专项练习目录、弹窗
public class TGQuestionsFragmentContract {

    public interface IQuestionsFragmentModel {
        void getAdvertisingData(TGOnHttpCallBack<AppBannerDataResult> callBack);

        void getSpecialItemData(TGOnHttpCallBack<ThreeBean> callBack);

        /**
         * Returns the same AppBannerDataResult type as getAdvertisingData, so the compiler will
         * not catch a result routed to the wrong one of showAdvertisingData and showPopUpData.
         */
        void getPopUpData(TGOnHttpCallBack<AppBannerDataResult> callBack);
    }

    public interface IQuestionsFragmnetView {
        void showProgress();

        void hideProgress();

        void showSpecialItemData(ThreeBean result);

        void showAdvertisingData(AppBannerDataResult result);

        void showInfo(String info);

        void showPopUpData(AppBannerDataResult result);
    }

    public interface IQuestionsFragmentPresenter {
        void getAdvertisingData();

        void getSpecialItemData();

        void getPopUpData();
    }
}
