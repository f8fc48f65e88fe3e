package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGErrorProblemContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的错题：错题目录（page 即用户 ID，type 即 IsWrong）
 */
public class TGErrorProblemModel implements TGErrorProblemContract.IMockModel {
    @Override
    public void getErrorProblemData(String token, int page, String type, TGOnHttpCallBack<ThreeBean> callBack) {
        TGRequest.getInstance().getTgApi()
                .getErrorProblemData(token, page, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ThreeBean>(callBack));
    }
}
