/*
 * Wraps the reread application calls to the server API: reading a user's reread state, listing
 * offered classes, uploading an exam result picture, submitting the application and acknowledging
 * an outcome by id. Each method builds one request from the API given by TGRequest.getInstance(),
 * subscribes it on a new thread, observes it on the Android main thread and passes the result to a
 * TGSubscriber around the caller's callback. The methods keep no shared state, so the call order
 * is left entirely to the caller.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.ApplyRereadSubmitRequest;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.OfferedClassResult;
import com.ixrebex.androidapp.been.RereadStateResult;
import com.ixrebex.androidapp.been.UploadPictureDataResult;
import com.ixrebex.androidapp.contract.TGApplyRereadContract;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGApplyRereadModel implements TGApplyRereadContract.IApplyRereadModel {
    @Override
    public void getRereadState(int userId, TGOnHttpCallBack<RereadStateResult> callBack) {

        // userId is sent unchecked. The reply arrives as a RereadStateResult on the main thread.
        TGRequest.getInstance().getTgApi()
                .getRereadState(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<RereadStateResult>(callBack));

    }

    @Override
    public void getRereadClass(int userId,  TGOnHttpCallBack<OfferedClassResult> callBack) {
        // The app id is the same on every call. Callers cannot pass another value.
        TGRequest.getInstance().getTgApi()
                .getRereadClass(userId,TGConsts.APP_ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<OfferedClassResult>(callBack));

    }

    @Override
    public void uploadExamResult(int userId,  MultipartBody.Part file, TGOnHttpCallBack<UploadPictureDataResult> callBack) {

        // Always sends 1 as the opType, so only the user and the file vary between uploads.
        int opType = 1;
        // The file part is passed on unchanged and can be null if the caller passes null; this
        // method does not check it.
        TGRequest.getInstance().getTgApi()
                .PostUploadPicture(userId,opType,file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<UploadPictureDataResult>(callBack));
    }

    @Override
    public void applyCSubmit(ApplyRereadSubmitRequest applyRereadSubmitRequest, TGOnHttpCallBack<BaseResultNew> callBack) {

        // The submit request object goes out as the caller filled it. The reply type is
        // BaseResultNew, not BaseResult.
        TGRequest.getInstance().getTgApi()
                .applyCSubmit(applyRereadSubmitRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResultNew>(callBack));


    }

    @Override
    public void applyIKnow(int id, TGOnHttpCallBack<BaseResultNew> callBack) {

        // Sends the same applyIKnow API call as TGApplyResultModel, so the two classes reach the
        // server in the same way for a given id.
        TGRequest.getInstance().getTgApi()
                .applyIKnow(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResultNew>(callBack));
    }

}
