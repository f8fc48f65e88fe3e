/*
 * Declares model, view and presenter interfaces for fetching a test report by its string id. The
 * model yields a whole TestReportBean, whereas the view's showReport receives only a list of its
 * InfoBean entries.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TestReportBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

import java.util.List;

//做题报告
public class TGTestReportContract {

    public interface ITestReportModel {
        void getSpecialReport(String reportId, TGOnHttpCallBack<TestReportBean> callBack);

        void getReport(String reportId, TGOnHttpCallBack<TestReportBean> callBack);
    }

    public interface ITestReportView {
        void showProgress();

        void hideProgress();

        void showInfo(String msg);

        void exitLogin(String msg);

        void showReport(List<TestReportBean.InfoBean> list);
    }

    public interface ITestReportPresenter {
        void getSpecialReport(String reportId);

        void getReport(String reportId);

        /**
         * Has no model method with the same name; the model offers only getSpecialReport and
         * getReport.
         */
        void getMockReport(String reportId);
    }
}
