/*
 * Loads one page of a user's learning records for an exam. It takes the user's auth key and table
 * id from TGConfig and adds the app id, the fixed page size, the exam id and the page index. It
 * serializes these to JSON and posts them through a freshly built Retrofit service.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.LRLectureBean;
import com.ixrebex.androidapp.contract.LRLectureRecordContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LRCourseLectureRecordModel implements LRLectureRecordContract.ILectureRecordModel {

    @Override
    public void getLectureRecord(String examId, int pageIndex, TGOnHttpCallBack<LRLectureBean> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey", TGConfig.getUserAuthKey());
        para.add("AppId", TGConsts.APP_ID);
        para.add("UserTableId", TGConfig.getUserTableId());
        para.add("PageSize", TGConsts.PAGE_SIZE);
        para.add("ExamId", examId);
        para.add("PageIndex", pageIndex);

        // getJson is handed the same parameter object it is called on, and it yields the JSON
        // string used as the request's third argument.
        String json = para.getJson(para);

        // A new Retrofit instance is built for TGConsts.API_URL on every call. The second argument
        // is "2" here, where the other models pass "1".
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getCourseLectureRecordData("NewApp.GetLearnRecord", "2", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(callBack));
    }

}
