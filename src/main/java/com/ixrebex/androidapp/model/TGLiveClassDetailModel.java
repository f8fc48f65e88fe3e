/*
 * Pages through a class's live lessons and its replay lessons. Both methods use params to build
 * JSON with auth key, user table id, class id, type, page index and page size, then call a fresh
 * Retrofit service. They subscribe on Schedulers.io rather than a new thread, and TGSubscriber
 * delivers on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.LiveClassDetailBean;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.contract.TGLiveClassDetailContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 班级的直播课、回放课列表，分页
 */
public class TGLiveClassDetailModel implements TGLiveClassDetailContract.ILiveClassDetailModel {

    // 直播课：页码，班级id，类型（2 直播）
    @Override
    public void getLivingData(String pageIndex, String classId, String type, TGOnHttpCallBack<LiveClassDetailBean> callBack) {
        // The auth key comes from TGConfig and the page size from TGConsts.PAGE_SIZE, turned into
        // a string by concatenation with "". The caller supplies the type. Schedulers.io reuses
        // pooled threads instead of creating one per call.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getLivingData("NewApp.GetLiveClassList", "1", params(TGConfig.getUserAuthKey(), classId, pageIndex, "" + TGConsts.PAGE_SIZE, type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<LiveClassDetailBean>(callBack));
    }

    /**
     * Here the caller supplies the token and page size, and the type is fixed at "3".
     * classContentId is sent in the ClassId field.
     */
    @Override
    public void getHuiFangData(String token, String classContentId, String pageIndex, String pageSize, TGOnHttpCallBack<LuBoAndHuiFangListBean> callBack) {
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getHuiFangData("NewApp.GetHuiFangList", "1", params(token, classContentId, pageIndex, pageSize, "3"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<LuBoAndHuiFangListBean>(callBack));
    }

    private String params(String token, String classId, String pageIndex, String pageSize, String type) {
        // Every value is a string. For example, getHuiFangData with classContentId "12", pageIndex
        // "1" and pageSize "10" yields keys in order UserAuthKey, UserTableId, ClassId "12", Type
        // "3", PageIndex "1", PageSize "10".
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey", token);
        para.add("UserTableId", TGConfig.getUserTableId());
        para.add("ClassId", classId);
        para.add("Type", type);
        para.add("PageIndex", pageIndex);
        para.add("PageSize", pageSize);
        return para.getJson(para);
    }
}
