/*
 * Loads collected items in two ways. getCollectionData goes through the API from
 * TGRequest.getInstance(). getShoucangData builds a fresh Retrofit service from TGConsts.API_URL
 * and sends a JSON parameter string with the stored auth key and a chapter id. Both paths run the
 * request on a new thread and report through a TGSubscriber on the Android main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.contract.TGCollectionContract;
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

public class TGCollectionModel implements TGCollectionContract.ICollectionModel{
    @Override
    public void getCollectionData(String token, int userId, TGOnHttpCallBack<ThreeBean> callBack) {

        // The token is a String and userId an int; both go out as given.
        // The callback runs on the main thread.
        TGRequest.getInstance().getTgApi()
                .getCollectionData(token,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ThreeBean>(callBack));
    }

    //章节里收藏的题
    public void getShoucangData(String cid, TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        // The auth key is read from TGConfig when the call is made, so a key changed between calls
        // is picked up.
        para.add("UserAuthKey", TGConfig.getUserAuthKey());
        para.add("ChapterID", cid);
        // A new Retrofit instance is created on every call; only the chapter id varies between
        // requests from the same user.
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getShoucangData("Android.SpecialExam.GetCollectionSubjects", "1", para.getJson(para))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TiKuJiXiBean>(callBack));
    }
}
