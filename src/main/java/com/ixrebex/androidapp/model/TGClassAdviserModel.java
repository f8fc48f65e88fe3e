package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.ClassAdviserResult;
import com.ixrebex.androidapp.contract.TGClassAdviserContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGClassAdviserModel implements TGClassAdviserContract.IClassAdviserModel {


    @Override
    public void getClassAdviser(int userId, TGOnHttpCallBack<ClassAdviserResult> callBack) {

        // userId is passed straight through. The request runs on a new thread and the callback on
        // the main thread.
        TGRequest.getInstance().getTgApi()
                .getClassAdviser(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ClassAdviserResult>(callBack));

    }
}
