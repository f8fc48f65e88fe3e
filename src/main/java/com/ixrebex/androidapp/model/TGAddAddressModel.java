/*
 * Posts a new address to the server API as one request object and reports the BaseResult through a
 * TGSubscriber on the Android main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.AddAddressRequest;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.contract.TGAddAddressContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGAddAddressModel implements TGAddAddressContract.IAddAddressModel {
    @Override
    public void getAddAddressResult(AddAddressRequest addAddressRequest, TGOnHttpCallBack<BaseResult> callBack) {

        // The request object is sent as built by the caller, and any field it leaves unset goes
        // out that way.
        TGRequest.getInstance().getTgApi()
                .getAddAddress(addAddressRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResult>(callBack));

    }
}
