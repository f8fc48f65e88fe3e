/*
 * Uploads one picture as a multipart part through the shared typed API. The user id is read from
 * TGConfig at call time. The upload starts on a new thread, and the result reaches the callback on
 * the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.UploadPictureDataResult;
import com.ixrebex.androidapp.contract.TGUploadPictureContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import okhttp3.MultipartBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传图片：api/Upload（当前用户）
 */
public class TGUploadPictureModel implements TGUploadPictureContract.IUploadPictureModel {
    @Override
    public void getUploadPicture(int fileSource, MultipartBody.Part body, TGOnHttpCallBack<UploadPictureDataResult> callBack) {
        TGRequest.getInstance().getTgApi()
                .PostUploadPicture(TGConfig.getUserID(), fileSource, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<UploadPictureDataResult>(callBack));
    }
}
