/*
 * Drives the reread application screen through one TGApplyRereadModel. It fetches the user's
 * reread state and offered classes, uploads an exam-result image, submits the application, and
 * sends the applyIKnow call for an application id. Every call forwards the model's reply to a
 * matching view method unexamined and sends any failure text to showInfo. All calls except
 * applyIKnow show progress before the request and hide it in both callbacks. The class itself
 * enforces no order among these calls.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.ApplyRereadSubmitRequest;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.OfferedClassResult;
import com.ixrebex.androidapp.been.RereadStateResult;
import com.ixrebex.androidapp.been.UploadPictureDataResult;
import com.ixrebex.androidapp.contract.TGApplyRereadContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGApplyRereadModel;

import okhttp3.MultipartBody;

public class TGApplyRereadPresenter implements TGApplyRereadContract.IApplyRereadPresenter {
    private TGApplyRereadContract.IApplyRereadView view;
    private TGApplyRereadContract.IApplyRereadModel model;

    public TGApplyRereadPresenter(TGApplyRereadContract.IApplyRereadView view) {
        this.view = view;
        model = new TGApplyRereadModel();
    }

    /**
     * @param userId
     * @return void
     * @description: 获取复读状态
     */
    @Override
    public void getRereadState(int userId) {
        view.showProgress();
        model.getRereadState(userId, new TGOnHttpCallBack<RereadStateResult>() {
            @Override
            public void onSuccessful(RereadStateResult rereadStateResult) {
                view.hideProgress();
                // The state result is shown as delivered, and no code or message inside it is
                // checked here.
                view.showRereadState(rereadStateResult);
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                view.showInfo(errorMsg);
            }
        });
    }

    /**
     * @param userId
     * @return void
     * @description: 获取复读列表
     */
    @Override
    public void getRereadClass(int userId) {
        view.showProgress();
        // userId goes to the model unchanged, and the OfferedClassResult reaches the view
        // unexamined.
        model.getRereadClass(userId, new TGOnHttpCallBack<OfferedClassResult>() {
            @Override
            public void onSuccessful(OfferedClassResult offeredClassResult) {
                view.hideProgress();
                view.showRereadClass(offeredClassResult);
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                view.showInfo(errorMsg);
            }
        });
    }

    /**
     * @return void
     * @description: 上传照片
     */
    @Override
    public void uploadExamResult(int userId, MultipartBody.Part imgs) {
        view.showProgress();
        // imgs is a single multipart part, not a list, and userId is sent along with it.
        model.uploadExamResult(userId, imgs, new TGOnHttpCallBack<UploadPictureDataResult>() {
            @Override
            public void onSuccessful(UploadPictureDataResult uploadPictureDataResult) {
                view.hideProgress();
                // The upload reply goes straight to showUploadResult, and none of its fields are
                // checked here.
                view.showUploadResult(uploadPictureDataResult);
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                view.showInfo(errorMsg);
            }
        });
    }

    @Override
    public void applyCSubmit(ApplyRereadSubmitRequest request) {
        view.showProgress();
        // The submit request object is passed to the model as the caller built it. The
        // BaseResultNew reply goes to showApplyCSubmit whatever code it carries.
        model.applyCSubmit(request, new TGOnHttpCallBack<BaseResultNew>() {
            @Override
            public void onSuccessful(BaseResultNew baseResultNew) {
                view.hideProgress();
                view.showApplyCSubmit(baseResultNew);
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                view.showInfo(errorMsg);
            }
        });
    }

    @Override
    public void applyIKnow(int reApplyID) {
        // Unlike the other calls, this one shows and hides no progress indicator, so the view
        // hears back only through showIKnow or showInfo. The application id is sent unchanged.
        model.applyIKnow(reApplyID, new TGOnHttpCallBack<BaseResultNew>() {
            @Override
            public void onSuccessful(BaseResultNew baseResultNew) {
                view.showIKnow(baseResultNew);
            }

            @Override
            public void onFaild(String errorMsg) {
                view.showInfo(errorMsg);
            }
        });
    }
}
