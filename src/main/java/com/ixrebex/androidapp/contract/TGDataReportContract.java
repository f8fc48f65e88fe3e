/*
 * Model, view and presenter interfaces for a data report screen with three independent requests:
 * report info, question data and report detail. Each presenter method mirrors a model method
 * without the callback. Each result type has its own show method on the view, and exitLogin lets
 * the view react to a logged-out state.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.DataReportBean;
import com.ixrebex.androidapp.been.DataReportDes;
import com.ixrebex.androidapp.been.TiKuSelfInfoBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/*
 * 数据报告
 */

public class TGDataReportContract {
    public interface IDataReportModel {
        //用户数据报告
        void getInfo(int specialParentId, int userId, TGOnHttpCallBack<DataReportBean>callBack);
        void  getQuestionsData(String token,TGOnHttpCallBack<TiKuSelfInfoBean>callBack);
        void getInfoDes(int specialParentId, int userId,int isGetInfo,TGOnHttpCallBack<DataReportDes>callBack);
    }

    public interface IDataReportView {
        void showProgress();
        void hideProgress();
        void exitLogin(String info);
        void showInfo(DataReportBean info);
        void showQuestionsData(TiKuSelfInfoBean info);
        void showInfoDes(DataReportDes info);
    }

    public interface IDataReportPresenter {
        void getInfo(int specialParentId, int userId);
        /**
         * Unlike the other two requests, this one is keyed only by token, not by specialParentId
         * and userId.
         */
        void getQuestionsData(String token);
        void getInfoDes(int specialParentId, int userId,int isGetInfo);
    }

}
