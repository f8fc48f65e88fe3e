/*
 * Requests the wrong-question catalogue through TGRequest's shared API. Token, user id and the
 * wrong flag are passed as separate arguments rather than as JSON. TGSubscriber delivers the
 * ThreeBean to the callback on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGErrorProblemContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的错题：错题目录（userId 即用户 ID，isWrong 即 IsWrong）
 */
public class TGErrorProblemModel implements TGErrorProblemContract.IMockModel {
    @Override
    public void getErrorProblemData(String token, int userId, String isWrong, TGOnHttpCallBack<ThreeBean> callBack) {
        // The same scheduler chain as TGSubscriber.request, written inline: a new thread for the
        // call and the main thread for the callback.
        TGRequest.getInstance().getTgApi()
                .getErrorProblemData(token, userId, isWrong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ThreeBean>(callBack));
    }
}
