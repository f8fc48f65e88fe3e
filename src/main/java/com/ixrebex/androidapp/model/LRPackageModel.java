/*
 * Loads the classes a user can choose for one subject, in two variants that differ only in the
 * remote method and one extra field. Both collect the user's auth key and table id from TGConfig,
 * the subject id, a millisecond time stamp and the app id. They serialize these to JSON and send
 * them through a freshly built Retrofit service on the io scheduler. Each result arrives as
 * LRChooseClass in the callback on the main thread.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.LRChooseClass;
import com.ixrebex.androidapp.contract.LRPackageContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LRPackageModel implements LRPackageContract.ILRPackageModel{
    @Override
    public void getLRPackage(int subjectId, TGOnHttpCallBack<LRChooseClass> callBack) {
        // The subjectId argument is sent as SubjectId. The UserTableId field always comes from
        // TGConfig, whatever the caller passes.
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey",TGConfig.getUserAuthKey());
        para.add("UserTableId",TGConfig.getUserTableId());
        para.add("SubjectId",subjectId );
        // The time stamp is the current wall-clock time in milliseconds converted to a string, so
        // it differs on each request.
        para.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        para.add("AppId",TGConsts.APP_ID);
        String json = para.getJson(para);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getPackage("NewApp.GetChooseClass", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<LRChooseClass>(callBack));
    }

    /**
     * Targets NewApp.GetChooseClassShiChang. Apart from the extra AuthKey field, its parameters
     * match getLRPackage.
     */
    @Override
    public void getLRPackageShiChang(int subjectId, TGOnHttpCallBack<LRChooseClass> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey",TGConfig.getUserAuthKey());
        para.add("UserTableId", TGConfig.getUserTableId());
        para.add("SubjectId",subjectId );
        // AuthKey repeats the same user auth key already sent as UserAuthKey.
        para.add("AuthKey",TGConfig.getUserAuthKey());
        para.add("TimeStamp", String.valueOf(System.currentTimeMillis()));
        para.add("AppId",TGConsts.APP_ID);
        String json = para.getJson(para);
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getPackageShiChang("NewApp.GetChooseClassShiChang", "1", json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<LRChooseClass>(callBack));
    }
}
