/*
 * Model, presenter and view interfaces for a test report keyed by classId, which the argument-free
 * presenter must supply. Errors reach the view through showErro without a message.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MockTestReportResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGMockTestReportContract {

    public interface IMockTestReportModle {
        void getReport(int classId, TGOnHttpCallBack<MockTestReportResult> callback);
    }

    public interface IMockTestReportPresenter {
        void getReport();
    }

    public interface IMockTestReportView {
        void showProgress();

        void hideProgress();

        void showErro();

        void showReport(MockTestReportResult result);

    }
}
