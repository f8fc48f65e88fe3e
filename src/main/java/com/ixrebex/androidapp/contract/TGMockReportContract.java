/*
 * Model, presenter and view interfaces for one mock report keyed by contentId. The presenter takes
 * nothing, so the implementation supplies contentId, and errors reach the view as a message.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MockReportResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGMockReportContract {

    public interface IMockReportModle {
        void getReport(int contentId, TGOnHttpCallBack<MockReportResult> callback);
    }

    public interface IMockReportPresenter {
        void getReport();
    }

    public interface IMockReportView {
        void showProgress();

        void hideProgress();

        void showErro(String msg);

        void showReport(MockReportResult result);

    }
}
