/*
 * Handles live-room requests: uploading the user's phone, sending live-class feedback, loading the
 * live-room configuration, and loading the online customer-service configuration. Phone upload and
 * live-room configuration go through TGRequest's shared API. Feedback and customer-service
 * configuration build JSON with TGHttpParameters and call a fresh Retrofit service. All four
 * subscribe on a new thread, and TGSubscriber delivers on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.LeyuProbeConfig;
import com.ixrebex.androidapp.been.MultipleRequest;
import com.ixrebex.androidapp.been.MultipleResult;
import com.ixrebex.androidapp.contract.TGLiveContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGLiveModel implements TGLiveContract.ILiveModel {
    //上传用户手机号
    @Override
    public void sendUserPhone(MultipleRequest request, TGOnHttpCallBack<BaseResultNew> callBack) {
        // The MultipleRequest goes straight to the API method; no TGHttpParameters JSON is built
        // here.
        TGRequest.getInstance().getTgApi()
                .sendUserPhone(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResultNew>(callBack));
    }

    //直播课反馈
    @Override
    public void sendFeedBack(String subject, int type, int classId, String phoneStr, TGOnHttpCallBack<BaseResult> callBack) {
        // Identity comes from TGConfig. type and classId are ints, so they become JSON numbers,
        // while Subject and Phone stay strings. Keys follow the order of the add calls.
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey", TGConfig.getUserAuthKey());
        para.add("UserTableId", TGConfig.getUserTableId());
        para.add("Subject", subject);
        para.add("Type", type);
        para.add("ClassId", classId);
        para.add("Phone", phoneStr);
        String json = para.getJson(para);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .sendFeedBackResult("NewApp.AddLiveFeedBack", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResult>(callBack));
    }

    //直播间配置
    @Override
    public void getgetLiveMultiple(TGOnHttpCallBack<MultipleResult> callBack) {
        // Takes no parameters; the callback receives the MultipleResult.
        TGRequest.getInstance().getTgApi()
                .getLiveMultiple()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MultipleResult>(callBack));
    }

    //在线客服配置
    @Override
    public void getLeyuProbeConfig(TGOnHttpCallBack<LeyuProbeConfig> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        // AppId is the only field, so the request carries no user identity.
        para.add("AppId", TGConsts.APP_ID);
        String json = para.getJson(para);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getLeyuProbeConfig("NewApp.GetLeyuProbeConfig", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<LeyuProbeConfig>(callBack));
    }
}
