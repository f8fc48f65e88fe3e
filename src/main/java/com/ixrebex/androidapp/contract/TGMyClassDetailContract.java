package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MyClassDetailBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/*
 * 课程详情contract
 */

public class TGMyClassDetailContract {

    /**
     * All ids are strings, including user_id. The presenter takes only classId and user_id, so it
     * must supply token and isMaths.
     */
    public interface IMyClassDetailModel {
        void getMyClassDetailData(String token, String classId, String user_id, String isMaths, TGOnHttpCallBack<MyClassDetailBean> callBack);
    }

    public interface IMyClassDetailView {
        void showProgress();
        void hideProgress();
        void exitLogin(String info);
        void showInfo(String info);
        void showMyClassDetailData(MyClassDetailBean data);
    }

    public interface IMyClassDetailPresenter {
        void getMyClassDetailData(String classId, String user_id);
    }
}
