/*
 * Declares model, view and presenter interfaces for redoing wrong answers: loading a page of
 * questions as a TiKuKaoShiBean, collecting one subject, and submitting a list of UserAnswer
 * records. Each presenter method matches a model method minus the callback.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

import java.util.List;

/*
 * 我的错题：错题重做
 */
public class TGTiKuWrongExerciseContract {

    public interface ITiKuWrongExerciseModel {
        void getWrongExerciseData(String cid, int page, TGOnHttpCallBack<TiKuKaoShiBean> callBack);
        void addCollect(String subjectId, TGOnHttpCallBack<TiKuResult> callBack);
        void updateSpecialReportWrExc(List<UserAnswer.LstTExamSubjectsBean> list, TGOnHttpCallBack<TiKuResult> callBack);
    }

    public interface ITiWrongExerciseView {
        void showProgress();
        void hideProgress();
        void showWrongExerciseData(TiKuKaoShiBean tiKuKaoShiBean);
        /**
         * Named showExitLogin here, while the exam contract's view names its hook exitLogin.
         */
        void showExitLogin(String msg);
        void showBlankView();
        void showErrorMessage(String msg);
        void showAddCollect();
        void showCommitSuccess();
    }

    public interface ITiKuWrongExercisePresenter {
        void getWrongExerciseData(String cid, int page);
        void addCollect(String subjectId);
        void updateSpecialReportWrExc(List<UserAnswer.LstTExamSubjectsBean> list);
    }
}
