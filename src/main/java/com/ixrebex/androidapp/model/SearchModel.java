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
    public void getSearchDate(int pageSize, int pageIndex, int userId, String keyword, TGOnHttpCallBack<TiKuKaoShiBean> callBack) {

        // The keyword is passed as given, including null or empty. Nothing is trimmed here. The result
        // arrives on the main thread.
        TGRequest.getInstance().getTgApi()
                .getSearchDate(pageSize,pageIndex,userId,keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<TiKuKaoShiBean>(callBack));

    }
}
