/*
 * Model, view and presenter interfaces for a course detail screen with three requests: the detail
 * data, an advertisement and a feedback submission. Each request is answered through its own show
 * method on the view.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.Advertisement;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.FreeClassDetailBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/*
 * 课程详情contract
 */

public class TGDianBoDetailContract {

    public interface IDianBoDetailModel {
        void getDianBoDetailtData(String classId, String token, String isMaths, TGOnHttpCallBack<FreeClassDetailBean> callBack);
        void getAdvertisement(TGOnHttpCallBack<Advertisement> callBack);
        void sendFeedBack(String classId,int type,String content,TGOnHttpCallBack<BaseResult> callBack);
    }

    public interface IDianBoDetailView {
        void showProgress();
        void hideProgress();
        void exitLogin(String info);
        void showInfo(String info);
        void showDianBoDetailtData(FreeClassDetailBean data);
        void showAdvertisement(Advertisement data);
        void showFeedBackResult(BaseResult data);
    }

    public interface IDianBoDetailPresenter {
        /**
         * Takes no arguments although the model needs classId, token and isMaths, so the
         * implementation must hold those values itself.
         */
        void getDianBoDetailtData();
        void getAdvertisement();
        void sendFeedBack(String classId,int type,String content);
    }
}
