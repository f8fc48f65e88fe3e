/*
 * Downloads one PDF at a time with Retrofit and RxJava: startDown cancels any running download,
 * reports onStart, streams the response body to the save path on an IO thread, and delivers
 * results to the PdfInfo's listener on the Android main thread. The shared state is the single
 * instance and its current Subscription, which stopDown unsubscribes. Progress is posted to the
 * main thread for each chunk written; success triggers onNext then onComplete, and a failure
 * reaches onError, with a partly written file deleted first.
 */
package com.ixrebex.androidapp.http.PdfDownload;

import android.text.TextUtils;

import com.ixrebex.androidapp.http.TGConsts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * PDF下载管理（单例，同一时间一个下载）
 */
public class PdfDownManager {

    interface PdfService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    private static PdfDownManager sInstance;
    private Subscription mSubscription;

    /**
     * synchronized so two threads cannot each create an instance.
     */
    public static synchronized PdfDownManager getInstance() {
        if (sInstance == null) {
            sInstance = new PdfDownManager();
        }
        return sInstance;
    }

    /**
     * 开始下载：写入 savePath，进度与结果回调到主线程
     */
    public void startDown(final PdfInfo info) {
        // Cancels the previous download first, so its result callbacks stop.
        stopDown();
        final HttpPdfOnNextListener listener = info.getListener();
        // onStart runs on the calling thread, before any network work.
        listener.onStart();
        // An empty or null yuMing falls back to TGConsts.PDFBASE_URL; the slash is appended below
        // because Retrofit's builder requires a base URL ending in '/'.
        String base = TextUtils.isEmpty(info.getYuMing()) ? TGConsts.PDFBASE_URL : info.getYuMing();
        if (!base.endsWith("/")) base = base + "/";
        // A new client and service are built on every call.
        PdfService service = new Retrofit.Builder().baseUrl(base)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(PdfService.class);
        mSubscription = service.download(info.getDownUrl())
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, PdfInfo>() {
                    @Override
                    public PdfInfo call(ResponseBody body) {
                        // Runs on the IO thread, since subscribeOn covers the chain up to
                        // observeOn; the whole file is written before info moves on.
                        writeFile(body, info);
                        return info;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PdfInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both HTTP errors and the RuntimeException thrown by writeFile arrive
                        // here.
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(PdfInfo pdfInfo) {
                        // The chain emits one item, so onNext and onComplete each fire once per
                        // successful download; onCompleted above adds nothing.
                        listener.onNext(pdfInfo);
                        listener.onComplete(pdfInfo);
                    }
                });
    }

    //停止下载
    public void stopDown() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // Cleared so a later stopDown does nothing.
        mSubscription = null;
    }

    private void writeFile(ResponseBody body, PdfInfo info) {
        final HttpPdfOnNextListener listener = info.getListener();
        // contentLength is -1 when the server sends no length, and updateProgress then receives -1
        // as the total.
        final long total = body.contentLength();
        File file = new File(info.getSavePath());
        // If the folders cannot be made, opening the stream below fails and the catch handles it.
        file.getParentFile().mkdirs();
        // try-with-resources closes both streams, which also releases the response body.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            long read = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                // Running byte count; after three full 8192-byte reads it is 24576.
                read += n;
                // Copied into a final local because the scheduled action captures it while read
                // keeps changing.
                final long done = read;
                //进度回到主线程
                AndroidSchedulers.mainThread().createWorker().schedule(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        listener.updateProgress(done, total);
                    }
                });
            }
        } catch (IOException e) {
            // The partial file is removed so a broken download is not kept as a PDF.
            file.delete();
            // Wrapped because Func1 cannot throw checked exceptions; RxJava routes it to onError.
            throw new RuntimeException(e);
        }
    }
}
