/*
 * Submits a wrong answer through TGTiKuKaoShiModel, then asks ErrorPronePresenter for the daily
 * error-prone list under three keys: the VIP key, expecting the answered question; key-1002,
 * expecting the non-VIP dialog; an unknown key, expecting logout. One recording view serves both
 * presenter contracts, and each step waits for its first callback.
 */
package com.ixrebex.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.ErrorProneContract;
import com.ixrebex.androidapp.contract.TGTiKuWrongExerciseContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGTiKuKaoShiModel;
import com.ixrebex.androidapp.presenter.ErrorPronePresenter;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WrongQuestionsPresenterTest extends AppTest {
    /**
     * event names the last callback; showWrongExerciseData delegates to showdata, so both report
     * as data.
     */
    static class View implements ErrorProneContract.IErrorProneView, TGTiKuWrongExerciseContract.ITiWrongExerciseView {
        TiKuKaoShiBean data;
        String event;

        public void showProgress() { }
        public void hideProgress() { }
        public void showErrorMessage(String msg) { event = "error " + msg; }
        public void showdata(TiKuKaoShiBean bean) { data = bean; event = "data"; }
        public void showNoVipDialog() { event = "novip"; }
        public void exitLogin(String msg) { event = "exit"; }
        public void showWrongExerciseData(TiKuKaoShiBean bean) { showdata(bean); }
        public void showExitLogin(String msg) { event = "exit"; }
        public void showBlankView() { event = "blank"; }
        public void showAddCollect() { event = "collected"; }
        public void showCommitSuccess() { event = "committed"; }
    }

    /**
     * Copied into an ArrayList because singletonList is immutable, giving callers a list they can
     * add to.
     */
    public static List<UserAnswer.LstTExamSubjectsBean> answer(int id, String reply) {
        UserAnswer.LstTExamSubjectsBean a = new UserAnswer.LstTExamSubjectsBean();
        a.setSbjId(id);
        a.setReplyAnswer(reply);
        return new ArrayList<>(Collections.singletonList(a));
    }

    /**
     * Blocks until the server acknowledges; onFaild is ignored, so a failure surfaces as the
     * 30-second timeout in waitFor.
     */
    public static void submit(int chapter, List<UserAnswer.LstTExamSubjectsBean> answers) {
        TiKuResult[] sent = new TiKuResult[1];
        // The exam id comes from TGConfig and must parse as an int, or parseInt throws before any
        // request is made.
        new TGTiKuKaoShiModel().AddSpecialExamPaperReport("", 0, "", 10, answers, chapter, Integer.parseInt(TGConfig.getExamID()), new TGOnHttpCallBack<TiKuResult>() {
            public void onSuccessful(TiKuResult r) { sent[0] = r; }
            public void onFaild(String s) { }
        });
        waitFor(() -> sent[0] != null);
    }

    /**
     * Returns on the first callback of any kind; a View serves one request only, since event is
     * never cleared.
     */
    static View await(View v) {
        waitFor(() -> v.event != null);
        return v;
    }

    static List<Integer> ids(TiKuKaoShiBean bean) {
        List<Integer> ids = new ArrayList<>();
        // Only the first container's questions are collected.
        for (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX q : bean.getListContainer().get(0).getLstTExamSubjects()) ids.add(q.getSbjId());
        return ids;
    }

    @Test
    public void dailyErrorProneIsWhatWasAnsweredWrongAndOnlyForVip() {
        logIn();
        // Question 105 of chapter 12 answered B, expected to count as wrong so that it shows up in
        // the list.
        submit(12, answer(105, "B"));
        View vip = new View();
        new ErrorPronePresenter(vip).getErrorProneDate();
        assertEquals("data", await(vip).event);
        assertTrue(ids(vip.data).contains(105));

        // Only the key changes and user id 1001 stays, so the outcome depends on the key alone.
        TGConfig.setUserAuthKey("key-1002");
        View plain = new View();
        new ErrorPronePresenter(plain).getErrorProneDate();
        assertEquals("novip", await(plain).event);
        TGConfig.setUserAuthKey("key-unknown");
        View out = new View();
        new ErrorPronePresenter(out).getErrorProneDate();
        assertEquals("exit", await(out).event);
    }
}
