/*
 * Loads one page of class lessons for the signed-in user and hands the LRBaseHttpObjectBean of
 * LRCourse to the callback on the main thread. Parameters come from the arguments, TGConfig and
 * TGConsts. They are serialized to JSON and sent through a newly built Retrofit service as
 * NewApp.GetClassLessonListNewOne.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.LRBaseHttpObjectBean;
import com.ixrebex.androidapp.been.LRCourse;
import com.ixrebex.androidapp.contract.LRCourseContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LRCourseModel implements LRCourseContract.ICourseModel {
    @Override
    public void getCourse(int examId, int classType, int pageIndex, TGOnHttpCallBack<LRBaseHttpObjectBean<LRCourse>> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey",TGConfig.getUserAuthKey());
        para.add("AuthKey",TGConfig.getUserAuthKey());
        para.add("UserTableId",TGConfig.getUserTableId());
        // examId is sent as ClassType and classType as SubjectId. ClassId is always 0, and the user
        // auth key goes out under both UserAuthKey and AuthKey.
        para.add("ClassType",examId);
        para.add("ClassId",0);
        para.add("SubjectId",classType);
        para.add("NoNextLevel",1);
        // Page index and page size go out as strings, not numbers. For example, pageIndex 2 is
        // sent as "2", and the page size is fixed at "10" rather than TGConsts.PAGE_SIZE.
        para.add("PageIndex",""+pageIndex);
        para.add("PageSize","10");
        para.add("AppId",TGConsts.APP_ID);
        // Both of these flags are sent as 0 on every call.
        para.add("IsYiXueKeCheng",0);
        para.add("IsPaiXu",0);

        String json = para.getJson(para);
        // Unlike the models that use Schedulers.newThread(), this request runs on the io
        // scheduler, which reuses pooled threads.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getCourse("NewApp.GetClassLessonListNewOne", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(callBack));
    }
}
