/*
 * Holds question analyses. ListContainer lists questions, each with an id, a type, text, images,
 * option strings, the right and the given answer, an explanation point, time used, correct rate,
 * explanation blocks with their own images, and a list of sub-questions. Each sub-question repeats
 * most of those fields in its own nested types. Apart from SbjId, every field at every level has
 * both a getter and a setter, so loaded questions can be edited in place.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：题目解析列表
 */
public class TiKuJiXiBean {
    private String MsgCode;
    /**
     * As in QuestionListBean, the message text is MsgContent and the payload is ListContainer, not
     * ErrMsg and Info.
     */
    private String MsgContent;
    private List<ListContainerBean> ListContainer;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    public List<ListContainerBean> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<ListContainerBean> ListContainer) {
        this.ListContainer = ListContainer;
    }

    public static class ListContainerBean {
        private int SbjId;
        /**
         * SbjType is an unchecked int. Sub-questions carry neither SbjId nor SbjType, so they can
         * only be told apart by their position in LstTExamSubjects.
         */
        private int SbjType;
        private String SbjContent;
        private List<LstImgBean> LstImg;
        private List<String> LstSubjectOptions;
        /**
         * RightAnswer and ReplyAnswer sit side by side as strings. Nothing here compares them, so
         * deciding whether a reply such as "B" matches a right answer "B" happens outside this
         * class.
         */
        private String RightAnswer;
        private String ReplyAnswer;
        private String ExplainPoint;
        /**
         * UseTime and CorrectRate are strings here, so numeric use needs parsing first.
         */
        private String UseTime;
        private String CorrectRate;
        private List<LstExplainBean> LstExplain;
        /**
         * The element type is nested here and is a different class from TestReportBean's
         * LstTExamSubjectsBean and from the UserAnswer one that TestMessage sends.
         */
        private List<LstTExamSubjectsBean> LstTExamSubjects;

        public int getSbjType() {
            return SbjType;
        }

        public void setSbjType(int SbjType) {
            this.SbjType = SbjType;
        }

        public String getSbjContent() {
            return SbjContent;
        }

        public void setSbjContent(String SbjContent) {
            this.SbjContent = SbjContent;
        }

        public List<LstImgBean> getLstImg() {
            return LstImg;
        }

        public void setLstImg(List<LstImgBean> LstImg) {
            this.LstImg = LstImg;
        }

        public List<String> getLstSubjectOptions() {
            return LstSubjectOptions;
        }

        public void setLstSubjectOptions(List<String> LstSubjectOptions) {
            this.LstSubjectOptions = LstSubjectOptions;
        }

        public String getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(String RightAnswer) {
            this.RightAnswer = RightAnswer;
        }

        public String getReplyAnswer() {
            return ReplyAnswer;
        }

        public void setReplyAnswer(String ReplyAnswer) {
            this.ReplyAnswer = ReplyAnswer;
        }

        public String getExplainPoint() {
            return ExplainPoint;
        }

        public void setExplainPoint(String ExplainPoint) {
            this.ExplainPoint = ExplainPoint;
        }

        public String getUseTime() {
            return UseTime;
        }

        public void setUseTime(String UseTime) {
            this.UseTime = UseTime;
        }

        public String getCorrectRate() {
            return CorrectRate;
        }

        public void setCorrectRate(String CorrectRate) {
            this.CorrectRate = CorrectRate;
        }

        public List<LstExplainBean> getLstExplain() {
            return LstExplain;
        }

        public void setLstExplain(List<LstExplainBean> LstExplain) {
            this.LstExplain = LstExplain;
        }

        public List<LstTExamSubjectsBean> getLstTExamSubjects() {
            return LstTExamSubjects;
        }

        public void setLstTExamSubjects(List<LstTExamSubjectsBean> LstTExamSubjects) {
            this.LstTExamSubjects = LstTExamSubjects;
        }

        public int getSbjId() {
            return SbjId;
        }

        /**
         * Image of the question text. It has the same single Src field as LstImgBeanX and both
         * ExplainImgBean types, but all four are separate classes, so a list of one cannot be
         * assigned to a list of another.
         */
        public static class LstImgBean {
            private String Src;

            public String getSrc() {
                return Src;
            }

            public void setSrc(String Src) {
                this.Src = Src;
            }
        }

        /**
         * One explanation block: a title, content text and its images. The sub-question version,
         * LstExplain, has the same three fields but is a separate class.
         */
        public static class LstExplainBean {
            private String ExplainTitle;
            private String ExplainContent;
            private List<ExplainImgBean> ExplainImg;

            public String getExplainTitle() {
                return ExplainTitle;
            }

            public void setExplainTitle(String ExplainTitle) {
                this.ExplainTitle = ExplainTitle;
            }

            public String getExplainContent() {
                return ExplainContent;
            }

            public void setExplainContent(String ExplainContent) {
                this.ExplainContent = ExplainContent;
            }

            public List<ExplainImgBean> getExplainImg() {
                return ExplainImg;
            }

            public void setExplainImg(List<ExplainImgBean> ExplainImg) {
                this.ExplainImg = ExplainImg;
            }

            public static class ExplainImgBean {
                private String Src;

                public String getSrc() {
                    return Src;
                }

                public void setSrc(String Src) {
                    this.Src = Src;
                }
            }
        }

        /**
         * Sub-question with the same text, image, option, answer, point, time and rate fields as
         * the outer question, but no id or type. It has no sub-question list of its own, so
         * nesting stops at two levels.
         */
        public static class LstTExamSubjectsBean {
            private String SbjContent;
            private List<LstImgBeanX> LstImg;
            private List<String> LstSubjectOptions;
            private String RightAnswer;
            private String ReplyAnswer;
            private String ExplainPoint;
            private String UseTime;
            private String CorrectRate;
            /**
             * This field is named LstSubExplainBean but holds LstExplain elements, the reverse of
             * the outer question, where the field LstExplain holds LstExplainBean elements.
             */
            private List<LstExplain> LstSubExplainBean;

            public String getSbjContent() {
                return SbjContent;
            }

            public void setSbjContent(String SbjContent) {
                this.SbjContent = SbjContent;
            }

            public List<LstImgBeanX> getLstImg() {
                return LstImg;
            }

            public void setLstImg(List<LstImgBeanX> LstImg) {
                this.LstImg = LstImg;
            }

            public List<String> getLstSubjectOptions() {
                return LstSubjectOptions;
            }

            public void setLstSubjectOptions(List<String> LstSubjectOptions) {
                this.LstSubjectOptions = LstSubjectOptions;
            }

            public String getRightAnswer() {
                return RightAnswer;
            }

            public void setRightAnswer(String RightAnswer) {
                this.RightAnswer = RightAnswer;
            }

            public String getReplyAnswer() {
                return ReplyAnswer;
            }

            public void setReplyAnswer(String ReplyAnswer) {
                this.ReplyAnswer = ReplyAnswer;
            }

            public String getExplainPoint() {
                return ExplainPoint;
            }

            public void setExplainPoint(String ExplainPoint) {
                this.ExplainPoint = ExplainPoint;
            }

            public String getUseTime() {
                return UseTime;
            }

            public void setUseTime(String UseTime) {
                this.UseTime = UseTime;
            }

            public String getCorrectRate() {
                return CorrectRate;
            }

            public void setCorrectRate(String CorrectRate) {
                this.CorrectRate = CorrectRate;
            }

            public List<LstExplain> getLstSubExplainBean() {
                return LstSubExplainBean;
            }

            public void setLstSubExplainBean(List<LstExplain> LstSubExplainBean) {
                this.LstSubExplainBean = LstSubExplainBean;
            }

            public static class LstImgBeanX {
                private String Src;

                public String getSrc() {
                    return Src;
                }

                public void setSrc(String Src) {
                    this.Src = Src;
                }
            }

            public static class LstExplain {
                private String ExplainTitle;
                private String ExplainContent;
                private List<ExplainImgBean> ExplainImg;

                public String getExplainTitle() {
                    return ExplainTitle;
                }

                public void setExplainTitle(String ExplainTitle) {
                    this.ExplainTitle = ExplainTitle;
                }

                public String getExplainContent() {
                    return ExplainContent;
                }

                public void setExplainContent(String ExplainContent) {
                    this.ExplainContent = ExplainContent;
                }

                public List<ExplainImgBean> getExplainImg() {
                    return ExplainImg;
                }

                public void setExplainImg(List<ExplainImgBean> ExplainImg) {
                    this.ExplainImg = ExplainImg;
                }

                /**
                 * This ExplainImgBean is nested in LstExplain and is a different class from the
                 * one nested in LstExplainBean. Code that uses both has to qualify at least one of
                 * them.
                 */
                public static class ExplainImgBean {
                    private String Src;

                    public String getSrc() {
                        return Src;
                    }

                    public void setSrc(String Src) {
                        this.Src = Src;
                    }
                }
            }
        }
    }
}
