/*
 * Declares the roles for the reread application flow: submitting an application, acknowledging a
 * result, listing offered classes, reading the current state and notes, and uploading an exam
 * score image. Each presenter method takes the same arguments as its model counterpart, without
 * the callback, and each has its own view method for the result. The application and the
 * acknowledgement both return BaseResultNew, so only showApplyCSubmit and showIKnow tell them
 * apart. The only general message hook is showInfo.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.ApplyRereadSubmitRequest;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.OfferedClassResult;
import com.ixrebex.androidapp.been.RereadStateResult;
import com.ixrebex.androidapp.been.UploadPictureDataResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

import okhttp3.MultipartBody;

public class TGApplyRereadContract {
    public interface IApplyRereadModel {

        void applyCSubmit(ApplyRereadSubmitRequest request, TGOnHttpCallBack<BaseResultNew> listener);//复核申请

        /**
         * Keyed by recordId. The rest are keyed by userId.
         */
        void applyIKnow(int recordId, TGOnHttpCallBack<BaseResultNew> listener);//我知道了

        /**
         * The classes on offer come back as an OfferedClassResult for showRereadClass.
         */
        void getRereadClass(int userId, TGOnHttpCallBack<OfferedClassResult> listener);

        void getRereadState(int userId, TGOnHttpCallBack<RereadStateResult> listener);

        /**
         * Uploads a single multipart part for the given user.
         */
        void uploadExamResult(int userId, MultipartBody.Part part, TGOnHttpCallBack<UploadPictureDataResult> listener);

    }

    public interface IApplyRereadView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showInfo(String msg);

        // 复核申请
        void showApplyCSubmit(BaseResultNew result);

        // 我知道了
        void showIKnow(BaseResultNew result);

        // 获取复审课程列表
        void showRereadClass(OfferedClassResult result);

        // 获取业务状态和注意事项
        void showRereadState(RereadStateResult result);

        // 选择考试成绩图片上传
        void showUploadResult(UploadPictureDataResult result);
    }

    public interface IApplyRereadPresenter {

        void applyCSubmit(ApplyRereadSubmitRequest request);

        void applyIKnow(int recordId);

        void getRereadClass(int userId);

        void getRereadState(int userId);

        /**
         * The score image goes as one multipart part, unlike the list of parts that the question
         * upload in ProblemAskContract takes.
         */
        void uploadExamResult(int userId, MultipartBody.Part part);


    }
}
