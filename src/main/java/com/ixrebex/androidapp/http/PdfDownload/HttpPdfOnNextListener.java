/*
 * Callbacks a PDF download reports to; on success PdfDownManager calls onNext and then onComplete
 * with the same PdfInfo.
 */
package com.ixrebex.androidapp.http.PdfDownload;

/**
 * PDF下载回调（主线程）
 */
public interface HttpPdfOnNextListener {
    //开始下载
    void onStart();

    //下载完成，参数为 PdfInfo
    void onComplete(Object pdfInfo);

    //下载出错
    void onError(Throwable e);

    /**
     * Called just before onComplete, with the same PdfInfo.
     */
    void onNext(Object pdfInfo);

    //下载进度
    void updateProgress(long readLength, long countLength);
}
