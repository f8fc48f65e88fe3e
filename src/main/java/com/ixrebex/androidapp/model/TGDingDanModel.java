/*
 * Loads the user's order list and cancels an order. userParams builds identity fields plus a
 * timestamp, and service builds a fresh Retrofit API. Each method posts the JSON to its action
 * string and subscribes with TGSubscriber: the network call runs on a new thread and the callback
 * runs on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.DingDanInfo;
import com.ixrebex.androidapp.contract.TGDingDanContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单列表、取消订单
 */
public class TGDingDanModel implements TGDingDanContract.IDingDanModel {

    //用户身份参数
    private TGHttpParameters userParams() {
        // A new object per call, so the OrderId added by cancelOrder never carries into later
        // requests. Keys start UserTableId, UserAuthKey, TimeStamp, and extra fields follow.
        TGHttpParameters parameters = new TGHttpParameters();
        parameters.add("UserTableId", TGConfig.getUserTableId());
        parameters.add("UserAuthKey", TGConfig.getUserAuthKey());
        // Milliseconds since the epoch as a decimal string, read when the parameters are built, so
        // each request carries its own value.
        parameters.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        return parameters;
    }

    private TGAPIService service() {
        // Builds a new Retrofit each call. The OkHttpClient behind it is shared.
        return TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
    }

    @Override
    public void getDingDanListData(TGOnHttpCallBack<DingDanInfo> callBack) {
        TGHttpParameters parameters = userParams();
        service().getDingDanlist("Android.Users.OrderList", "1", parameters.getJson(parameters))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<DingDanInfo>(callBack));
    }

    @Override
    public void cancelOrder(String orderId, TGOnHttpCallBack<BaseResult> callBack) {
        TGHttpParameters parameters = userParams();
        // Appended after TimeStamp, so it is the last JSON field.
        parameters.add("OrderId", orderId);
        service().getBaseRequset("Android.Users.CancelOrder", "1", parameters.getJson(parameters))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<BaseResult>(callBack));
    }
}
