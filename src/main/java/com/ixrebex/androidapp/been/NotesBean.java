/*
 * Holds one class-notes list response: a message code, an error message and a list of entries,
 * each with a title, a file address, an extension and a YuMin string. Only getters exist, so every
 * value can only come from code that writes the private fields directly, such as reflection.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：课堂笔记（讲义）列表（api/classDoc）
 */
public class NotesBean {

    private String MsgCode;
    private String ErrMsg;
    private List<InfoBean> Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        private String JiangyiTitle;
        private String JiangyiUrl;
        /** 文件扩展名，带点，如 ".pdf" */
        private String Extension;
        private String YuMin;

        public String getJiangyiTitle() {
            return JiangyiTitle;
        }

        public String getJiangyiUrl() {
            return JiangyiUrl;
        }

        /**
         * Because the extension already carries its dot, appending it to a name gives, for
         * example, "lesson" + ".pdf" = "lesson.pdf" with no separator added.
         */
        public String getExtension() {
            return Extension;
        }

        public String getYuMin() {
            return YuMin;
        }
    }
}
