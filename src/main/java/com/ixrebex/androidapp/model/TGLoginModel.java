/*
 * Logs a user in by packing the phone, password, push token and token type into TGHttpParameters.
 * It serializes them to JSON and posts them through the Retrofit service under the method name
 * Android.Auth.Login. The request starts on a new thread, and the TGLogin result reaches the
 * callback on the Android main thread through a TGSubscriber.
 */
package com.ixrebex.androidapp.model;

import android.content.Context;

import com.ixrebex.androidapp.been.TGLogin;
import com.ixrebex.androidapp.contract.TGLoginContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGLoginModel implements TGLoginContract.ILoginModel {
    @Override
    public void getLoginData(Context context, String phone, String password, String tokenID, int tokenType, TGOnHttpCallBack<TGLogin> callBack) {
        //准备参数：推送的TokenID和类型
        TGHttpParameters parameters = new TGHttpParameters();
        parameters.add("UserName", phone);
        parameters.add("PassWord", password);
        parameters.add("TokenID", tokenID);
        parameters.add("TokenType", tokenType);
        // getJson receives the parameters object itself and returns the string that is sent, so
        // every add must come before this line or it will not reach the request.
        String params = parameters.getJson(parameters);
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getLoginData("Android.Auth.Login", "1", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TGLogin>(callBack));
    }
}
