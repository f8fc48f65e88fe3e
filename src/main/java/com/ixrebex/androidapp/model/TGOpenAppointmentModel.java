/*
 * Sends a prepared TGOpenRequest to the shared typed API and returns the parsed
 * OpenAppointmentBean to the callback on the main thread. The network work starts on a new thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.OpenAppointmentBean;
import com.ixrebex.androidapp.been.TGOpenRequest;
import com.ixrebex.androidapp.contract.TGOpenAppointmentContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGOpenAppointmentModel implements TGOpenAppointmentContract.IOpenAppointmentModel {
    @Override
    public void getOpenAppointment(TGOpenRequest request, TGOnHttpCallBack<OpenAppointmentBean> callBack) {
        // The request object is forwarded as given, so the caller must fill any fields it needs.
        TGRequest.getInstance().getTgApi()
                .getOpenAppointment(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<OpenAppointmentBean>(callBack));
    }
}
