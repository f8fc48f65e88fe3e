/*
 * Loads a free course's detail and lessons, loads the activity advertisement popup, and sends
 * free-course feedback. Detail and feedback build JSON with TGHttpParameters and call a fresh
 * Retrofit service. The advertisement uses TGRequest's shared API. All three subscribe inline, as
 * TGSubscriber.request does: the network call runs on a new thread and TGSubscriber delivers on
 * the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.Advertisement;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.FreeClassDetailBean;
import com.ixrebex.androidapp.contract.TGDianBoDetailContract;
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

public class TGDianBoDetailModel implements TGDianBoDetailContract.IDianBoDetailModel {
    //免费课详情和课节
    @Override
    public void getDianBoDetailtData(String classId, String token, String isMaths, TGOnHttpCallBack<FreeClassDetailBean> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        // The auth key is the caller's token, while the table id is read from TGConfig. Both
        // describe the same user only if the token belongs to the current login.
        para.add("UserAuthKey", token);
        para.add("UserTableId", TGConfig.getUserTableId());
        para.add("ClassId", classId);
        para.add("IsMaths", isMaths);
        // TGConsts.APP_ID is sent with the course id and the IsMaths flag.
        para.add("AppId", TGConsts.APP_ID);
        String json = para.getJson(para);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getDianBoDetailData("NewApp.GetDianBoDetail", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<FreeClassDetailBean>(callBack));
    }

    //活动广告弹窗
    @Override
    public void getAdvertisement(TGOnHttpCallBack<Advertisement> callBack) {
        TGRequest.getInstance().getTgApi()
                .getAdvertisement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<Advertisement>(callBack));
    }

    //免费课反馈：classId 课程，content 反馈内容
    @Override
    public void sendFeedBack(String classId, int type, String content, TGOnHttpCallBack<BaseResult> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        // Here both identity values come from TGConfig, unlike getDianBoDetailtData, which takes
        // the key from its caller.
        para.add("UserAuthKey", TGConfig.getUserAuthKey());
        para.add("UserTableId", TGConfig.getUserTableId());
        para.add("ClassId", classId);
        // type is an int, so it is serialized as a JSON number, while the other fields are
        // strings.
        para.add("Type", type);
        para.add("Content", content);
        String json = para.getJson(para);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .sendFeedBackResult("NewApp.AddDianBoFeedBack", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResult>(callBack));
    }
}
