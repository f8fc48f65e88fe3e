package com.ixrebex.androidapp;

import static org.junit.Assert.assertEquals;

import com.ixrebex.androidapp.been.ReportItemData;
import com.ixrebex.androidapp.been.TestReportBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.TGTestReportContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGTiKuKaoShiModel;
import com.ixrebex.androidapp.presenter.TGTestReportPresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.ThreeListManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TestReportPresenterTest extends AppTest {
    static class View implements TGTestReportContract.ITestReportView {
        List<TestReportBean.InfoBean> report;
        String exit, info;

        public void showProgress() { }
        public void hideProgress() { }
        public void showInfo(String msg) { info = msg; }
        public void exitLogin(String msg) { exit = msg; }
        public void showReport(List<TestReportBean.InfoBean> list) { report = list; }
    }

    static UserAnswer.LstTExamSubjectsBean answer(int id, String reply) {
        UserAnswer.LstTExamSubjectsBean a = new UserAnswer.LstTExamSubjectsBean();
        a.setSbjId(id);
        a.setReplyAnswer(reply);
        return a;
    }

    @Test
    public void reportIsTheOneScoredFromTheAnswers() {
        logIn();
        List<UserAnswer.LstTExamSubjectsBean> answers = new ArrayList<>();
        answers.add(answer(101, "B"));
        answers.add(answer(102, "A,C,D"));
        answers.add(answer(1041, "A"));
        answers.add(answer(1042, ""));
        TiKuResult[] sent = new TiKuResult[1];
        new TGTiKuKaoShiModel().AddSpecialExamPaperReport("", 0, "言语", 65, answers, 11, 1, new TGOnHttpCallBack<TiKuResult>() {
            public void onSuccessful(TiKuResult r) { sent[0] = r; }
            public void onFaild(String s) { }
        });
        waitFor(() -> sent[0] != null);
        View view = new View();
        new TGTestReportPresenter(view).getSpecialReport(sent[0].getExtData());
        waitFor(() -> view.report != null);
        TestReportBean.InfoBean info = view.report.get(0);
        assertEquals(2, info.getRightNum());
        assertEquals("01:05", info.getTotalUseTime());
        int[] judged = new int[4];
        for (int i = 0; i < 4; i++) judged[i] = info.getLstTExamSubjects().get(i).getJudgeResult();
        assertEquals("[1, 1, 2, 0]", java.util.Arrays.toString(judged));
        // 分组树：顶层一条（收起），下级按题型
        List<ReportItemData> tree = ThreeListManager.getSingleton().changeTestReportDate(info.getLstTSpecialExamGroup());
        assertEquals(1, tree.size());
        assertEquals(4, tree.get(0).getTotalNum());
        assertEquals("单选题", tree.get(0).getChildren().get(0).getName());

        // 别人的报告和失效登录
        TGConfig.setUserAuthKey("key-unknown");
        View other = new View();
        new TGTestReportPresenter(other).getReport(sent[0].getExtData());
        waitFor(() -> other.exit != null);
    }
}
