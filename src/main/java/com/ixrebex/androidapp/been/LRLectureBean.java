/*
 * Groups lesson records by ExamId. LessonData holds LessonDataBean groups, each with its own
 * LessonListBean list. LessonData is public and writable, while the error fields and every nested
 * value can only be read.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：听课记录，按考试分组（NewApp.GetLearnRecord）
 */
public class LRLectureBean {

    /** "100" 表示登录失效 */
    private String ErrCode;
    /** 非空即为错误信息 */
    private String ErrMsg;
    public List<LessonDataBean> LessonData;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public static class LessonDataBean {
        private int ExamId;
        private List<LessonListBean> LessonList;

        public int getExamId() {
            return ExamId;
        }

        public List<LessonListBean> getLessonList() {
            return LessonList;
        }
    }

    /**
     * Declared directly in the outer class rather than inside LessonDataBean, although only
     * LessonDataBean refers to it.
     */
    public static class LessonListBean {
        private int LessonId;
        private String LessonName;
        private String TSTopUrl;
        private int PlayPosition;

        public int getLessonId() {
            return LessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public String getTSTopUrl() {
            return TSTopUrl;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }
    }
}
