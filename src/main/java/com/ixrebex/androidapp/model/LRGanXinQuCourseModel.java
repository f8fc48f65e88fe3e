/*
 * Handles the user's course interests. One call loads the list of classes to pick from, and the
 * other saves a chosen course. Each builds a parameter set, serializes it to JSON and sends it
 * through a Retrofit service created fresh per call, with results reaching the callback on the
 * main thread. The two calls share no state and can be made in any order.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.EmptyBean;
import com.ixrebex.androidapp.been.LRGanXinQuCourse;
import com.ixrebex.androidapp.contract.LRGanXinQuCourseContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LRGanXinQuCourseModel implements LRGanXinQuCourseContract.IGanXinQuCourseModel {

    @Override
    public void getGanXinQuCourseData(TGOnHttpCallBack<LRGanXinQuCourse> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        // The list request carries no user fields, only the app id and the current time in
        // milliseconds written as a decimal string.
        para.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        para.add("AppId",TGConsts.APP_ID);
        String json = para.getJson(para);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getGanXInQuClass("NewApp.GetLikeClassList", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<LRGanXinQuCourse>(callBack));
    }

    @Override
    public void saveGanXinQuCourse(String courseId, TGOnHttpCallBack<EmptyBean> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey", TGConfig.getUserAuthKey());
        para.add("UserTableId", TGConfig.getUserTableId());
        // The course id is sent under the key Class, next to the auth key and table id from
        // TGConfig, so the saved choice is tied to whichever user TGConfig holds at call time.
        para.add("Class", courseId);
        para.add("AppId",TGConsts.APP_ID);
        String json = para.getJson(para);
        // Saving runs on the io scheduler, while loading above uses a new thread. In both cases
        // the result arrives on the main thread.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .saveGanXInQuClass("NewApp.SetUserLikeClass", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<EmptyBean>(callBack));
    }

}
