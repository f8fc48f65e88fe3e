package com.ixrebex.androidapp.model;

import android.text.TextUtils;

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
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的错题：取某章节的错题、收藏、提交重做结果
 */
public class TGWrongExerciseModel implements TGTiKuWrongExerciseContract.ITiKuWrongExerciseModel {

    //带用户身份的参数
    private TGHttpParameters userParams() {
        TGHttpParameters para = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userId = TGConfig.getUserTableId();
        para.add("UserAuthKey", TextUtils.isEmpty(userAuthKey) ? "" : userAuthKey);
        para.add("UserID", TextUtils.isEmpty(userId) ? "" : userId);
        return para;
    }

    private TGAPIService api() {
        return TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
    }

    private <T> void request(Observable<T> observable, TGOnHttpCallBack<T> callBack) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<T>(callBack));
    }

    @Override
    public void getWrongExerciseData(String cid, int page, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters para = userParams();
        para.add("ChapterID", cid);
        para.add("PageIndex", page);
        request(api().getWrongExerciseData("Android.SpecialExam.GetWrongExerciseSubjects", "1", para.getJson(para)), callBack);
    }

    @Override
    public void addCollect(String subjectId, TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters para = userParams();
        para.add("SbjId", subjectId);
        request(api().addCollect("Android.SpecialExam.AddSpecialSubjectsCollection", "1", para.getJson(para)), callBack);
    }

    @Override
    public void updateSpecialReportWrExc(List<UserAnswer.LstTExamSubjectsBean> list, TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters para = userParams();
        para.add("LstTExamSubjects", list);
        request(api().updateSpecialReportWrExc("Android.SpecialExam.UpdateSpecialReportWrExc", "1", para.getJson(para)), callBack);
    }
}
