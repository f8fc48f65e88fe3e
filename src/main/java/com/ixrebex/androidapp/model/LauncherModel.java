/*
 * Fetches the app's configuration as a TgConfigBean through the shared TGRequest API, with no
 * parameters, and delivers it to the callback.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.TgConfigBean;
import com.ixrebex.androidapp.contract.LauncherContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LauncherModel implements LauncherContract.ILauncherModel {

    @Override
    public void getConfig(TGOnHttpCallBack<TgConfigBean> callBack) {
        // The request runs on a new thread, and the TGSubscriber around callBack receives the
        // result on the Android main thread.
        TGRequest.getInstance().getTgApi().getConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TgConfigBean>(callBack));
    }



}
