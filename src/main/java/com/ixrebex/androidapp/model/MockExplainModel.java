/*
 * Serves exam report explanations and question collection. Two calls load explanation data for a
 * report from different remote methods, and a third adds a question to the user's collection. Each
 * reads the user's auth key and table id from TGConfig, builds JSON parameters and sends them
 * through a Retrofit service created per call. Instead of TGSubscriber, each uses an inline
 * Subscriber on the main thread. It forwards onNext to onSuccessful and turns errors into one of
 * four user-facing messages through onFaild.
 */
package com.ixrebex.androidapp.model;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.contract.TGMockExplainContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 模拟考试解析
 */
public class MockExplainModel implements TGMockExplainContract.IMockExplainModel {
    /**
     * Loads explanation data for one report through Android.SpecialExam.GetWrongSubjectsExplain.
     * The report id is sent unchanged, with Edition fixed at "1".
     */
    @Override
    public void getMockExplainData(String reportId, final TGOnHttpCallBack<TiKuJiXiBean> callBack) {

        TGHttpParameters para = new TGHttpParameters();
        String userAuthKey= TGConfig.getUserAuthKey();
        String userId= TGConfig.getUserTableId();
        // TextUtils.isEmpty is true for null as well as for "", so a missing table id or auth key
        // is sent as an empty string rather than null.
        userId= TextUtils.isEmpty(userId)?"":userId;
        para.add("UserAuthKey", TextUtils.isEmpty(userAuthKey)?"":userAuthKey);
        para.add("UserID",userId);
        para.add("ReportID",reportId);
        para.add("Edition","1");
        String json = para.getJson(para);
        // The inline Subscriber sorts failures into messages itself. The other two methods repeat
        // the same handler, so any change to the messages must be made in all three.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getWrongSubjectsExplain( "Android.SpecialExam.GetWrongSubjectsExplain", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TiKuJiXiBean>() {
                    // Nothing happens on completion. The callback hears only through onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace goes to standard error first. The callback then gets a
                        // message string, never the Throwable itself.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            switch (code) {
                                // 500, 404 and every other status share one message through the fall-through.
                                case 500:
                                case 404:
                                default:
                                    callBack.onFaild("服务器出错");
                                    break;
                            }
                        } else if (e instanceof ConnectException) {
                            // A connection that could not be established surfaces as
                            // ConnectException and gets the network-off message.
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            // A read or connect timeout gets the timeout message.
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            // Any other error appends its own message to the unknown-error text.
                            // When getMessage() returns null, string concatenation appends the
                            // text "null".
                            callBack.onFaild("发生未知错误"+e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TiKuJiXiBean bean) {
                        // Each emitted bean goes straight to onSuccessful, with no check on its
                        // contents.
                        callBack.onSuccessful(bean);
                    }
                });
    }

    /**
     * 易错题全部解析
     * @param reportId
     * @param callBack
     */
    @Override
    public void getMockAllExplainData(String reportId, final TGOnHttpCallBack<TiKuJiXiBean> callBack) {

        // Same parameters and error handling as getMockExplainData, but sent to
        // Android.SpecialExam.GetAllSubjectsExplain.
        TGHttpParameters para = new TGHttpParameters();
        String userAuthKey= TGConfig.getUserAuthKey();
        String userId= TGConfig.getUserTableId();
        userId= TextUtils.isEmpty(userId)?"":userId;
        para.add("UserAuthKey", TextUtils.isEmpty(userAuthKey)?"":userAuthKey);
        para.add("UserID",userId);
        para.add("ReportID",reportId);
        para.add("Edition","1");
        String json = para.getJson(para);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getAllWrongSubjectsExplain( "Android.SpecialExam.GetAllSubjectsExplain", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TiKuJiXiBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Error mapping matches getMockExplainData. Any HTTP status gives the
                        // server-error message; connection failures, timeouts and all other errors
                        // follow in that order.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            switch (code) {
                                case 500:
                                case 404:
                                default:
                                    callBack.onFaild("服务器出错");
                                    break;
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误"+e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TiKuJiXiBean bean) {
                        // A successful response is passed to the callback as is.
                        callBack.onSuccessful(bean);
                    }
                });
    }

    /**
     * Adds one question of one paper to the user's collection through
     * Android.SpecialExam.AddSpecialSubjectsCollection, with the result delivered as TiKuResult.
     */
    public  void  addCollect(String PaperId, String SbjId, final TGOnHttpCallBack<TiKuResult> callBack){

        TGHttpParameters para = new TGHttpParameters();
        String userAuthKey= TGConfig.getUserAuthKey();
        String userId= TGConfig.getUserTableId();
        userId= TextUtils.isEmpty(userId)?"":userId;
        para.add("UserAuthKey", TextUtils.isEmpty(userAuthKey)?"":userAuthKey);
        para.add("UserID",userId);
        // Both ids are parsed before any request is made. A null or non-numeric string such as
        // "12a" throws NumberFormatException straight to the caller, and the callback never hears
        // of it. "12" is sent as the number 12.
        para.add("PaperID", Integer.parseInt(PaperId));//试卷ID
        para.add("SbjId",Integer.parseInt(SbjId));
        // The time stamp goes out as a long number, not as the string form the LR models use.
        para.add("TimeStamp",System.currentTimeMillis());
        String json = para.getJson(para);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .addCollect( "Android.SpecialExam.AddSpecialSubjectsCollection", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TiKuResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The failure messages are the same four as in the two explanation calls.
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            switch (code) {
                                case 500:
                                case 404:
                                default:
                                    callBack.onFaild("服务器出错");
                                    break;
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFaild("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFaild("网络连接超时!!");
                        } else {
                            callBack.onFaild("发生未知错误"+e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TiKuResult bean) {
                        // The parsed TiKuResult is passed to onSuccessful unchanged.
                        callBack.onSuccessful(bean);
                    }
                });
    }

}
