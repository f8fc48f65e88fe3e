package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.contract.TGFeedBackContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈
 */
public class TGFeedBackModel implements TGFeedBackContract.IFeedBackModel {
    @Override
    public void sendYiJian(String token, String content, String contact, TGOnHttpCallBack<BaseResult> callBack) {
        //token-用户（手机号） content-意见 contact-类型ID
        TGHttpParameters parameters = new TGHttpParameters();
        parameters.add("UserName", token);
        parameters.add("Content", content);
        parameters.add("TypeID", contact);
        parameters.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String params = parameters.getJson(parameters);
        TGAPIService tgService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        tgService.sendFeedBackResult("Android.Users.FeedBack", "1", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResult>(callBack));
    }
}
