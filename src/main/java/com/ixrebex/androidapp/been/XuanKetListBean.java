/*
 * Carries one page of package listings: three counts held as text, then PackageList entries, each
 * with name, price and info strings, class types and teacher image URLs. Fields are public and
 * there are no setters, so values arrive only by direct assignment, as a field-name-based mapper
 * does. Every getter returns its field unchanged. The nested classes are inner classes, not static
 * ones.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

public class XuanKetListBean {
    /**
     * TotalCount : 5
     * PageCount : 3
     * RecordCount : 10
     */
    public String TotalCount;
    public String PageCount;
    public String RecordCount;
    /**
     * Nothing here defaults it to an empty list, so it is null until assigned.
     */
    public List<PackageListBeen>PackageList;

    public String getTotalCount() {
        return TotalCount;
    }

    public String getPageCount() {
        return PageCount;
    }

    public String getRecordCount() {
        return RecordCount;
    }

    public List<PackageListBeen> getPackageList() {
        return PackageList;
    }

    public class PackageListBeen{
        /**
         * PackageId : 1019
         * PackageName : 中级经济师套餐
         * Price : 676.00
         * PackageInfo : 两科同步 <br/>两科同步
         * ClassType : [{"TypeId":1560269399,"TypeName":"全科学习班"}]
         * BuyCount : 1
         * TeacherNum : 2
         */
        public String PackageId;
        public String PackageName;
        public String Price;
        public String PackageInfo;
        /**
         * IntroUrl, like TeacherImgs, has a getter but does not appear in the sample above.
         */
        public String IntroUrl;
        public String BuyCount;
        public String TeacherNum;
        public List<ClassTypeBeen>ClassType;
        public List<TeacherImgsBeen>TeacherImgs;

        public String getTeacherNum() {
            return TeacherNum;
        }

        /**
         * Returns the BuyCount field under a different name. There is no getBuyCount.
         */
        public String getLearnCount() {
            return BuyCount;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getPrice() {
            return Price;
        }

        public String getPackageInfo() {
            return PackageInfo;
        }

        public String getPackageId() {
            return PackageId;
        }

        public String getIntroUrl() {
            return IntroUrl;
        }

        public List<TeacherImgsBeen> getTeacherImgs() {
            return TeacherImgs;
        }

        public List<ClassTypeBeen> getClassType() {
            return ClassType;
        }

        public class ClassTypeBeen{
            /**
             * TypeId : 1560269399
             * TypeName : 全科学习班
             */
            public String TypeId;
            public String TypeName;

            public String getTypeId() {
                return TypeId;
            }

            public String getTypeName() {
                return TypeName;
            }
        }
        public class TeacherImgsBeen{
            public String ImgUrl;

            public String getImgUrl() {
                return ImgUrl;
            }
        }
    }
}
