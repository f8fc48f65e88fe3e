/*
 * Submits a question and uploads its image files through ProblemAskModel, reporting each outcome
 * to the view. Each of the two calls shows progress before its request and hides it in both
 * callbacks. Results go to the view unexamined, while failures replace the model's error text with
 * a fixed message of their own.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.SumbmitProblemRequest;
import com.ixrebex.androidapp.been.SumbmitProblemResult;
import com.ixrebex.androidapp.been.UploadFilesBean;
import com.ixrebex.androidapp.contract.ProblemAskContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.ProblemAskModel;

import java.util.List;

import okhttp3.MultipartBody;

public class ProblemAskPresenter implements ProblemAskContract.IProblemAskPresenter {
    private ProblemAskContract.IProblemAskView view;
    private ProblemAskContract.IProblemAskModel model;

    public ProblemAskPresenter(ProblemAskContract.IProblemAskView view) {
        this.view = view;
        model = new ProblemAskModel();
    }

    @Override
    public void sumbmitProblem(SumbmitProblemRequest request) {
        view.showProgress();
        model.sumbmitProblem(request, new TGOnHttpCallBack<SumbmitProblemResult>() {
            @Override
            public void onSuccessful(SumbmitProblemResult sumbmitProblemResult) {
                view.hideProgress();
                view.showSumbmitProblem(sumbmitProblemResult);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                // The model's error string is dropped, and the view always gets the same fixed
                // submit-failure text.
                view.onError("提交失败");
            }
        });
    }

    @Override
    public void uploadFiles(List<MultipartBody.Part> files) {
        view.showProgress();
        // The list of multipart parts is passed on as given, and nothing here checks it for empty.
        // A failure shows a fixed upload-failure text instead of the model's error.
        model.uploadFiles(files, new TGOnHttpCallBack<UploadFilesBean>() {
            @Override
            public void onSuccessful(UploadFilesBean uploadFilesBean) {
                view.hideProgress();
                view.showUploadFiles(uploadFilesBean);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError("图片上传失败");
            }
        });
    }
}
