/*
 * Model, view and presenter interfaces for a main screen covering five requests: drawer data, a
 * version check, activities, an activity count update and a tag request. The view extends the
 * interest view, so one view class can serve both contracts.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.ActivitiesResult;
import com.ixrebex.androidapp.been.LanMuData;
import com.ixrebex.androidapp.been.PkTagBean;
import com.ixrebex.androidapp.been.VersionBeen;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

//请求科目和考试类别数据
public class TGMianActivityContract {

    public interface IMianActivityModel {
        void getDrawerLeftData(TGOnHttpCallBack<LanMuData> callBack);
        void getVersions(String version, TGOnHttpCallBack<VersionBeen> callBack);
        void getActivities(String version, TGOnHttpCallBack<ActivitiesResult> callBack);
        void addActiveCount(int activeId,int addCount,TGOnHttpCallBack<ActivitiesResult> callBack);
        void getpkTg(TGOnHttpCallBack<PkTagBean> callBack);
    }

    /**
     * showInfo and showDrawerLeftData repeat the parent's signatures exactly, so a single
     * implementation fulfils both interfaces.
     */
    public interface IMianActivityView extends TGInterestContract.IInterestView {
        void showInfo(String info);
        void showDrawerLeftData(LanMuData data);
        void showVersions(VersionBeen data);
        void showActivities(ActivitiesResult data);
    }

    /**
     * getVersions and getActivities take no arguments, so the presenter must supply the version for
     * both.
     */
    public interface IMianActivityPresenter {
        void getDrawerLeftData();
        void getVersions();
        void getActivities();
        void addActiveCount(int activeId,int addCount);
        void getpkTg();
    }


}
