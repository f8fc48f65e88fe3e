/*
 * Fetches a learning record for a user, class code and type from the server API and passes it to
 * the caller's callback on the Android main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.LearnRecordSigle;
import com.ixrebex.androidapp.contract.TGClassCacheContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程缓存类
 */
public class TGClassCacheModel implements TGClassCacheContract.IClassCacheModel {

    @Override
    public void getLearnRecord(int userId, int classCode, int type, TGOnHttpCallBack<LearnRecordSigle> callBack) {

        // The last argument is always 1, so callers choose only user, class code and type.
        TGRequest.getInstance().getTgApi()
                .getLearningRecoord(userId,classCode,type,1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<LearnRecordSigle>(callBack));


    }
}
