/*
 * Plain pair of directory id and name. The constructor sets both, but both stay public and
 * writable afterwards.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：感兴趣/已购的分类（科目），本地保存并用作课程首页的标签
 */
public class LikeClassBean {

    public int DirectoryID;
    public String DirectoryName;

    public LikeClassBean(int DirectoryID, String DirectoryName) {
        this.DirectoryID = DirectoryID;
        this.DirectoryName = DirectoryName;
    }
}
