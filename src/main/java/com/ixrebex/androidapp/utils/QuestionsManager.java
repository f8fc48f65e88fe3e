/*
 * Holds one answer per question id, in memory, for the paper being taken. It also keeps an
 * elapsed-time clock and saves answers to TGConfig, or loads them back, under the key "answers_"
 * plus the paper id. start() should run at the beginning of each attempt so that old answers and
 * the timer reset. Question pages fetch or create answers through getAnswer and write edits back
 * through upData. commitAllAnswers then saves the whole map.
 */
package com.ixrebex.androidapp.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.UserAnswer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题管理：每道题（SbjId）一份答案，计时，按试卷保存到本地
 */
public class QuestionsManager {
    /**
     * A single shared instance, so every page of one attempt sees the same answers.
     */
    private static final QuestionsManager singleton = new QuestionsManager();
    /**
     * A LinkedHashMap keeps the order in which questions were first touched, and that is the order
     * of the saved JSON list.
     */
    private final Map<Integer, UserAnswer.LstTExamSubjectsBean> answers = new LinkedHashMap<>();
    /**
     * The elapsed-time clock since boot is unaffected by changes to the wall clock. Until start()
     * runs, time counts from class loading.
     */
    private long startMillis = SystemClock.elapsedRealtime();

    public static QuestionsManager getSingleton() {
        return singleton;
    }

    //开始新的一次答题：清空答案，计时归零
    public void start() {
        answers.clear();
        startMillis = SystemClock.elapsedRealtime();
    }

    //已用秒数
    public int getTime() {
        // Truncates to whole seconds. For example, 2999 ms counts as 2.
        return (int) ((SystemClock.elapsedRealtime() - startMillis) / 1000);
    }

    //取答案，没有则建一份空答案
    public UserAnswer.LstTExamSubjectsBean getAnswer(int sbjId) {
        UserAnswer.LstTExamSubjectsBean answer = answers.get(sbjId);
        // The first request for a question creates an empty answer stamped with the elapsed
        // seconds at that moment, and later calls return the same object.
        if (answer == null) {
            answer = new UserAnswer.LstTExamSubjectsBean();
            answer.setSbjId(sbjId);
            answer.setReplyAnswer("");
            answer.setStartTime(getTime());
            answers.put(sbjId, answer);
        }
        return answer;
    }

    //一道题的答案：材料题是各小题的答案
    public List<UserAnswer.LstTExamSubjectsBean> getAnswers(TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        List<UserAnswer.LstTExamSubjectsBean> list = new ArrayList<>();
        // For type 16, when sub-questions are present, the result holds one answer per
        // sub-question. Otherwise it holds the question's own single answer. Both cases create
        // missing answers as a side effect.
        if (question.getSbjType() == 16 && question.getLstTExamSubjects() != null) {
            for (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean sub : question.getLstTExamSubjects()) {
                list.add(getAnswer(sub.getSbjId()));
            }
        } else {
            list.add(getAnswer(question.getSbjId()));
        }
        return list;
    }

    //材料题看小题，其余看本题
    public boolean isAnswered(TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question) {
        for (UserAnswer.LstTExamSubjectsBean answer : getAnswers(question)) {
            // A question counts as answered as soon as any one of its answers, or one sub-answer,
            // is non-empty.
            if (!TextUtils.isEmpty(answer.getReplyAnswer())) return true;
        }
        return false;
    }

    public void upData(UserAnswer.LstTExamSubjectsBean answer) {
        // A null reply is stored as "", so that isAnswered and the saved JSON treat an unanswered
        // question the same way.
        if (answer.getReplyAnswer() == null) {
            answer.setReplyAnswer("");
        }
        answers.put(answer.getSbjId(), answer);
    }

    //按试卷保存全部答案
    public void commitAllAnswers(String pagerId) {
        // Every answer in memory is saved, not only the given paper's answers, so start() should
        // separate attempts.
        TGConfig.set("answers_" + pagerId, new Gson().toJson(new ArrayList<>(answers.values())));
    }

    //读出试卷保存的答案（并放回当前答案）
    public List<UserAnswer.LstTExamSubjectsBean> getAllMockExamAnswers(String pagerId) {
        String json = TGConfig.get("answers_" + pagerId, null);
        // A paper with nothing saved gives an empty list and leaves the in-memory answers
        // untouched.
        if (json == null) {
            return new ArrayList<>();
        }
        List<UserAnswer.LstTExamSubjectsBean> list = new Gson().fromJson(json, new TypeToken<List<UserAnswer.LstTExamSubjectsBean>>() {
        }.getType());
        // Saved answers replace in-memory answers that have the same question id, so a reopened
        // paper resumes with its earlier replies.
        for (UserAnswer.LstTExamSubjectsBean answer : list) {
            upData(answer);
        }
        return list;
    }

    //删除试卷的本地答案
    public void deleteAllAnswerData(int pagerId) {
        // Storing null through putString removes the key. The int id builds the same key as the
        // String versions when that string is the decimal number. All in-memory answers are
        // cleared as well.
        TGConfig.set("answers_" + pagerId, null);
        answers.clear();
    }
}
