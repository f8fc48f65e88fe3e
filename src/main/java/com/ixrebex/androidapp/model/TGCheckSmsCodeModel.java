/*
 * Sends a phone number and a check code to the server for verification and reports the outcome
 * through the caller's callback. The parameters are gathered into TGHttpParameters and turned into
 * one JSON string. A Retrofit service is built from TGConsts.API_URL on each call rather than
 * taken from TGRequest. An inline Subscriber on the Android main thread either passes the
 * TGSMSCode to onSuccessful or turns the error into one message for onFaild.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.contract.TGCheckSmsCodeContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.utils.DebugUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGCheckSmsCodeModel implements TGCheckSmsCodeContract.ICheckSmsCodeModel{
    @Override
    public void getCheckCode(String phone, String checkCode, final TGOnHttpCallBack<TGSMSCode> callBack) {
        //准备参数
        TGHttpParameters parameters = new TGHttpParameters();
        parameters.add("UserName",phone);
        parameters.add("Code", checkCode);
        // The current time in milliseconds goes out as a decimal string, so two calls made at
        // different times send different parameters even for the same phone and code.
        parameters.add("TimeStamp",String.valueOf(System.currentTimeMillis()));
        // The JSON string is built once here, so parameters added after this line would not be
        // sent.
        String params = parameters.getJson(parameters);
        Retrofit retrofit = TGRetrofitUtils.newInstence(TGConsts.API_URL);
        TGAPIService tgService = retrofit.create(TGAPIService.class);
        // The method name string and "1" are fixed for every call; only the JSON parameters depend
        // on the input.
        tgService.getJiaoYanMa("Android.Auth.JiaoYanMa", "1" , params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TGSMSCode>() {
                    // onNext already delivers the result, so completion needs no extra step.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // HttpException is tested first, then connection failure, then timeout,
                        // and each case gets its own fixed message.
                        if (e instanceof HttpException) {
                            callBack.onFaild("服务器出错");
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            // Any other throwable lands here. If getMessage() returns null, string
                            // concatenation appends the text "null".
                            callBack.onFaild("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TGSMSCode tgsmsCode) {
                        callBack.onSuccessful(tgsmsCode);

                        // The log line runs after the callback returns, so the callback sees the
                        // result before it is logged.
                        DebugUtil.i("register",tgsmsCode.toString());
                    }
                });

    }
}
