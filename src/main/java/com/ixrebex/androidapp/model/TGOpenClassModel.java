/*
 * Lists open classes for a user id through the shared typed API. The call runs on a new thread and
 * the method returns at once; the OpenClassResult is delivered to the callback on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.OpenClassResult;
import com.ixrebex.androidapp.contract.TGOpenClassContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGOpenClassModel implements TGOpenClassContract.IOpenClassModel {
    @Override
    public void getOpenClassList(int userId, TGOnHttpCallBack<OpenClassResult> callBack) {
        TGRequest.getInstance().getTgApi()
                .getOpenClassList(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<OpenClassResult>(callBack));
    }
}
