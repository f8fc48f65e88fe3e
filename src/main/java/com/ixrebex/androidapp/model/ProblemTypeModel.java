/*
 * Requests the problem classification list from the server API and hands the outcome to the
 * caller's callback on the Android main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.ProblemTypeBean;
import com.ixrebex.androidapp.contract.ProblemTypeContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProblemTypeModel implements ProblemTypeContract.IProblemTypeModel {
    @Override
    public void getProblemType(TGOnHttpCallBack<ProblemTypeBean> callBack) {

        // This method passes no arguments to the API, so callers can only choose where the result
        // goes.
        TGRequest.getInstance().getTgApi()
                .getProblemClassify()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ProblemTypeBean>(callBack));

    }
}
