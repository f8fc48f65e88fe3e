/*
 * Fetches mock-exam paper information and submits a sign-up, each as one asynchronous call on the
 * shared typed API. Work starts on a new thread, and results reach the callback on the main
 * thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.MockBean;
import com.ixrebex.androidapp.been.MockSingUpResult;
import com.ixrebex.androidapp.contract.TGMockExamsContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 模拟考：试卷信息与报名
 */
public class TGMockExamsModel implements TGMockExamsContract.IMockModel {

    @Override
    public void getMockData(int paperId, int userId, TGOnHttpCallBack<MockBean> callBack) {
        // The API takes the user id first, so userId and paperId are passed in the reverse of this
        // method's parameter order; keep that order if either signature changes.
        TGRequest.getInstance().getTgApi().getMockData(userId, paperId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MockBean>(callBack));
    }

    @Override
    public void toSingUp(int paperId, int userId, String userAuthKey, String nickName, TGOnHttpCallBack<MockSingUpResult> callBack) {
        // The API order here is paper, user, nick name, then auth key, which swaps the last two
        // relative to this method's parameters.
        TGRequest.getInstance().getTgApi().toSingUp(paperId, userId, nickName, userAuthKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MockSingUpResult>(callBack));
    }
}
