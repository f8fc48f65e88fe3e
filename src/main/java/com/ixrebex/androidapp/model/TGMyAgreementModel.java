/*
 * Requests the user's agreements of a given type through the shared typed API. The call starts on
 * a new thread and returns at once, and the MyAgreementResult is handed to the callback on the
 * main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.MyAgreementResult;
import com.ixrebex.androidapp.contract.TGMyAgreementContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMyAgreementModel implements TGMyAgreementContract.IMyAgreementModel {
    @Override
    public void getMyAgreement(int userId, int type, TGOnHttpCallBack<MyAgreementResult> callBack) {
        // 参数按调用方顺序原样传递
        TGRequest.getInstance().getTgApi()
                .getMyAgreement(userId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MyAgreementResult>(callBack));
    }
}
