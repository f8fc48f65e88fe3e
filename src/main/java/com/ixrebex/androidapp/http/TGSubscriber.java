/*
 * Adapts RxJava results to TGOnHttpCallBack. request runs the Observable on a new thread and
 * delivers results on the Android main thread. There, onNext forwards each value to onSuccessful,
 * and onError maps the failure type to a user-facing message for onFaild.
 */
package com.ixrebex.androidapp.http;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 通用订阅者：把结果或错误信息交给回调
 */
public class TGSubscriber<T> extends Subscriber<T> {
    private final TGOnHttpCallBack<T> callBack;

    public TGSubscriber(TGOnHttpCallBack<T> callBack) {
        this.callBack = callBack;
    }

    //新线程请求，主线程回调
    public static <T> void request(Observable<T> observable, TGOnHttpCallBack<T> callBack) {
        // subscribeOn chooses the thread that performs the network call. observeOn moves onNext
        // and onError to the main thread, so callbacks may touch views.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<T>(callBack));
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Checked in order: HttpException for a non-2xx status, ConnectException for no
        // connection, and SocketTimeoutException for the OkHttp timeouts. Anything else, such as a
        // body Gson cannot convert, falls through with the exception message appended.
        if (e instanceof HttpException) {
            callBack.onFaild("服务器出错");
        } else if (e instanceof ConnectException) {
            callBack.onFaild("网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException) {
            callBack.onFaild("网络连接超时!!");
        } else {
            callBack.onFaild("发生未知错误" + e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        // Retrofit's RxJava adapter emits one response body per call, so onSuccessful runs once
        // and is followed by onCompleted, which does nothing.
        callBack.onSuccessful(t);
    }
}
