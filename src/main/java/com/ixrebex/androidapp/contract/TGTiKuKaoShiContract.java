/*
 * Declares model, view and presenter interfaces for exam practice. Each presenter method has the
 * same name and arguments as a model method minus the callback. Loads return a TiKuKaoShiBean and
 * write actions return a TiKuResult. The view receives loaded papers through showList and action
 * results through showRecordInfo and showAddCollect, and it has hooks for an empty page, errors, a
 * login exit and closing the page.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

import java.util.List;

//题库考试模块
public class TGTiKuKaoShiContract {

    public interface ITiKuKaoShiModel {
        void getTiKuKaoShiData(int paperId, TGOnHttpCallBack<TiKuKaoShiBean> callBack);

        void AddExamPaperReport(String eamEaId, int paperId, String eaName, String eEnddate, int time, List<UserAnswer.LstTExamSubjectsBean> answerList, TGOnHttpCallBack<TiKuResult> callBack);

        void getContinueData(int paperId, TGOnHttpCallBack<TiKuKaoShiBean> callBack);

        /**
         * Takes key_examid before chapterId, whereas AddSpecialExamPaperReport takes chapterId
         * before key_examid; both are ints, so swapping them compiles without warning.
         */
        void getSpecialData(int key_examid, int chapterId, TGOnHttpCallBack<TiKuKaoShiBean> callBack);

        void getContinueSpecialData(int key_examid, int chapterId, TGOnHttpCallBack<TiKuKaoShiBean> callBack);

        /**
         * Unlike AddExamPaperReport, it takes no end-date string and adds chapterId and key_examid
         * at the end.
         */
        void AddSpecialExamPaperReport(String eamEaId, int paperId, String eaName, int time, List<UserAnswer.LstTExamSubjectsBean> answerList, int chapterId, int key_examid, TGOnHttpCallBack<TiKuResult> callBack);

        void delSpecialPaper(int epId, TGOnHttpCallBack<TiKuResult> callBack);

        /**
         * Takes one int paper id and one string for the subjects, while the wrong-exercise
         * contract's addCollect takes only a string subject id.
         */
        void addCollect(int paperId, String subjectIds, TGOnHttpCallBack<TiKuResult> callBack);

        void getBrushProblem(TGOnHttpCallBack<TiKuKaoShiBean> callBack);
    }

    public interface ITiKuKaoShiView {
        void showProgress();

        void hideProgress();

        void showList(TiKuKaoShiBean tiKuKaoShiBean);

        void exitLogin(String msg);

        void showBlankView();

        void showErrorMessage(String msg);

        void showRecordInfo(TiKuResult tiKuResult);

        void closePage();

        void showAddCollect();
    }

    public interface ITiKuKaoShiPresenter {
        void getTiKuKaoShiData(int paperId);

        void AddExamPaperReport(String eamEaId, int paperId, String eaName, String eEnddate, int time, List<UserAnswer.LstTExamSubjectsBean> answerList);

        void getContinueData(int paperId);

        void getSpecialData(int key_examid, int chapterId);

        void getContinueSpecialData(int key_examid, int chapterId);

        void AddSpecialExamPaperReport(String eamEaId, int paperId, String eaName, int time, List<UserAnswer.LstTExamSubjectsBean> answerList, int chapterId, int key_examid);

        void delSpecialPaper(int epId);

        void addCollect(int paperId, String subjectIds);

        void getBrushProblem();
    }
}
