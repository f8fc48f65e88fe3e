/*
 * Loads a course directory for a given level and parent id and shows it in a view. The constructor
 * pairs the view with its own BelongClassModel, and each request shows progress, passes a callback
 * to the model, then hides progress before handing either the directory or the error text to the
 * view.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.CommonExamDirectory;
import com.ixrebex.androidapp.contract.BelongClassContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.BelongClassModel;

/**
 * 所属课程：按级别获取课程目录
 */
public class BelongClassPresenter implements BelongClassContract.IBelongClassPresenter {
    private BelongClassContract.IBelongClassView view;
    private BelongClassContract.IBelongClassModel model;

    public BelongClassPresenter(BelongClassContract.IBelongClassView view) {
        this.view = view;
        model = new BelongClassModel();
    }

    //接口参数顺序：level, parentId
    @Override
    public void getCommonExamDirectory(int level, int parentId) {
        // Progress is shown before the request so that both callback paths can hide it; the
        // directory is passed on without any message-code check.
        view.showProgress();
        model.getCommonExamDirectory(level, parentId, new TGOnHttpCallBack<CommonExamDirectory>() {
            @Override
            public void onSuccessful(CommonExamDirectory directory) {
                view.hideProgress();
                view.showCommonExamDirectory(directory);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError(error);
            }
        });
    }
}
