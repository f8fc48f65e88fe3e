/*
 * Lists provincial exam papers page by page and submits a paper, both by posting JSON parameters
 * with a method name to the Retrofit service. Each request starts from TGHttpParameters.withUser()
 * instead of an empty parameter set and then adds its own fields. Calls start on a new thread, and
 * results reach the listener on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.QuestionListBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.contract.ProvinceQuestionsContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 省考题集：试卷列表与交卷
 */
public class TGProvinceQuestionModel implements ProvinceQuestionsContract.IProvinceQuestionsModel {

    @Override
    public void getQuestionsListData(String subjectId, String paperType, int pageSize, int pageIndex, int provinceSort, TGOnHttpCallBack<QuestionListBean> listener) {
        TGHttpParameters para = TGHttpParameters.withUser();
        para.add("SubjectID", subjectId);
        para.add("PaperType", paperType);
        // ProvinceSort, PageSize and PageIndex are added as ints, while the subject id and paper
        // type stay as the text received.
        para.add("ProvinceSort", provinceSort);
        // The page size comes from the caller here, unlike the classes that fix it.
        para.add("PageSize", pageSize);
        para.add("PageIndex", pageIndex);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getQuestionLists("Android.SpecialExam.GetPaperList", "1", para.getJson(para))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<QuestionListBean>(listener));
    }

    @Override
    public void jiaojuan(String paperId, TGOnHttpCallBack<TiKuResult> listener) {
        TGHttpParameters para = TGHttpParameters.withUser();
        // The paper id is the only field this call adds on top of withUser().
        para.add("PaperID", paperId);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .jiaojuan("Android.SpecialExam.JiaoJuan", "1", para.getJson(para))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TiKuResult>(listener));
    }

}
