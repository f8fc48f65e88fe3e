/*
 * Declares the roles for asking a question, which covers submitting a SumbmitProblemRequest and
 * uploading images as multipart parts. The two calls are separate in every interface, each with
 * its own view method, and nothing here ties one call's order to the other's.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.SumbmitProblemRequest;
import com.ixrebex.androidapp.been.SumbmitProblemResult;
import com.ixrebex.androidapp.been.UploadFilesBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

import java.util.List;

import okhttp3.MultipartBody;

public class ProblemAskContract {
    public interface IProblemAskModel {
        //初始化model层数据
        void sumbmitProblem(SumbmitProblemRequest sumbmitProblemRequest, TGOnHttpCallBack<SumbmitProblemResult> listener);//提交问题
        /**
         * Sends a list of OkHttp multipart parts in one call, and the result arrives as a single
         * UploadFilesBean.
         */
        void uploadFiles(List<MultipartBody.Part> parts, TGOnHttpCallBack<UploadFilesBean> listener);//上传图片
    }

    public interface IProblemAskView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //显示异常
        void onError(String msg);


        void showSumbmitProblem(SumbmitProblemResult value);//提交问题

        void showUploadFiles(UploadFilesBean value);//上传图片
    }

    public interface IProblemAskPresenter {

        void sumbmitProblem(SumbmitProblemRequest sumbmitProblemRequest);//提交问题
        void uploadFiles(List<MultipartBody.Part> parts);//上传图片
    }
}
