/*
 * Paged response: a TotalCount string plus ClassList entries. Each entry has ids, names, an int
 * JiangYiCount, a TeacherNum string and a TeacherImgs list. Everything below the error fields is
 * public and writable. TeacherNum and the size of TeacherImgs are separate values that nothing
 * here keeps in sync.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：我的课程详情（套餐下的班级列表，分页）
 */
public class MyClassDetailBean {

    private String ErrCode;
    private String ErrMsg;
    /** 总条数，数字字符串 */
    public String TotalCount;
    public List<ClassList> ClassList;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public static class ClassList {
        /** 数字字符串 */
        public String ClassId;
        public String ClassName;
        public String ClassTypeName;
        /** 讲义数，0 时隐藏导出笔记 */
        public int JiangYiCount;
        /** 老师人数，数字字符串 */
        public String TeacherNum;
        public List<TeacherImgs> TeacherImgs;

        public static class TeacherImgs {
            public String ImgUrl;
        }
    }
}
