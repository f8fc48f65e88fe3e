/*
 * Loads a page of wrong answers for a chapter, adds a question to the collection, and submits redo
 * results. Each posts withUser() parameters plus its own fields as JSON under an
 * Android.SpecialExam method name. Requests go through the service from api() and are handed to
 * TGSubscriber.request with the callback.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.TGTiKuWrongExerciseContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;

import java.util.List;

/**
 * 我的错题：取某章节的错题、收藏、提交重做结果
 */
public class TGWrongExerciseModel implements TGTiKuWrongExerciseContract.ITiKuWrongExerciseModel {

    private TGAPIService api() {
        return TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
    }

    @Override
    public void getWrongExerciseData(String cid, int page, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        // The chapter id stays as the text received, while the page index is sent as an int.
        para.add("ChapterID", cid);
        para.add("PageIndex", page);
        TGSubscriber.request(api().getWrongExerciseData("Android.SpecialExam.GetWrongExerciseSubjects", "1", para.getJson(para)), callBack);
    }

    @Override
    public void addCollect(String subjectId, TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        // Unlike the other collection calls in this package, only the question id is sent here,
        // with no paper id.
        para.add("SbjId", subjectId);
        TGSubscriber.request(api().addCollect("Android.SpecialExam.AddSpecialSubjectsCollection", "1", para.getJson(para)), callBack);
    }

    @Override
    public void updateSpecialReportWrExc(List<UserAnswer.LstTExamSubjectsBean> list, TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        // The answer list is the only added field and is serialized with the user fields by
        // getJson.
        para.add("LstTExamSubjects", list);
        TGSubscriber.request(api().updateSpecialReportWrExc("Android.SpecialExam.UpdateSpecialReportWrExc", "1", para.getJson(para)), callBack);
    }
}
