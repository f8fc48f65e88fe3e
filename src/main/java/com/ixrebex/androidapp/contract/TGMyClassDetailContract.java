package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MyClassDetailBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/*
 * 课程详情contract
 */

public class TGMyClassDetailContract {

    /**
     * All arguments are strings, including pageIndex. The presenter takes only pageIndex and type,
     * so it must supply token and packageId.
     */
    public interface IMyClassDetailModel {
        void getMyClassDetailData(String token, String packageId, String pageIndex, String type, TGOnHttpCallBack<MyClassDetailBean> callBack);
    }

    public interface IMyClassDetailView {
        void showProgress();
        void hideProgress();
        void exitLogin(String info);
        void showInfo(String info);
        void showMyClassDetailData(MyClassDetailBean data);
    }

    public interface IMyClassDetailPresenter {
        void getMyClassDetailData(String pageIndex, String type);
    }
}
