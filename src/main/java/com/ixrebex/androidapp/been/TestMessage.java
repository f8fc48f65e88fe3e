/*
 * Request body for submitting mock exam answers: user id and auth key, the paper id, an IsPaper
 * string, a question id and answer, a long finish time, and per-subject entries typed as
 * UserAnswer.LstTExamSubjectsBean. All values are fixed by the constructor, with no getters or
 * setters.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：模拟考提交答案的请求体
 */
public class TestMessage {
    private int UserId;
    private String UserAuthKey;
    private int PaperId;
    private String IsPaper;
    private String QuestionId;
    private String Answer;
    private long FinishTime;
    private List<UserAnswer.LstTExamSubjectsBean> LstTExamSubjects;

    public TestMessage(int UserId, String UserAuthKey, int PaperId, String IsPaper, String QuestionId, String Answer,
                       long FinishTime, List<UserAnswer.LstTExamSubjectsBean> LstTExamSubjects) {
        this.UserId = UserId;
        this.UserAuthKey = UserAuthKey;
        this.PaperId = PaperId;
        this.IsPaper = IsPaper;
        this.QuestionId = QuestionId;
        this.Answer = Answer;
        this.FinishTime = FinishTime;
        this.LstTExamSubjects = LstTExamSubjects;
    }
}
