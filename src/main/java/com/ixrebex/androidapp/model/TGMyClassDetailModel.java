/*
 * Fetches one page of the classes inside a package by posting named parameters as JSON under
 * NewApp.GetMyClassDetail. The token comes from the caller, the user table id is read from
 * TGConfig, and the page size is fixed by TGConsts.PAGE_SIZE rather than chosen by the caller.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.MyClassDetailBean;
import com.ixrebex.androidapp.contract.TGMyClassDetailContract;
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
 * 套餐详情：套餐下的直播班（type 2）或录播班（type 1），分页
 */
public class TGMyClassDetailModel implements TGMyClassDetailContract.IMyClassDetailModel {

    @Override
    public void getMyClassDetailData(String token, String packageId, String pageIndex, String type, TGOnHttpCallBack<MyClassDetailBean> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey", token);
        para.add("UserTableId", TGConfig.getUserTableId());
        para.add("PackageId", packageId);
        para.add("Type", type);
        para.add("PageIndex", pageIndex);
        // Concatenating with an empty string turns the int constant into text, matching the other
        // string-valued fields.
        para.add("PageSize", "" + TGConsts.PAGE_SIZE);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getMyClassDetail("NewApp.GetMyClassDetail", "1", para.getJson(para))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<MyClassDetailBean>(callBack));
    }
}
