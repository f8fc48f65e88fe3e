/*
 * Fetches grade data for a user id given as text, through the shared typed API. The call starts on
 * a new thread, and the MyGradeBean reaches the callback on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.MyGradeBean;
import com.ixrebex.androidapp.contract.TGMyGradeContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户等级：api/UserLevel，userId 为用户ID
 */
public class TGMyGradeModel implements TGMyGradeContract.IMyGradeModel {
    @Override
    public void getMyGradeData(String userId, TGOnHttpCallBack<MyGradeBean> callBack) {
        TGRequest.getInstance().getTgApi()
                .getMyGradeData(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MyGradeBean>(callBack));
    }
}
