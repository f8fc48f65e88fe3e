/*
 * Requests the past-years question data with no parameters through the shared typed API. The call
 * starts on a new thread, and the OverYearsProvincesBean is delivered to the callback on the main
 * thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.OverYearsProvincesBean;
import com.ixrebex.androidapp.contract.TGOverYearsQuestionContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGOverYearsQuestionModel implements TGOverYearsQuestionContract.IOverYearsQuestionModel {

    @Override
    public void getOverYearsQuestionData(TGOnHttpCallBack<OverYearsProvincesBean> callBack) {
        TGRequest.getInstance().getTgApi().getOverYearsQuestionData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<OverYearsProvincesBean>(callBack));
    }
}
