/*
 * Sends a feedback entry built from a user name fixed at construction plus a content and a type id
 * set through setters. The setters must be called before sendYiJian, because the request reads the
 * fields at call time and sends whatever they hold, which is null if a setter was never called.
 */
package com.ixrebex.androidapp.presenter;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.contract.TGFeedBackContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGFeedBackModel;

/**
 * 意见反馈
 */
public class TGFeedBackPresenter implements TGFeedBackContract.IFeedBackPresenter {
    private TGFeedBackContract.IFeedBackView view;
    private TGFeedBackContract.IFeedBackModel model;
    private String userName;
    private String content;
    /**
     * Both content and typeID start as null and keep the last value set, so a second submission
     * reuses them unless the setters are called again.
     */
    private String typeID;

    public TGFeedBackPresenter(TGFeedBackContract.IFeedBackView view, String userName) {
        this.view = view;
        this.userName = userName;
        model = new TGFeedBackModel();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    @Override
    public void sendYiJian() {
        view.showProgress();
        model.sendYiJian(userName, content, typeID, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.hideProgress();
                //001-成功
                if (TextUtils.equals("001", result.getMsgCode())) {
                    view.showData(result);
                } else {
                    // TextUtils.equals is null-safe, so a missing message code reaches this branch
                    // and shows getMsgContent().
                    view.showInfo(result.getMsgContent());
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }
}
