/*
 * Sends a problem submission and a multipart file upload to the server through the API from
 * TGRequest.getInstance(). Each call is subscribed on a new thread, observed on the Android main
 * thread and reported through a TGSubscriber wrapped around the caller's callback. The two methods
 * share no state and need no call order.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.SumbmitProblemRequest;
import com.ixrebex.androidapp.been.SumbmitProblemResult;
import com.ixrebex.androidapp.been.UploadFilesBean;
import com.ixrebex.androidapp.contract.ProblemAskContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import java.util.List;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProblemAskModel implements ProblemAskContract.IProblemAskModel {


    @Override
    public void sumbmitProblem(SumbmitProblemRequest bean, TGOnHttpCallBack<SumbmitProblemResult> callBack) {
        TGRequest.getInstance().getTgApi()
                .sumbmitProblem(bean)
                 .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<SumbmitProblemResult>(callBack));
    }

    @Override
    public void uploadFiles(List<MultipartBody.Part> list, TGOnHttpCallBack<UploadFilesBean> callBack) {
        // The parts list goes to the API unchanged, so the caller builds each MultipartBody.Part.
        TGRequest.getInstance().getTgApi()
                .uploadFiles(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<UploadFilesBean>(callBack));
    }
}
