/*
 * Fetches answer explanations for a special-practice report, either for wrong questions only or
 * for all questions. Both methods build the same JSON from the user identity, report id and
 * Edition "1". They call a service on a fresh Retrofit for TGConsts.API_URL, and
 * TGSubscriber.request delivers the parsed TiKuJiXiBean to callBack on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.contract.TGMockExplainContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;

/**
 * 专项练习解析：错题解析与全部解析
 */
public class SpecialExplainModel implements TGMockExplainContract.IMockExplainModel {

    /**
     * withUser puts UserAuthKey and UserID first, so the keys come out in the order UserAuthKey,
     * UserID, ReportID, Edition.
     */
    private String params(String reportId) {
        TGHttpParameters para = TGHttpParameters.withUser();
        para.add("ReportID", reportId);
        para.add("Edition", "1");
        return para.getJson(para);
    }

    @Override
    public void getMockExplainData(String reportId, TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        // The two methods differ only in the action string and the service method. The second
        // argument "1" and the JSON are the same.
        TGSubscriber.request(TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .GetSpecialWrongSubjectsExplain("Android.SpecialExam.GetSpecialWrongSubjectsExplain", "1", params(reportId)), callBack);
    }

    @Override
    public void getMockAllExplainData(String reportId, TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        TGSubscriber.request(TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .GetSpecialAllSubjectsExplain("Android.SpecialExam.GetSpecialAllSubjectsExplain", "1", params(reportId)), callBack);
    }
}
