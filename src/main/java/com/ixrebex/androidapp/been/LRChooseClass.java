/*
 * Holds the choose-class response: error fields, an ExpendData string, and a ResultDataBean. That
 * bean groups seven string settings, a list of ClassListBean groups and one TopInfoBean. Each
 * ClassListBean nests its own ClassTypeListBean list, and TopInfoBean nests a single
 * LessonObjBean. Every field is private with only a getter, so the whole tree is read-only to
 * callers. ClassListBean also implements Comparator over ExamId, so any instance can serve as the
 * comparator when sorting the class list.
 */
package com.ixrebex.androidapp.been;

import java.util.Comparator;
import java.util.List;

/**
 * 功能：选班播课（科目下的考试、班型列表和上次听课信息）
 */
public class LRChooseClass {

    /** "100" 表示登录失效 */
    private String ErrCode;
    /** 非空即为错误信息 */
    private String ErrMsg;
    private String ExpendData;
    private ResultDataBean ResultData;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public String getExpendData() {
        return ExpendData;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
        /**
         * The Value, Protocol and PCDN fields come in matching BoFang and Down pairs. Each is a
         * separate raw string that is neither parsed nor checked here.
         */
        private String SiteBoFangValue;
        private String SiteDownValue;
        private String SiteBoFangProtocol;
        private String SiteDownProtocol;
        private String CloseDown;
        private String SiteBoFangPCDN;
        private String SiteDownPCDN;
        /**
         * Null unless filled from outside; there is no empty-list default.
         */
        private List<ClassListBean> ClassList;
        private TopInfoBean TopInfo;

        public String getSiteBoFangValue() {
            return SiteBoFangValue;
        }

        public String getSiteDownValue() {
            return SiteDownValue;
        }

        public String getSiteBoFangProtocol() {
            return SiteBoFangProtocol;
        }

        public String getSiteDownProtocol() {
            return SiteDownProtocol;
        }

        /**
         * Kept as a string, not a boolean, so callers have to compare its text themselves.
         */
        public String getCloseDown() {
            return CloseDown;
        }

        public String getSiteBoFangPCDN() {
            return SiteBoFangPCDN;
        }

        public String getSiteDownPCDN() {
            return SiteDownPCDN;
        }

        public List<ClassListBean> getClassList() {
            return ClassList;
        }

        public TopInfoBean getTopInfo() {
            return TopInfo;
        }

        /** 一个考试及其班型；本身也是排序用的比较器（按 ExamId 升序） */
        public static class ClassListBean implements Comparator<ClassListBean> {
            private int DirectoryId;
            /** DirectoryId 大于 0 且 Type 为 2 时分组不可展开 */
            private int Type;
            private int ExamId;
            private String ExamName;
            private List<ClassTypeListBean> ClassTypeList;

            public int getDirectoryId() {
                return DirectoryId;
            }

            public int getType() {
                return Type;
            }

            public int getExamId() {
                return ExamId;
            }

            public String getExamName() {
                return ExamName;
            }

            public List<ClassTypeListBean> getClassTypeList() {
                return ClassTypeList;
            }

            @Override
            public int compare(ClassListBean o1, ClassListBean o2) {
                // Integer.compare avoids the overflow that subtracting ExamIds could cause. For
                // example, ExamId 3 against 7 gives a negative result, so 3 sorts first. Equal
                // ExamIds return 0, so their relative order depends on whether the sort is stable.
                return Integer.compare(o1.ExamId, o2.ExamId);
            }

            public static class ClassTypeListBean {
                private int ClassType;
                private String ClassTypeName;

                public int getClassType() {
                    return ClassType;
                }

                public String getClassTypeName() {
                    return ClassTypeName;
                }
            }
        }

        /** 上次听课信息 */
        public static class TopInfoBean {
            /**
             * An int field, so only whole hours can be stored.
             */
            private int TotalLearnHour;
            private LessonObjBean LessonObj;

            public int getTotalLearnHour() {
                return TotalLearnHour;
            }

            public LessonObjBean getLessonObj() {
                return LessonObj;
            }

            public static class LessonObjBean {
                private int LessonId;
                private String LessonName;
                private String TsTopUrl;
                private int PlayPosition;

                public int getLessonId() {
                    return LessonId;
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
            }
        }
    }
}
