/*
 * Loads the questions of a mock paper, submits the finished answers, and adds questions to the
 * user's collection. The first two calls use typed methods on the shared API and pass their inputs
 * straight through. The collection call instead assembles named parameters, reads the auth key and
 * user table id from TGConfig at call time, and sends them as a JSON string along with a method
 * name. All three deliver their parsed result to the callback on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.TestMessage;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.contract.TGMockQuestionsContract;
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

/**
 * 模拟考做题：取题、交卷、收藏
 */
public class TGMockQuestionsModel implements TGMockQuestionsContract.IMockQuestionsModel {

    @Override
    public void getMockQuestionsData(int paperId, int userId, String userAuthKey, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        // The API takes user id, paper id, then auth key, not this method's paper-first order.
        TGRequest.getInstance().getTgApi().getMockQuestionsData(userId, paperId, userAuthKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TiKuKaoShiBean>(callBack));
    }

    @Override
    public void sendMockQuestionResult(TestMessage testMessage, TGOnHttpCallBack<BaseResult> callBack) {
        // The TestMessage is passed on as given, with no checks here.
        TGRequest.getInstance().getTgApi().sendMockQuestionResult(testMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResult>(callBack));
    }

    @Override
    public void addMockCollection(String paperId, String sbjId, TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        // Auth key and user id come from the values stored in TGConfig when this runs, not from
        // the caller.
        para.add("UserAuthKey", TGConfig.getUserAuthKey());
        para.add("UserID", TGConfig.getUserTableId());
        para.add("PaperID", paperId);
        para.add("SbjId", sbjId);
        // Milliseconds since the epoch, read at each call.
        para.add("TimeStamp", System.currentTimeMillis());
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .addCollect("Android.SpecialExam.AddSpecialSubjectsCollection", "1", para.getJson(para))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TiKuResult>(callBack));
    }
}
