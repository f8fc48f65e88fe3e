/*
 * Downloads one course video on its own thread and reports status and progress to a listener on
 * the main thread. start launches a worker that takes the MP4 path for an absolute http url and
 * the HLS path otherwise. pause, padding and cancel only change currStatus; the worker checks
 * running between chunks and stops. Files are written under a .tmp name and renamed only when
 * complete. A restart after a pause therefore skips HLS segments already on disk but downloads an
 * MP4 again from the start.
 */
package com.ixrebex.androidapp.service;

import android.os.Handler;
import android.os.Looper;

import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.utils.DebugUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 单个课程视频的下载器。
 * 相对的tsTopUrl为HLS课程：下载 Video_URL/tsTopUrl/low.m3u8 的各个ts，生成 destDir/output.m3u8；
 * 完整的http地址为mp4课程：下载为 destDir/serverId.mp4。
 */
public class ZYTsDownloader {
    private static final String TAG = "ZYTsDownloader";
    public static final int STATUS_NEW = 100;
    public static final int STATUS_DOWNLOADING = 200;
    public static final int STATUS_PAUSE = 300;
    public static final int STATUS_FINISH = 400;
    public static final int STATUS_PADDING = 500;

    /**
     * Volatile because the worker thread reads it while the main thread changes it.
     */
    public volatile int currStatus = STATUS_NEW;
    private final File destDir;
    private final String url;
    private final String serverId;
    private ZYTsDownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The current worker. running compares against it, so a worker left over from an earlier start
     * stops even when the status is back to downloading.
     */
    private Thread thread;

    public ZYTsDownloader(File destDir, String url, String serverId) {
        this.destDir = destDir;
        this.url = url;
        this.serverId = serverId;
    }

    public void setDownloadListener(ZYTsDownloadListener listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return currStatus;
    }

    public synchronized void start() {
        // A repeated start while downloading or finished does nothing. From new, paused or
        // waiting, it launches a fresh thread and replaces the thread field.
        if (currStatus == STATUS_DOWNLOADING || currStatus == STATUS_FINISH) return;
        setStatus(STATUS_DOWNLOADING);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "ZYTsDownloader-" + serverId);
        thread.start();
    }

    /** 等待下载：正在下载的停在下一块数据处 */
    public void padding() {
        // Only the status changes. The worker sees it at its next chunk and returns false without
        // reporting finish.
        setStatus(STATUS_PADDING);
    }

    public void pause() {
        setStatus(STATUS_PAUSE);
    }

    public void cancel() {
        // Setting the field directly skips handleStatus, so the listener gets only handleCancel. A
        // running worker stops at its next chunk because the status is no longer downloading.
        // Files already written are not removed here.
        currStatus = STATUS_NEW;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.handleCancel(url);
            }
        });
    }

    private void setStatus(final int status) {
        currStatus = status;
        // Listener calls are posted to the main thread. The listener field is read when each post
        // runs, so a listener set later still receives events already queued.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.handleStatus(url, status);
            }
        });
    }

    private void progress(final long downsize, final long totalsize) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.handleProcess(downsize, totalsize, url);
            }
        });
    }

    private boolean running() {
        // The thread check matters after a pause followed by start. The old worker sees it is no
        // longer the current thread and stops, leaving the new one to write files.
        return currStatus == STATUS_DOWNLOADING && Thread.currentThread() == thread;
    }

    private void download() {
        try {
            // The choice depends only on the url prefix; a tsTopUrl that begins with http takes
            // the MP4 path.
            boolean done = url.startsWith("http") ? downloadMp4() : downloadHls();
            // Finish is reported only while this worker is still current and downloading, so a
            // pause that arrives during the last chunk takes precedence.
            if (done && running()) setStatus(STATUS_FINISH);
        } catch (IOException e) {
            DebugUtil.e(TAG, "下载失败 " + url + " : " + e);
            // 失败转为暂停，点击可继续
            if (running()) setStatus(STATUS_PAUSE);
        }
    }

    private boolean downloadMp4() throws IOException {
        File file = new File(destDir, serverId + ".mp4");
        File tmp = new File(destDir, serverId + ".mp4.tmp");
        if (!save(url, tmp)) return false;
        // The result of renameTo decides whether download reports finish.
        return tmp.renameTo(file);
    }

    private boolean downloadHls() throws IOException {
        // Relative segment urls are resolved against this base. For tsTopUrl abc, the playlist is
        // read from Video_URL + "abc/low.m3u8".
        String base = TGConsts.Video_URL + url + "/";
        String playlist = new String(read(base + "low.m3u8"), "UTF-8");
        List<String> segments = new ArrayList<>();
        StringBuilder local = new StringBuilder();
        // Each non-empty line not starting with # is a segment and is replaced by its index in the
        // local playlist. All other lines are copied as they are, so tags survive.
        for (String line : playlist.split("\r?\n")) {
            String l = line.trim();
            if (l.length() > 0 && !l.startsWith("#")) {
                // ts存为本地文件 0.ts、1.ts ...
                local.append(segments.size()).append(".ts\n");
                segments.add(l.startsWith("http") ? l : base + l);
            } else {
                local.append(line).append("\n");
            }
        }
        long downsize = 0;
        for (int i = 0; i < segments.size(); i++) {
            File ts = new File(destDir, i + ".ts");
            // Segments already present from an earlier run are skipped but still counted in
            // downsize, which is what lets a paused download resume.
            if (!ts.exists()) {
                File tmp = new File(destDir, i + ".ts.tmp");
                if (!save(segments.get(i), tmp) || !tmp.renameTo(ts)) return false;
            }
            // With 10 segments and 3 done totalling 3 MB, the estimate is 3 × 10 / 3 = 10 MB. It
            // reaches the true total after the last segment.
            downsize += ts.length();
            // 总大小按已下载的ts平均大小估算
            progress(downsize, downsize * segments.size() / (i + 1));
        }
        // The local playlist is written once every segment is on disk; running then decides
        // whether finish is reported.
        OutputStream out = new FileOutputStream(new File(destDir, "output.m3u8"));
        out.write(local.toString().getBytes("UTF-8"));
        out.close();
        return running();
    }

    /**
     * Reads the whole reply into memory; it is used only for the playlist. The connection is
     * disconnected on every path.
     */
    private byte[] read(String address) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        try {
            if (conn.getResponseCode() != 200) throw new IOException("HTTP " + conn.getResponseCode());
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    /** 下载到文件，返回false表示中途暂停；mp4时按响应长度报进度（先报0，服务才会写入新课程的第一次进度） */
    private boolean save(String address, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        try {
            if (conn.getResponseCode() != 200) throw new IOException("HTTP " + conn.getResponseCode());
            // getContentLength is -1 when the server sends no length, and that value is passed to
            // progress as it is.
            long length = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            // Per-chunk progress is reported only for MP4, because the HLS path reports once per
            // segment in downloadHls.
            if (url.startsWith("http")) progress(0, length);
            try {
                byte[] buf = new byte[8192];
                long size = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    // Checked before each write, so a pause or cancel stops within one 8 KB chunk
                    // and leaves the .tmp file incomplete.
                    if (!running()) return false;
                    out.write(buf, 0, n);
                    size += n;
                    if (url.startsWith("http")) progress(size, length);
                }
            } finally {
                out.close();
            }
            return true;
        } finally {
            conn.disconnect();
        }
    }
}
