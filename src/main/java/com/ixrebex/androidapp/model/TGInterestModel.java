/*
 * Fetches the subjects and exam categories for the left drawer in a single request with no JSON
 * argument. The call runs on a new thread, and TGSubscriber delivers the LanMuData on the main
 * thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.LanMuData;
import com.ixrebex.androidapp.contract.TGInterestContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TGInterestModel implements TGInterestContract.IInterestModel {
    /**
     * Builds no parameters: the request carries only the action name and "1", with no user
     * identity.
     */
    @Override
    public void getDrawerLeftData(TGOnHttpCallBack<LanMuData> callBack) {
        //科目和考试类别
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getLanMu("Android.Users.GetLanMu", "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<LanMuData>(callBack));
    }
}
