/*
 * Loads a common exam directory, one level under a parent id, through the shared TGRequest API and
 * hands the CommonExamDirectory result to the caller's callback.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.CommonExamDirectory;
import com.ixrebex.androidapp.contract.BelongClassContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BelongClassModel implements BelongClassContract.IBelongClassModel{

    @Override
    public void getCommonExamDirectory(int level, int parentId, TGOnHttpCallBack<CommonExamDirectory> callBack) {
        // subscribeOn takes effect wherever it sits in the chain, so the request still runs on a
        // new thread. observeOn moves delivery to the TGSubscriber built from callBack onto the
        // Android main thread.
        TGRequest.getInstance().getTgApi().getCommonExamDirectory(
                level,parentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<CommonExamDirectory>(callBack));
    }
}
