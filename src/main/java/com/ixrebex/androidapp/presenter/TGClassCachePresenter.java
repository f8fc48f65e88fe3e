/*
 * Fetches the learning record for a user, class and content id and hands it unchanged to the view.
 * Progress brackets the request. On failure the error string is not passed on; showNetErrror is
 * called with no arguments instead.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.LearnRecordSigle;
import com.ixrebex.androidapp.contract.TGClassCacheContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGClassCacheModel;

/**
 * 课程缓存：播放前查询学习记录（课程是否过期）
 */
public class TGClassCachePresenter implements TGClassCacheContract.IClassCachePresenter {
    private TGClassCacheContract.IClassCacheView view;
    private TGClassCacheContract.IClassCacheModel model;

    public TGClassCachePresenter(TGClassCacheContract.IClassCacheView view) {
        this.view = view;
        model = new TGClassCacheModel();
    }

    @Override
    public void getLearnRecord(int userid, int classId, int contentId) {
        view.showProgress();
        model.getLearnRecord(userid, classId, contentId, new TGOnHttpCallBack<LearnRecordSigle>() {
            @Override
            public void onSuccessful(LearnRecordSigle learnRecord) {
                view.hideProgress();
                // The record goes through unfiltered, so any decision based on its contents is
                // made by the view.
                view.showLearnRecord(learnRecord);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showNetErrror();
            }
        });
    }
}
