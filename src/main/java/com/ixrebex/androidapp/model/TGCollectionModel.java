package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGCollectionContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGCollectionModel implements TGCollectionContract.ICollectionModel{
    @Override
    public void getCollectionData(String userId, int pageIndex, TGOnHttpCallBack<ThreeBean> callBack) {

        // userId is a String here, unlike the int IDs of the other models. It goes out as given.
        // The callback runs on the main thread.
        TGRequest.getInstance().getTgApi()
                .getCollectionData(userId,pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<ThreeBean>(callBack));
    }


}
