package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.contract.SearchActivityContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchModel implements SearchActivityContract.ISearchModel {
    @Override
    public void getSearchDate(int userID, int pageIndex, int pageSize, String key, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {

        // The key is passed as given, including null or empty. Nothing is trimmed here. The result
        // arrives on the main thread.
        TGRequest.getInstance().getTgApi()
                .getSearchDate(userID,pageIndex,pageSize,key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TiKuKaoShiBean>(callBack));

    }
}
