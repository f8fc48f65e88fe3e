/*
 * Groups the three roles for uploading a picture: a model that sends one multipart part tagged
 * with a numeric source and answers through a typed callback, a presenter that the view calls with
 * the same two arguments, and a view that receives the result, a message, or an exitLogin call.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.UploadPictureDataResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

import okhttp3.MultipartBody;

/**
 * 上传图片（头像）
 */
public class TGUploadPictureContract {
    public interface IUploadPictureModel {
        //fileSource 即接口的 opType
        void getUploadPicture(int fileSource, MultipartBody.Part body, TGOnHttpCallBack<UploadPictureDataResult> callBack);
    }

    public interface IUploadPictureView {
        void exitLogin(String info);
        void showInfo(String info);
        void showUploadPictureData(UploadPictureDataResult data);
    }

    public interface IUploadPicturePresenter {
        void getUploadPicture(int fileSource, MultipartBody.Part body);
    }
}
