package com.ixrebex.androidapp.model;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.contract.TGMockExplainContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 专项练习解析：错题解析与全部解析
 */
public class SpecialExplainModel implements TGMockExplainContract.IMockExplainModel {

    private String params(String reportId) {
        TGHttpParameters para = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userId = TGConfig.getUserTableId();
        para.add("UserAuthKey", TextUtils.isEmpty(userAuthKey) ? "" : userAuthKey);
        para.add("UserID", TextUtils.isEmpty(userId) ? "" : userId);
        para.add("ReportID", reportId);
        para.add("Edition", "1");
        return para.getJson(para);
    }

    private void request(Observable<TiKuJiXiBean> observable, TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TiKuJiXiBean>(callBack));
    }

    @Override
    public void getMockExplainData(String reportId, TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        request(TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .GetSpecialWrongSubjectsExplain("Android.SpecialExam.GetSpecialWrongSubjectsExplain", "1", params(reportId)), callBack);
    }

    @Override
    public void getMockAllExplainData(String reportId, TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        request(TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .GetSpecialAllSubjectsExplain("Android.SpecialExam.GetSpecialAllSubjectsExplain", "1", params(reportId)), callBack);
    }
}
