/*
 * Loads a practice report and routes the reply to the view. Each request method shows progress and
 * hands the shared callback to the model. The callback hides progress and then either shows the
 * report, forces a logout, or shows a message.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TestReportBean;
import com.ixrebex.androidapp.contract.TGTestReportContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGTestReportModel;

//做题报告
public class TGTestReportPresenter implements TGTestReportContract.ITestReportPresenter {
    private TGTestReportContract.ITestReportView mView;
    private TGTestReportModel mModel;

    public TGTestReportPresenter(TGTestReportContract.ITestReportView view) {
        mView = view;
        mModel = new TGTestReportModel();
    }

    @Override
    public void getSpecialReport(String reportId) {
        mView.showProgress();
        // Special reports use their own model call but share the same callback as getReport.
        mModel.getSpecialReport(reportId, callBack);
    }

    @Override
    public void getReport(String reportId) {
        mView.showProgress();
        mModel.getReport(reportId, callBack);
    }

    //模考报告与试卷报告同一接口
    @Override
    public void getMockReport(String reportId) {
        getReport(reportId);
    }

    //001 显示报告，100 被踢，其余提示
    private final TGOnHttpCallBack<TestReportBean> callBack = new TGOnHttpCallBack<TestReportBean>() {
        @Override
        public void onSuccessful(TestReportBean bean) {
            mView.hideProgress();
            // The report is shown only when the code is 001 and the info list is non-empty. A 001
            // reply with a null or empty list falls through to the last branch and shows getErrMsg
            // instead.
            if ("001".equals(bean.getMsgCode()) && bean.getInfo() != null && bean.getInfo().size() > 0) {
                mView.showReport(bean.getInfo());
            } else if ("100".equals(bean.getMsgCode())) {
                mView.exitLogin(bean.getErrMsg());
            } else {
                mView.showInfo(bean.getErrMsg());
            }
        }

        @Override
        public void onFaild(String str) {
            mView.hideProgress();
            mView.showInfo(str);
        }
    };
}
