/*
 * Loads one page of red envelope records for a user and type, with the network work on a new
 * thread and the result on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.RedEnvelopesBean;
import com.ixrebex.androidapp.contract.RedEnvelopesContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedEnvelopesModel implements RedEnvelopesContract.IRedEnvelopesModel{
    @Override
    public void getRedEnvelopesList(int type,int userId,int pageIndex,int pageSize, TGOnHttpCallBack<RedEnvelopesBean> callBack) {

        // The four ints go out in parameter order: type, userId, pageIndex, pageSize. None is
        // range-checked here.
        TGRequest.getInstance().getTgApi()
                .getRedEnvelopesList(type,userId,pageIndex,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<RedEnvelopesBean>(callBack));

    }
}
