package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.AnswerQuestionResult;
import com.ixrebex.androidapp.contract.ProblemListContract;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProblemListModel implements ProblemListContract.IProblemListModel {
    @Override
    public void getProblemList(int userId, TGOnHttpCallBack<AnswerQuestionResult> callBack) {

        // The app id is fixed, so callers choose only the user. Every request sends the same app id.
        // The callback runs on the main thread.
        TGRequest.getInstance().getTgApi()
                .getProblemList(userId, TGConsts.APP_ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<AnswerQuestionResult>(callBack));

    }
}
