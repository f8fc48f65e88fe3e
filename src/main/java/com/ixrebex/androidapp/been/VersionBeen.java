/*
 * Holds a result string, an int update flag and a download URL; each is stored and returned as is,
 * and IsUpdate defaults to 0 when never set.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：版本更新信息
 */
public class VersionBeen {

    private String Result;
    private int IsUpdate;
    private String DownloadUrl;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }
}
