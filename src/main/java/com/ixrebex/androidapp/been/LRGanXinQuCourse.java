/*
 * Lists directories, each with a name and a list of entries. Each entry is already a
 * LikeClassBean, the same type used for saved choices.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：可选的感兴趣课程，按目录分组（NewApp.GetLikeClassList）
 */
public class LRGanXinQuCourse {

    /** "100" 表示登录失效 */
    private String ErrCode;
    /** 非空即为错误信息 */
    private String ErrMsg;
    /**
     * Null unless filled from outside; the getter returns the list itself, not a copy.
     */
    private List<ResultDataBean> ResultData;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public List<ResultDataBean> getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        private String DirectoryName;
        /** 该目录下可选的分类，选中后保存为 LikeClassBean */
        private List<LikeClassBean> ExamList;

        public String getDirectoryName() {
            return DirectoryName;
        }

        public List<LikeClassBean> getExamList() {
            return ExamList;
        }
    }
}
