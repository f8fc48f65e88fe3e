/*
 * Registers an account by posting the user name, password, chosen interest, channel and activity
 * id as JSON under the method name Android.Auth.Register. It uses the same service method,
 * getJiaoYanMa, as the verification-code request, so the reply is parsed as TGSMSCode. The call
 * starts on a new thread and delivers on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.contract.TGPasswordSettingContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGPasswordSettingModel implements TGPasswordSettingContract.IPasswordSettingModel {
    @Override
    public void getPasswordSetting(String userName, String passWord, String interestId, String channel, String activeId, TGOnHttpCallBack<TGSMSCode> callBack) {
        TGHttpParameters parameters = new TGHttpParameters();
        //注册：手机号(已校验验证码)、密码、感兴趣的科目、渠道、活动ID
        parameters.add("UserName", userName);
        parameters.add("PassWord", passWord);
        // The interest id is sent under the key DirectoryID.
        parameters.add("DirectoryID", interestId);
        parameters.add("Channel", channel);
        parameters.add("ActiveID", activeId);
        // All five values must be added before getJson runs, because the returned string is what
        // gets sent.
        String params = parameters.getJson(parameters);
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getJiaoYanMa("Android.Auth.Register", "1", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TGSMSCode>(callBack));
    }
}
