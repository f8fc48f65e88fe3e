/*
 * Bound service that downloads a course's handout PDF to local storage and keeps the row's PDF
 * status in the course table current. DownloadBinder.downloadPDF looks up the row, marks it
 * waiting and queues the job on a single worker thread. As a result, PDFs download one after
 * another in request order. Each status change is written through TgDataApi.updatePdf, followed by
 * a broadcast posted on the main thread.
 */
package com.ixrebex.androidapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 讲义PDF下载服务：一次下载一份，其余等待（讲义状态 0 无 1 下载中 3 等待 4 完成）
 */
public class TGPDFDownloadService extends Service {
    private static final String TAG = "TGPDFDownloadService";
    /**
     * A single thread gives the one-at-a-time order. shutdown in onDestroy lets jobs already
     * queued run but accepts no new ones.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Used only to send status broadcasts from the main thread, whichever thread changed the
     * status.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DownloadBinder binder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    public class DownloadBinder extends Binder {
        /** 下载课程行的讲义 */
        public void downloadPDF(final int serverId) {
            // Runs on the caller's thread, so the lookup and the waiting-status write happen
            // before the job is queued.
            final TgCourseData data = TgDataApi.getCursorData(TGPDFDownloadService.this, serverId);
            if (data == null || TGCommonUtils.isUrlEmpty(data.downloadPdfUrl)) {
                return;
            }
            // Status 3 (waiting) is set before queuing, so a PDF behind another one shows as
            // waiting until its turn.
            setStatus(serverId, 3, "", 0, 0);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    download(serverId, data.downloadPdfUrl);
                }
            });
        }
    }

    private void download(int serverId, String url) {
        // The file name comes from serverId, so downloading the same course again overwrites the
        // earlier file.
        File file = new File(TGCommonUtils.createPdfDir(this, "pdf"), serverId + ".pdf");
        setStatus(serverId, 1, "", 0, 0);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() != 200) throw new java.io.IOException("HTTP " + conn.getResponseCode());
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read stops returning data.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            out.close();
            conn.disconnect();
            // The local path is also recorded in TGConfig, keyed by serverId as text.
            TGConfig.setDownPdf(String.valueOf(serverId), file.getAbsolutePath());
            // Status 4 (finished) records the file length as both the downloaded and the total
            // size.
            setStatus(serverId, 4, file.getAbsolutePath(), file.length(), file.length());
        } catch (Exception e) {
            DebugUtil.e(TAG, "讲义下载失败 " + url + " : " + e);
            // Any failure, including a non-200 reply, removes the partial file and resets the
            // status to 0 so the handout can be requested again.
            file.delete();
            setStatus(serverId, 0, "", 0, 0);
        }
    }

    // 写入讲义状态并广播
    private void setStatus(final int serverId, final int status, final String path, final long size, final long total) {
        // The table write happens on the calling thread. The broadcast carries no extras, so
        // receivers must read the state back from the table.
        TgDataApi.updatePdf(this, serverId, status, path, size, total);
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(new Intent("com.ixrebex.androidapp.service.pdfdownloadstatus"));
            }
        });
    }
}
