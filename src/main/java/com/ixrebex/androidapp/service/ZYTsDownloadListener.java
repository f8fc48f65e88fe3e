package com.ixrebex.androidapp.service;

/**
 * ZYTsDownloader的进度、状态回调（主线程）
 */
public interface ZYTsDownloadListener {
    void handleProcess(long downsize, long totalsize, String TsTopUrl);

    /** 状态：100 新建，200 下载中，300 暂停，400 完成，500 等待 */
    void handleStatus(String TsTopUrl, int status);

    void handleCancel(String TsTopUrl);
}
