/*
 * Uploads one multipart picture part, together with a fileSource value, through
 * TGUploadPictureModel and passes the server reply to the view. A "100" code sends the view to
 * exitLogin with getErrMsg. Any other reply goes to showUploadPictureData, including one with a
 * null code or an error, so the view must inspect the result itself. Transport failures are shown
 * through showInfo.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.UploadPictureDataResult;
import com.ixrebex.androidapp.contract.TGUploadPictureContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGUploadPictureModel;

import okhttp3.MultipartBody;

public class TGUploadPicturePresenter implements TGUploadPictureContract.IUploadPicturePresenter {
    /**
     * Package-private fields, assigned only in the constructor.
     */
    TGUploadPictureContract.IUploadPictureModel UploadPictureModel;
    TGUploadPictureContract.IUploadPictureView UploadPictureView;

    /**
     * 获得上传图片的路径
     *
     * @param mUploadPictureView
     */
    public TGUploadPicturePresenter(TGUploadPictureContract.IUploadPictureView mUploadPictureView) {
        UploadPictureModel = new TGUploadPictureModel();
        UploadPictureView = mUploadPictureView;
    }

    @Override
    public void getUploadPicture(int fileSource, MultipartBody.Part body) {
        // No progress is shown around the upload, unlike the other presenters.
        UploadPictureModel.getUploadPicture(fileSource, body, new TGOnHttpCallBack<UploadPictureDataResult>() {

            @Override
            public void onSuccessful(UploadPictureDataResult uploadPictureDataResult) {
                // The null check before equals means a reply without a code does not throw and
                // goes to showUploadPictureData instead.
                if (uploadPictureDataResult.getMsgCode() != null && uploadPictureDataResult.getMsgCode().equals("100")) {
                    UploadPictureView.exitLogin(uploadPictureDataResult.getErrMsg());
                } else {
                    UploadPictureView.showUploadPictureData(uploadPictureDataResult);
                }
            }

            @Override
            public void onFaild(String message) {
                UploadPictureView.showInfo(message);
            }
        });
    }
}
