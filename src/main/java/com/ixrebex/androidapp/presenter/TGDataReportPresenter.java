/*
 * Serves a data-report screen with three requests to one model: the report summary, its detail,
 * and question data fetched with a token. Each reply is shown only on "001" and triggers exitLogin
 * on "100". The summary and detail calls wrap their requests in progress, while getQuestionsData
 * touches no progress. The summary and detail log-out text comes from getErrMsg, and the
 * question-data text comes from getMsgContent.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.DataReportBean;
import com.ixrebex.androidapp.been.DataReportDes;
import com.ixrebex.androidapp.been.TiKuSelfInfoBean;
import com.ixrebex.androidapp.contract.TGDataReportContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGDataReportModel;

//数据报告：001 显示，100 被踢
public class TGDataReportPresenter implements TGDataReportContract.IDataReportPresenter {
    private TGDataReportContract.IDataReportView mView;
    private TGDataReportModel mModel;

    public TGDataReportPresenter(TGDataReportContract.IDataReportView view) {
        mView = view;
        mModel = new TGDataReportModel();
    }

    @Override
    public void getInfo(int specialParentId, int userId) {
        mView.showProgress();
        mModel.getInfo(specialParentId, userId, new TGOnHttpCallBack<DataReportBean>() {
            @Override
            public void onSuccessful(DataReportBean bean) {
                mView.hideProgress();
                // Any code other than "001" or "100" leaves the view as it was, apart from hiding
                // the progress indicator.
                if ("001".equals(bean.getMsgCode())) {
                    mView.showInfo(bean);
                } else if ("100".equals(bean.getMsgCode())) {
                    mView.exitLogin(bean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                // On failure, the only visible effect is that the progress indicator is hidden; no
                // message reaches the view.
                mView.hideProgress();
            }
        });
    }

    @Override
    public void getQuestionsData(String token) {
        // There is no showProgress call here, so this request never affects the indicator that the
        // other two calls manage.
        mModel.getQuestionsData(token, new TGOnHttpCallBack<TiKuSelfInfoBean>() {
            @Override
            public void onSuccessful(TiKuSelfInfoBean bean) {
                if ("001".equals(bean.getMsgCode())) {
                    mView.showQuestionsData(bean);
                } else if ("100".equals(bean.getMsgCode())) {
                    mView.exitLogin(bean.getMsgContent());
                }
            }

            @Override
            public void onFaild(String message) {
            }
        });
    }

    @Override
    public void getInfoDes(int specialParentId, int userId, int isGetInfo) {
        // isGetInfo is forwarded to the model as given, together with the same pair of ids that
        // getInfo takes.
        mView.showProgress();
        mModel.getInfoDes(specialParentId, userId, isGetInfo, new TGOnHttpCallBack<DataReportDes>() {
            @Override
            public void onSuccessful(DataReportDes bean) {
                mView.hideProgress();
                if ("001".equals(bean.getMsgCode())) {
                    mView.showInfoDes(bean);
                } else if ("100".equals(bean.getMsgCode())) {
                    mView.exitLogin(bean.getErrMsg());
                }
            }

            @Override
            public void onFaild(String message) {
                mView.hideProgress();
            }
        });
    }
}
