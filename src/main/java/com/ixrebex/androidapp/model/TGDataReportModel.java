/*
 * Loads data-report content: chapter data and per-question detail go through TGRequest's shared
 * API with plain arguments. Personal statistics go through a Retrofit built here with a JSON
 * argument. Each path ends in TGSubscriber.request, which calls back on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.DataReportBean;
import com.ixrebex.androidapp.been.DataReportDes;
import com.ixrebex.androidapp.been.TiKuSelfInfoBean;
import com.ixrebex.androidapp.contract.TGDataReportContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;

/**
 * 数据报告：章节做题数据、章节每题作答、个人做题数据
 */
public class TGDataReportModel implements TGDataReportContract.IDataReportModel {

    @Override
    public void getInfo(int specialParentId, int userId, TGOnHttpCallBack<DataReportBean> callBack) {
        // No JSON is built; the ids go straight to the API method.
        TGSubscriber.request(TGRequest.getInstance().getTgApi().getInfo(specialParentId, userId), callBack);
    }

    @Override
    public void getQuestionsData(String token, TGOnHttpCallBack<TiKuSelfInfoBean> callBack) {
        // A plain parameter object holding only the given token, so no UserID key is sent.
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey", token);
        TGSubscriber.request(TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getTiKuSelfInfo("Android.SpecialExam.GetTiKuSelfInfo", "1", para.getJson(para)), callBack);
    }

    //isGetInfo 即 IsGetInfo：1 简要
    @Override
    public void getInfoDes(int specialParentId, int userId, int isGetInfo, TGOnHttpCallBack<DataReportDes> callBack) {
        // The API method takes isGetInfo before userId, unlike this method's own parameter order.
        TGSubscriber.request(TGRequest.getInstance().getTgApi().getInfoDes(specialParentId, isGetInfo, userId), callBack);
    }
}
