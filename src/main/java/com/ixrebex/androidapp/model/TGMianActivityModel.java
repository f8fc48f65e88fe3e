/*
 * Supplies the home screen with subject categories, a version check, activity popups with a
 * counter update, and live-tag data. Each method starts one asynchronous request and returns at
 * once; the result reaches the caller only through its TGOnHttpCallBack. getVersions builds a JSON
 * parameter string for the service from TGRetrofitUtils, while the activity, counter and tag
 * requests call typed methods on TGRequest.getInstance().getTgApi(). Every request built in this
 * class subscribes on a new thread and delivers on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.ActivitiesResult;
import com.ixrebex.androidapp.been.LanMuData;
import com.ixrebex.androidapp.been.PkTagBean;
import com.ixrebex.androidapp.been.VersionBeen;
import com.ixrebex.androidapp.contract.TGMianActivityContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 首页：科目栏目、版本检测、活动弹窗、直播标签
 */
public class TGMianActivityModel implements TGMianActivityContract.IMianActivityModel {

    @Override
    public void getDrawerLeftData(TGOnHttpCallBack<LanMuData> callBack) {
        // Delegates to a new TGInterestModel on each call, so this request follows that class's
        // threading.
        new TGInterestModel().getDrawerLeftData(callBack);   //科目和考试类别
    }

    @Override
    public void getVersions(String version, TGOnHttpCallBack<VersionBeen> callBack) {
        //版本检测，version 为当前版本号
        TGHttpParameters params = new TGHttpParameters();
        params.add("Edition", version);
        params.add("Channel", "self");
        // Milliseconds since the epoch, read fresh at each call.
        params.add("TimeStamp", System.currentTimeMillis());
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getVersion("Android.Users.AppEdition", "1", params.getJson(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<VersionBeen>(callBack));
    }

    @Override
    public void getActivities(String version, TGOnHttpCallBack<ActivitiesResult> callBack) {
        // The version string goes straight into the typed API call, with no JSON wrapping.
        TGRequest.getInstance().getTgApi().getActivities(version)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ActivitiesResult>(callBack));
    }

    @Override
    public void addActiveCount(int activeId, int addCount, TGOnHttpCallBack<ActivitiesResult> callBack) {
        // activeId and addCount are forwarded unchanged, and the reply is parsed as
        // ActivitiesResult, the same type getActivities uses.
        TGRequest.getInstance().getTgApi().addActiveCount(activeId, addCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ActivitiesResult>(callBack));
    }

    @Override
    public void getpkTg(TGOnHttpCallBack<PkTagBean> callBack) {
        TGRequest.getInstance().getTgApi().getpkTg()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<PkTagBean>(callBack));
    }
}
