/*
 * Holds the parsed wrong-question list reply: a status code, a message and a category tree under
 * Info. The tree has three fixed depths. InfoBean holds a list of SubClassBeanX, each of which
 * holds a list of SubClassBean, and SubClassBean's own SubClass is an untyped Object. Every field
 * name keeps the exact spelling and capitals of the keys in the sample JSON, so a mapper that
 * matches by field name can fill them. The classes hold no logic: each getter returns its field
 * and each setter overwrites it.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：错题列表接口
 */
public class WrongProblemBean {

    /**
     * MsgCode : 1000
     * ErrMsg : 返回成功
     * Info : [{"Level":1,"SpecialID":2,"SpecialName":"AA专业","TotalNum":2,"SubClass":[{"Level":2,"SpecialID":6,"SpecialName":"AA专业二级1","TotalNum":2,"SubClass":[{"Level":3,"SpecialID":6,"SpecialName":"AA专业二级1","TotalNum":2,"SubClass":null}]}]}]
     */

    private String MsgCode;
    /**
     * Kept as a String even though the sample sends MsgCode as the number 1000, so any check
     * against it is a text comparison such as "1000".
     */
    private String ErrMsg;
    /**
     * Top depth of the tree. In the sample it holds one entry with Level 1. Nothing here gives it
     * a default, so it stays null until setInfo assigns it.
     */
    private List<InfoBean> Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    /**
     * First depth of the tree. In the sample, Level is 1, 2 and 3 at the three depths, and this
     * entry's TotalNum of 2 equals the TotalNum of its only child.
     */
    public static class InfoBean {
        /**
         * Level : 1
         * SpecialID : 2
         * SpecialName : AA专业
         * TotalNum : 2
         * SubClass : [{"Level":2,"SpecialID":6,"SpecialName":"AA专业二级1","TotalNum":2,"SubClass":[{"Level":3,"SpecialID":6,"SpecialName":"AA专业二级1","TotalNum":2,"SubClass":null}]}]
         */

        private int Level;
        private int SpecialID;
        private String SpecialName;
        private int TotalNum;
        /**
         * Typed list of the second depth. It has no default, so a reply without this key leaves it
         * null.
         */
        private List<SubClassBeanX> SubClass;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public int getSpecialID() {
            return SpecialID;
        }

        public void setSpecialID(int SpecialID) {
            this.SpecialID = SpecialID;
        }

        public String getSpecialName() {
            return SpecialName;
        }

        public void setSpecialName(String SpecialName) {
            this.SpecialName = SpecialName;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int TotalNum) {
            this.TotalNum = TotalNum;
        }

        public List<SubClassBeanX> getSubClass() {
            return SubClass;
        }

        public void setSubClass(List<SubClassBeanX> SubClass) {
            this.SubClass = SubClass;
        }

        /**
         * Second depth. It has the same five fields as InfoBean and differs only in the element
         * type of SubClass. In the sample its SpecialID 6 appears again on its child at depth
         * three.
         */
        public static class SubClassBeanX {
            /**
             * Level : 2
             * SpecialID : 6
             * SpecialName : AA专业二级1
             * TotalNum : 2
             * SubClass : [{"Level":3,"SpecialID":6,"SpecialName":"AA专业二级1","TotalNum":2,"SubClass":null}]
             */

            private int Level;
            private int SpecialID;
            private String SpecialName;
            private int TotalNum;
            /**
             * Points to the third and last depth that has its own class.
             */
            private List<SubClassBean> SubClass;

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public int getSpecialID() {
                return SpecialID;
            }

            public void setSpecialID(int SpecialID) {
                this.SpecialID = SpecialID;
            }

            public String getSpecialName() {
                return SpecialName;
            }

            public void setSpecialName(String SpecialName) {
                this.SpecialName = SpecialName;
            }

            public int getTotalNum() {
                return TotalNum;
            }

            public void setTotalNum(int TotalNum) {
                this.TotalNum = TotalNum;
            }

            public List<SubClassBean> getSubClass() {
                return SubClass;
            }

            public void setSubClass(List<SubClassBean> SubClass) {
                this.SubClass = SubClass;
            }

            /**
             * Third depth. Its children get no class of their own, so the tree cannot be read as
             * typed beans below this level.
             */
            public static class SubClassBean {
                /**
                 * Level : 3
                 * SpecialID : 6
                 * SpecialName : AA专业二级1
                 * TotalNum : 2
                 * SubClass : null
                 */

                private int Level;
                private int SpecialID;
                private String SpecialName;
                private int TotalNum;
                /**
                 * Declared as Object because the sample only shows null here, so no element type
                 * is known for a fourth depth.
                 */
                private Object SubClass;

                public int getLevel() {
                    return Level;
                }

                public void setLevel(int Level) {
                    this.Level = Level;
                }

                public int getSpecialID() {
                    return SpecialID;
                }

                public void setSpecialID(int SpecialID) {
                    this.SpecialID = SpecialID;
                }

                public String getSpecialName() {
                    return SpecialName;
                }

                public void setSpecialName(String SpecialName) {
                    this.SpecialName = SpecialName;
                }

                public int getTotalNum() {
                    return TotalNum;
                }

                public void setTotalNum(int TotalNum) {
                    this.TotalNum = TotalNum;
                }

                /**
                 * The result is an Object, so any use beyond null checks needs a cast by the
                 * caller. In the sample it is null.
                 */
                public Object getSubClass() {
                    return SubClass;
                }

                public void setSubClass(Object SubClass) {
                    this.SubClass = SubClass;
                }
            }
        }
    }
}
