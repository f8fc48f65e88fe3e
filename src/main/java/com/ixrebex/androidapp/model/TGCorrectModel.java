/*
 * Sends a correction report for one exam question to the server. The report combines the stored
 * user identity from TGConfig with the question fields passed in. The fields are gathered into
 * TGHttpParameters and turned into a JSON string, and that string is posted through a Retrofit
 * service built from TGConsts.API_URL on each call. An inline Subscriber on the Android main
 * thread passes a TiKuResult to onSuccessful or turns the error into one message for onFaild.
 */
package com.ixrebex.androidapp.model;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.contract.TGCorrectContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGCorrectModel implements TGCorrectContract.IContrectModel{

    @Override
    public void senCorrectData(String questionId, String sbjType, String scope, String des, final TGOnHttpCallBack<TiKuResult> callBack) {

        //准备参数
        TGHttpParameters parameters = new TGHttpParameters();
        // The three user values are read from TGConfig once per call, before any parameter is
        // added.
        String UserAuthKey = TGConfig.getUserAuthKey();
        String UserID = TGConfig.getUserTableId();
        String UserName = TGConfig.getUserPhone();
        // An empty or null auth key or user id is replaced with "", so the parameter is still
        // sent. UserName gets no such default and is added as returned.
        UserAuthKey = TextUtils.isEmpty(UserAuthKey) ? "" : UserAuthKey;
        UserID = TextUtils.isEmpty(UserID) ? "" : UserID;

        parameters.add("UserAuthKey",UserAuthKey);
        parameters.add("UserID", UserID);
        parameters.add("UserName", UserName);
        // questionId, sbjType, scope and des go out unchecked.
        parameters.add("SbjId", questionId);
        parameters.add("SbjType",sbjType);
        parameters.add("Scope",scope);
        parameters.add("Describe",des);

        // The JSON is built after all seven parameters are added. Adding a parameter after this
        // line would leave it out of the request.
        String params = parameters.getJson(parameters);

        // A new Retrofit instance is created here on every call rather than reused.
        Retrofit retrofit = TGRetrofitUtils.newInstence(TGConsts.API_URL);
        TGAPIService tgService = retrofit.create(TGAPIService.class);
        tgService.getCorrectData("Android.SpecialExam.InsertCorrection", "1" , params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TiKuResult>() {
                    // onNext already forwards the result, so completion has nothing left to do.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                        // The stack trace is printed before the callback runs, whatever the error
                        // type.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            // Every HTTP error status, 500 and 404 among them, reports the same server error.
                            callBack.onFaild("服务器出错");
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            // Errors other than HTTP, connection and timeout end here. If the
                            // message is null, the text "null" is appended.
                            callBack.onFaild("发生未知错误" + e.getMessage());
                        }


                    }

                    @Override
                    public void onNext(TiKuResult tiKuResult) {

                        // The TiKuResult is handed over as received; any success or failure flag
                        // inside it is left for the caller to check.
                        callBack.onSuccessful(tiKuResult);
                    }
                });


    }

}
