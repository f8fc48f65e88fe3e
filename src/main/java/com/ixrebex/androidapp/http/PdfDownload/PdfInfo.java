/*
 * Mutable holder for one PDF download: id, URL, save path, optional host and the listener
 * PdfDownManager reports to. Every field starts null and is set through setters; startDown reads
 * the listener at once and the save path while writing, so both must be set first.
 */
package com.ixrebex.androidapp.http.PdfDownload;

/**
 * PDF下载信息
 */
public class PdfInfo {
    private String id;
    private String downUrl;
    private String savePath;
    /**
     * When empty or null, PdfDownManager uses TGConsts.PDFBASE_URL as the base instead.
     */
    private String yuMing;//域名，为空时按下载地址请求
    private HttpPdfOnNextListener listener;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getYuMing() {
        return yuMing;
    }

    public void setYuMing(String yuMing) {
        this.yuMing = yuMing;
    }

    public HttpPdfOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpPdfOnNextListener listener) {
        this.listener = listener;
    }
}
