/*
 * Paged response: a TotalCount string and a list of ClassList items that implement Parcelable.
 * writeToParcel and the Parcel constructor handle the same eleven string fields in the same order.
 * Reading back depends purely on position, not on names.
 */
package com.ixrebex.androidapp.been;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能：录播/回放课列表（分页）
 */
public class LuBoAndHuiFangListBean {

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

    /** Parcelable，批量下载页经 Intent 接收整个列表 */
    public static class ClassList implements Parcelable {
        /** 数字字符串 */
        public String ClassId;
        public String ClassName;
        public String TeacherImg;
        /** 为空时用 TSTopUrl 拼接播放地址 */
        public String BoFangUrl;
        public String TSTopUrl;
        public String HighPath;
        public String MidPath;
        public String OnePointHalfPath;
        public String TwoPath;
        private String TeacherName;
        private String JiangYiUrl;

        /**
         * Public no-argument constructor, so instances can be created without a Parcel.
         */
        public ClassList() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field in one method but not the other shifts every later value into the
         * wrong field.
         */
        protected ClassList(Parcel in) {
            ClassId = in.readString();
            ClassName = in.readString();
            TeacherImg = in.readString();
            BoFangUrl = in.readString();
            TSTopUrl = in.readString();
            HighPath = in.readString();
            MidPath = in.readString();
            OnePointHalfPath = in.readString();
            TwoPath = in.readString();
            TeacherName = in.readString();
            JiangYiUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes eleven strings in the constructor's order. Parcel's string methods write a
            // null as null and read it back as null.
            dest.writeString(ClassId);
            dest.writeString(ClassName);
            dest.writeString(TeacherImg);
            dest.writeString(BoFangUrl);
            dest.writeString(TSTopUrl);
            dest.writeString(HighPath);
            dest.writeString(MidPath);
            dest.writeString(OnePointHalfPath);
            dest.writeString(TwoPath);
            dest.writeString(TeacherName);
            dest.writeString(JiangYiUrl);
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings are written and no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild instances; newArray
         * builds typed arrays of the right size.
         */
        public static final Creator<ClassList> CREATOR = new Creator<ClassList>() {
            @Override
            public ClassList createFromParcel(Parcel in) {
                return new ClassList(in);
            }

            @Override
            public ClassList[] newArray(int size) {
                return new ClassList[size];
            }
        };

        public String getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String getTSTopUrl() {
            return TSTopUrl;
        }

        public String getBoFangUrl() {
            return BoFangUrl;
        }

        public String getJiangYiUrl() {
            return JiangYiUrl;
        }
    }
}
