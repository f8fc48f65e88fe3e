/*
 * Paged response: a TotalCount string and a list of ClassList entries. ClassList implements
 * Serializable, so a whole list can go into an Intent, provided the List implementation holding it
 * is serializable as well.
 */
package com.ixrebex.androidapp.been;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：班级的直播课列表（分页）
 */
public class LiveClassDetailBean {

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

    /** 可序列化，整个列表经 Intent 传给待直播列表 */
    public static class ClassList implements Serializable {
        /** 数字字符串 */
        public String ClassId;
        public String ClassName;
        public String PlayTime;
        public String TeacherImg;
        /**
         * Domain, Num, Code and ServiceType are public fields with no getters, while TeacherName,
         * EndTime and JiangYiUrl are private and can only be read.
         */
        public String Domain;
        public String Num;
        public String Code;
        public String ServiceType;
        private String TeacherName;
        private String EndTime;
        private String JiangYiUrl;

        public String getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getJiangYiUrl() {
            return JiangYiUrl;
        }
    }
}
