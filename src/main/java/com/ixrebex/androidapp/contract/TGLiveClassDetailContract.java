/*
 * Model, view and presenter interfaces for a live class detail screen with two paged requests,
 * live data and replay lists. Each result is delivered to its own view method.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.LiveClassDetailBean;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGLiveClassDetailContract {
    public interface ILiveClassDetailModel {
        void getLivingData(String pageIndex, String classId, String type, TGOnHttpCallBack<LiveClassDetailBean> callBack);
        void getHuiFangData(String token, String classContentId, String pageIndex, String pageSize, TGOnHttpCallBack<LuBoAndHuiFangListBean> callBack);
    }

    public interface ILiveClassDetailView {
        void showProgress();
        void hideProgress();
        void exitLogin(String info);
        void showInfo(String info);
        void showLivingData(LiveClassDetailBean data);
        void showHuiFangData(LuBoAndHuiFangListBean data);
    }

    public interface ILiveClassDetailPresenter {
        void getLivingData(String pageIndex, String classId, String type);
        /**
         * The model instead takes token, classContentId, pageIndex and pageSize, so the
         * implementation must supply token and pageSize from elsewhere.
         */
        void getHuiFangData(String pageIndex, String classId, String type);
    }
}
