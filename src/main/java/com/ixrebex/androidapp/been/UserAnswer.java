/*
 * The outer class holds no state and only namespaces the answer record, which the exam and
 * wrong-exercise contracts pass around in lists when answers are submitted.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：用户答题记录
 */
public class UserAnswer {

    /**
     * One answered question. Unlike the question beans, it does not implement Serializable, and
     * its StartTime, TimeUse and JudgeResult are plain ints with no range checks that default to
     * 0.
     */
    public static class LstTExamSubjectsBean {
        private int SbjId;
        private String ReplyAnswer;
        private int StartTime;
        private int TimeUse;
        private int JudgeResult;

        public int getSbjId() {
            return SbjId;
        }

        public void setSbjId(int SbjId) {
            this.SbjId = SbjId;
        }

        public String getReplyAnswer() {
            return ReplyAnswer;
        }

        public void setReplyAnswer(String ReplyAnswer) {
            this.ReplyAnswer = ReplyAnswer;
        }

        public int getStartTime() {
            return StartTime;
        }

        public void setStartTime(int StartTime) {
            this.StartTime = StartTime;
        }

        public int getTimeUse() {
            return TimeUse;
        }

        public void setTimeUse(int TimeUse) {
            this.TimeUse = TimeUse;
        }

        public int getJudgeResult() {
            return JudgeResult;
        }

        public void setJudgeResult(int JudgeResult) {
            this.JudgeResult = JudgeResult;
        }
    }
}
