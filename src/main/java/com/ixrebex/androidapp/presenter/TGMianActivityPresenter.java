/*
 * Drives the home screen's background requests: the drawer's subject columns, version check,
 * activity pop-up, activity counting and live tags. None of these show a progress indicator, and
 * failures are only logged through DebugUtil, never shown to the user. The version check and the
 * activity fetch both send the version given at construction. The live-tag request does not touch
 * the view at all; it writes its result into TGConfig under "pktg" for the live page to read
 * later.
 */
package com.ixrebex.androidapp.presenter;

import com.google.gson.Gson;
import com.ixrebex.androidapp.been.ActivitiesResult;
import com.ixrebex.androidapp.been.PkTagBean;
import com.ixrebex.androidapp.been.VersionBeen;
import com.ixrebex.androidapp.contract.TGMianActivityContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGMianActivityModel;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGConfig;

/**
 * 首页：科目栏目、版本检测、活动弹窗、直播标签
 */
public class TGMianActivityPresenter implements TGMianActivityContract.IMianActivityPresenter {
    private TGMianActivityContract.IMianActivityView view;
    private TGMianActivityContract.IMianActivityModel model;
    // 当前版本号，版本检测和活动请求都带上
    private String version;

    public TGMianActivityPresenter(TGMianActivityContract.IMianActivityView view, String version) {
        this.view = view;
        this.version = version;
        model = new TGMianActivityModel();
    }

    @Override
    public void getDrawerLeftData() {
        // The callback is built by TGInterestPresenter's static callBack helper from this view, so
        // this presenter adds no handling of its own for drawer results.
        model.getDrawerLeftData(TGInterestPresenter.callBack(view));
    }

    @Override
    public void getVersions() {
        model.getVersions(version, new TGOnHttpCallBack<VersionBeen>() {
            @Override
            public void onSuccessful(VersionBeen versionBeen) {
                view.showVersions(versionBeen);
            }

            @Override
            public void onFaild(String errorMsg) {
                DebugUtil.i("版本检测", errorMsg);
            }
        });
    }

    @Override
    public void getActivities() {
        model.getActivities(version, new TGOnHttpCallBack<ActivitiesResult>() {
            @Override
            public void onSuccessful(ActivitiesResult result) {
                // Any code other than "001" is dropped silently, so no pop-up appears.
                if ("001".equals(result.getMsgCode())) {
                    view.showActivities(result);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                DebugUtil.i("活动弹窗", errorMsg);
            }
        });
    }

    @Override
    public void addActiveCount(int activeId, int addCount) {
        model.addActiveCount(activeId, addCount, new TGOnHttpCallBack<ActivitiesResult>() {
            // Counting needs no view update on success.
            @Override
            public void onSuccessful(ActivitiesResult result) {
            }

            @Override
            public void onFaild(String errorMsg) {
                DebugUtil.i("活动统计", errorMsg);
            }
        });
    }

    @Override
    public void getpkTg() {
        // 直播标签存入 "pktg"，直播页据此建立标签页
        model.getpkTg(new TGOnHttpCallBack<PkTagBean>() {
            @Override
            public void onSuccessful(PkTagBean pkTagBean) {
                // The stored value is written only on "001" with a non-null info, so a failed or
                // empty reply leaves any earlier "pktg" value untouched.
                if ("001".equals(pkTagBean.getMsgCode()) && pkTagBean.getInfo() != null) {
                    TGConfig.set("pktg", new Gson().toJson(pkTagBean.getInfo()));
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                DebugUtil.i("直播标签", errorMsg);
            }
        });
    }
}
