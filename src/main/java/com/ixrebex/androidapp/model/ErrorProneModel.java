/*
 * Fetches error-prone question data for a user table id and a time stamp through the shared
 * TGRequest API, and reports the TiKuKaoShiBean through the given callback.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.contract.ErrorProneContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ErrorProneModel implements ErrorProneContract.IErrorProneModel{
    @Override
    public void getErrorProneDate(String userTableID, int timeStamp, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        // The call starts on a fresh thread, and its result or error reaches the TGSubscriber
        // wrapping callBack on the main thread, so callback code may touch views.
        TGRequest.getInstance().getTgApi().getErrorProneDate(
                userTableID,timeStamp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TiKuKaoShiBean>(callBack));
    }
}
