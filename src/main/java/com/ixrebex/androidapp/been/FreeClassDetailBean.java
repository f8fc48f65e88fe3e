/*
 * Holds a class name and teacher plus a LessonList. The error fields can only be read through
 * getters, while the name, teacher and lesson fields are public and writable.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：点播课（免费课）详情和课节列表
 */
public class FreeClassDetailBean {

    private String ErrCode;
    private String ErrMsg;
    public String ClassName;
    public String ClassTeacher;
    public List<LessonList> LessonList;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public static class LessonList {
        /** 数字字符串 */
        public String LessonId;
        public String LessonName;
        public String LessonTeacher;
        public String TSTopUrl;
        public String HighPath;
        public String MidPath;
    }
}
