/*
 * Fetches a user's reread list from the server API by user id and delivers it on the Android main
 * thread through a TGSubscriber.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.RereadListResult;
import com.ixrebex.androidapp.contract.TGApplyRereadListContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGApplyRereadListModel implements TGApplyRereadListContract.IApplyRereadListModel {
    @Override
    public void getRereadList(int UserID, TGOnHttpCallBack<RereadListResult> callBack) {

        // The capitalised UserID parameter is passed straight through, with no check for zero or
        // negative values.
        TGRequest.getInstance().getTgApi()
                .getRereadList(UserID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<RereadListResult>(callBack));


    }
}
