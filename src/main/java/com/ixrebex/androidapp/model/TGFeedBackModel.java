/*
 * Sends user feedback. It builds JSON from the user name, content, type id and a timestamp, posts
 * it to Android.Users.FeedBack through a fresh Retrofit service, and delivers the BaseResult to
 * the callback on the main thread. No auth key is included, so the user is identified by UserName
 * only.
 */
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
    public void sendYiJian(String userName, String content, String typeId, TGOnHttpCallBack<BaseResult> callBack) {
        //userName-用户（手机号） content-意见 typeId-类型ID
        TGHttpParameters parameters = new TGHttpParameters();
        parameters.add("UserName", userName);
        parameters.add("Content", content);
        parameters.add("TypeID", typeId);
        // Milliseconds since the epoch as a string, read when the request is built.
        parameters.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        String params = parameters.getJson(parameters);
        TGAPIService tgService = TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
        // sendFeedBackResult is also called with NewApp.AddDianBoFeedBack and
        // NewApp.AddLiveFeedBack in other models. Only the action string and the JSON fields
        // differ.
        tgService.sendFeedBackResult("Android.Users.FeedBack", "1", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResult>(callBack));
    }
}
