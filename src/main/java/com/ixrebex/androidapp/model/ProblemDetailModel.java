/*
 * Fetches one problem's details by id from the server API and delivers the result on the Android
 * main thread through a TGSubscriber around the callback.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.ProblemDetailBean;
import com.ixrebex.androidapp.contract.ProblemDetailContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProblemDetailModel implements ProblemDetailContract.IProblemDetailModel {
    @Override
    public void getProblemDetail(int problemId, TGOnHttpCallBack<ProblemDetailBean> callBack) {

        // problemId goes out unchecked, so zero or negative ids are sent as given.
        TGRequest.getInstance().getTgApi()
                .getProblemDetail(problemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ProblemDetailBean>(callBack));

    }
}
