/*
 * Fetches a test report by id, for either a special practice or a paper, through the shared typed
 * API. Both methods read the auth key and user id from TGConfig at call time and pass them ahead
 * of the report id. The result is delivered to the callback on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.TestReportBean;
import com.ixrebex.androidapp.contract.TGTestReportContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//做题报告：专项（api/SpecialReport）与试卷（api/Report）
public class TGTestReportModel implements TGTestReportContract.ITestReportModel {
    @Override
    public void getSpecialReport(String reportId, TGOnHttpCallBack<TestReportBean> callBack) {
        TGRequest.getInstance().getTgApi()
                .getSpecialReportDate(TGConfig.getUserAuthKey(), TGConfig.getUserID(), reportId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TestReportBean>(callBack));
    }

    @Override
    public void getReport(String reportId, TGOnHttpCallBack<TestReportBean> callBack) {
        // Same arguments as getSpecialReport; only the API method differs.
        TGRequest.getInstance().getTgApi()
                .getReportDate(TGConfig.getUserAuthKey(), TGConfig.getUserID(), reportId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TestReportBean>(callBack));
    }
}
