/*
 * Lesson list meant to be the ResultData of the generic wrapper. Each LessonListBean is read-only
 * except DownLoadStatus, the one field that callers can change on an item after loading.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：课程（班型）下的课节列表，LRBaseHttpObjectBean 的 ResultData
 */
public class LRCourse {

    private List<LessonListBean> LessonList;

    public List<LessonListBean> getLessonList() {
        return LessonList;
    }

    public static class LessonListBean {
        private int LessonId;
        private int EExamId;
        private int ClassId;
        private String LessonName;
        private String TsTopUrl;
        /** 上次播放位置，0 时读本地记录 */
        private int PlayPosition;
        /** "1" 表示有回放，时长取 HFDuration */
        private String HFStatus;
        /**
         * Read together with HFStatus. It is stored as a string, so callers must parse it before
         * doing arithmetic.
         */
        private String HFDuration;
        /** 无回放时的时长，乘以 1000 */
        private String KeShi;
        /** 0 未下载，4 已下载，其它为下载中 */
        private int DownLoadStatus;

        public int getLessonId() {
            return LessonId;
        }

        public int getEExamId() {
            return EExamId;
        }

        public int getClassId() {
            return ClassId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }

        public String getHFStatus() {
            return HFStatus;
        }

        public String getHFDuration() {
            return HFDuration;
        }

        public String getKeShi() {
            return KeShi;
        }

        public int getDownLoadStatus() {
            return DownLoadStatus;
        }

        /**
         * No range check: any int is stored, and every value other than 0 and 4 falls into the
         * in-progress case.
         */
        public void setDownLoadStatus(int DownLoadStatus) {
            this.DownLoadStatus = DownLoadStatus;
        }
    }
}
