/*
 * Drives a question-bank exam session: loading or resuming a paper's questions, loading or
 * resuming a chapter's special practice, submitting answer sheets, deleting a special paper,
 * collecting questions, and loading a brush-problem set. Each method starts from
 * TGHttpParameters.withUser(), adds its own fields, serializes them with getJson, and posts them
 * under an Android.SpecialExam method name through the service from api(). The observable and the
 * callback go to TGSubscriber.request, so this class sets no schedulers. Each fresh and resume
 * pair sends the same fields and differs only in method name and service method.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.TGTiKuKaoShiContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.List;

/**
 * 题库考试：取题、提交答卷、收藏、删除专项试卷
 */
public class TGTiKuKaoShiModel implements TGTiKuKaoShiContract.ITiKuKaoShiModel {

    /**
     * Creates the service through TGRetrofitUtils on each request; every method below uses it.
     */
    private TGAPIService api() {
        return TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
    }

    @Override
    public void getTiKuKaoShiData(int paperId, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        para.add("PaperID", paperId);
        TGSubscriber.request(api().getTiKuKaoShiData("Android.SpecialExam.GetExamSubjects", "1", para.getJson(para)), callBack);
    }

    @Override
    public void AddExamPaperReport(String eamEaId, int paperId, String eaName, String eEnddate, int time, List<UserAnswer.LstTExamSubjectsBean> answerList, TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        para.add("EamEaId", eamEaId);
        para.add("PaperID", paperId);
        para.add("EaName", eaName);
        // The end date text is sent only with the full paper report, not with the special report.
        para.add("EEnddate", eEnddate);
        // The caller's time value goes out as an int under TimeUse, with no conversion here.
        para.add("TimeUse", time);
        // The answer list is added as one value under LstTExamSubjects and serialized together
        // with the other fields.
        para.add("LstTExamSubjects", answerList);
        TGSubscriber.request(api().addExamPaperReport("Android.SpecialExam.AddExamPaperReport", "1", para.getJson(para)), callBack);
    }

    @Override
    public void getContinueData(int paperId, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        para.add("PaperID", paperId);
        // Same fields as getTiKuKaoShiData; the method name GetContinueSubjects is what differs.
        TGSubscriber.request(api().getContinueList("Android.SpecialExam.GetContinueSubjects", "1", para.getJson(para)), callBack);
    }

    @Override
    public void getSpecialData(int key_examid, int chapterId, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        para.add("ExamID", key_examid);
        para.add("ChapterID", chapterId);
        TGSubscriber.request(api().getSpecialGroupData("Android.SpecialExam.GetSpecialGroupSubjects", "1", para.getJson(para)), callBack);
    }

    @Override
    public void getContinueSpecialData(int key_examid, int chapterId, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        para.add("ExamID", key_examid);
        para.add("ChapterID", chapterId);
        // Sends exactly the fields of getSpecialData; only the method name and service method
        // differ.
        TGSubscriber.request(api().getContinueSpecialData("Android.SpecialExam.GetContinueSpecialSubjects", "1", para.getJson(para)), callBack);
    }

    @Override
    public void AddSpecialExamPaperReport(String eamEaId, int paperId, String eaName, int time, List<UserAnswer.LstTExamSubjectsBean> answerList, int chapterId, int key_examid, TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        para.add("EamEaId", eamEaId);
        para.add("PaperID", paperId);
        para.add("EaName", eaName);
        para.add("TimeUse", time);
        para.add("LstTExamSubjects", answerList);
        // Compared with AddExamPaperReport, this report drops EEnddate and adds the chapter and
        // exam ids.
        para.add("ChapterID", chapterId);
        para.add("ExamID", key_examid);
        TGSubscriber.request(api().AddSpecialExamPaperReport("Android.SpecialExam.AddSpecialExamPaperReport", "1", para.getJson(para)), callBack);
    }

    @Override
    public void delSpecialPaper(int epId, TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        para.add("EpId", epId);
        TGSubscriber.request(api().delSpecialPaper("Android.SpecialExam.DelSpecialPaper", "1", para.getJson(para)), callBack);
    }

    @Override
    public void addCollect(int paperId, String subjectIds, TGOnHttpCallBack<TiKuResult> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        para.add("PaperID", paperId);
        // subjectIds is sent as one string under SbjId, in whatever form the caller built it.
        para.add("SbjId", subjectIds);
        TGSubscriber.request(api().addCollect("Android.SpecialExam.AddSpecialSubjectsCollection", "1", para.getJson(para)), callBack);
    }

    @Override
    public void getBrushProblem(TGOnHttpCallBack<TiKuKaoShiBean> callBack) {
        TGHttpParameters para = TGHttpParameters.withUser();
        // The exam id is sent as the text stored in TGConfig, not parsed, and the paper type is
        // the fixed text "9".
        para.add("ExamID", TGConfig.getExamID());
        para.add("PaperType", "9");
        TGSubscriber.request(api().getBrushProblem("Android.SpecialExam.GetBrushProblem", "1", para.getJson(para)), callBack);
    }
}
