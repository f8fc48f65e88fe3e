/*
 * Loads a page of the user's classes from the shared typed API, using a page size fixed in this
 * class. The result reaches the callback on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.MyClassResult;
import com.ixrebex.androidapp.contract.TGMyClassFragmentContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGMyClassFragmentModel implements TGMyClassFragmentContract.IMyClassFragmentModel {
    //每页条数
    private static final int PAGE_SIZE = 10;

    @Override
    public void getMyClassFragmentList(int userId, int pageIndex, TGOnHttpCallBack<MyClassResult> callBack) {
        // IsMyClass 1：只取我的直播课
        TGRequest.getInstance().getTgApi()
                .getMyClassList(userId, PAGE_SIZE, pageIndex, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MyClassResult>(callBack));
    }
}
