/*
 * Asks the server for a registration verification code for a phone number, posting only the user
 * name as JSON under Android.Auth.YanZhengMa. The call starts on a new thread, and the TGSMSCode
 * reply reaches the callback on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.contract.TGRegisterContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGRegisterModel implements TGRegisterContract.IRegisterModel {
    @Override
    public void getYanZhengMa(String phone, TGOnHttpCallBack<TGSMSCode> callBack) {
        TGHttpParameters parameters = new TGHttpParameters();
        //注册验证码
        parameters.add("UserName", phone);
        String params = parameters.getJson(parameters);
        // This is the same service method the register request uses, told apart only by the method
        // name string.
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getJiaoYanMa("Android.Auth.YanZhengMa", "1", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TGSMSCode>(callBack));
    }
}
