/*
 * Sends a single acknowledgement call for an application id to the server API and reports the
 * BaseResultNew reply to the caller on the Android main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.contract.TGApplyResultContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGApplyResultModel implements TGApplyResultContract.IApplyResultModel {
    @Override
    public void applyIKnow(int id, final TGOnHttpCallBack<BaseResultNew> callBack) {

        // callBack is declared final but is only handed to the TGSubscriber, and no inner class
        // captures it here.
        TGRequest.getInstance().getTgApi()
                .applyIKnow(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResultNew>(callBack));


    }
}
