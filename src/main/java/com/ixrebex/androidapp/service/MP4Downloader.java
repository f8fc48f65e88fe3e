/*
 * Wraps the FileDownloader library in a lazily created singleton that starts and pauses MP4
 * downloads. Both operations build the target path as dirPath, separator, fileName, ".mp4"; for
 * example "/a" and "b" give "/a/b.mp4".
 */
package com.ixrebex.androidapp.service;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ixrebex.androidapp.utils.DebugUtil;

import java.io.File;

public class MP4Downloader {
    /**
     * 文件下载者
     */
    private static FileDownloader fileDownloader;

    /**
     * 静态内部类创建实例单例
     */
    private static class MP4DownloaderHolder {
        /**
         * The holder class is initialised on the first getInstance call, which creates the
         * instance and the shared FileDownloader exactly once.
         */
        private static MP4Downloader instance = new MP4Downloader();
    }

    private MP4Downloader() {
        fileDownloader = FileDownloader.getImpl();
    }

    public static MP4Downloader getInstance() {
        return MP4DownloaderHolder.instance;
    }

    /**
     * 开启一个下载任务
     *
     * @param url      下载地址
     * @param dirPath  文件夹路径
     * @param fileName 文件名
     */
    public void start(String url, String dirPath, String fileName, FileDownloadListener listener) {
        fileDownloader
                .create(url)
                .setPath(dirPath + File.separator + fileName + ".mp4")
                .setListener(listener)
                .start();
    }

    /**
     * 暂停一个下载任务
     *
     * @param url      下载地址
     * @param dirPath  文件夹路径
     * @param fileName 文件名
     */
    public void pause(String url, String dirPath, String fileName) {
        // A new task with the same url and path is built only to read its id, which the library
        // derives from url and path. A pause must therefore receive the same three values as the
        // start it targets.
        int id = fileDownloader
                .create(url)
                .setPath(dirPath + File.separator + fileName + ".mp4")
                .getId();

        DebugUtil.i("MP4Downloader", "下载mp4任务id " + id);
        fileDownloader.pause(id);
    }
}
