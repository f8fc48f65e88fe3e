/*
 * Reads the user's class list and sets a package's top position, both by posting JSON parameters
 * to the same service method under different method names. The service comes from api(). Each
 * request is handed to TGSubscriber.request together with the callback, so this class sets no
 * schedulers itself.
 */
package com.ixrebex.androidapp.model;

import com.ixrebex.androidapp.been.MyClassListBean;
import com.ixrebex.androidapp.contract.TGMyClassListContract;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;

/**
 * 我的课程列表、套餐置顶
 */
public class TGMyClassListModel implements TGMyClassListContract.IMyClassListModel {

    @Override
    public void getMyClassLisstData(String token, String isMaths, TGOnHttpCallBack<MyClassListBean> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey", token);
        para.add("UserTableId", TGConfig.getUserTableId());
        para.add("IsMaths", isMaths);
        para.add("AppId", TGConsts.APP_ID);
        TGSubscriber.request(api().getMyClassList("NewApp.GetMyClassList", "1", para.getJson(para)), callBack);
    }

    @Override
    public void setTop(String token, String packageId, String objectiveTop, String type, TGOnHttpCallBack<MyClassListBean> callBack) {
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey", token);
        para.add("UserTableId", TGConfig.getUserTableId());
        para.add("PackageId", packageId);
        para.add("ObjectiveTop", objectiveTop);
        para.add("Type", type);
        // setTop reuses the getMyClassList service method, so only the method name separates it
        // from the list request, and its reply is also parsed as MyClassListBean.
        TGSubscriber.request(api().getMyClassList("NewApp.SetMyClassTop", "1", para.getJson(para)), callBack);
    }

    /**
     * Builds the service through TGRetrofitUtils at each use; both requests share this path.
     */
    private TGAPIService api() {
        return TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class);
    }

}
