/*
 * Loads the current user's wrong-question directory, taking the auth key and user id from TGConfig
 * when the request is made. Replies are routed by message code after progress is hidden.
 * Unexpected codes and transport failures both end in showErrorInfo, which carries no text.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGErrorProblemContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGErrorProblemModel;
import com.ixrebex.androidapp.utils.TGConfig;

//我的错题目录：001 显示，100 被踢，其余提示
public class TGErrorProblemPresenter implements TGErrorProblemContract.IErrorProblemPresenter {
    private TGErrorProblemContract.IErrorProblemView mView;
    /**
     * Typed as the contract's IMockModel interface, although the instance created in the
     * constructor is a TGErrorProblemModel.
     */
    private TGErrorProblemContract.IMockModel mModel;

    public TGErrorProblemPresenter(TGErrorProblemContract.IErrorProblemView view) {
        mView = view;
        mModel = new TGErrorProblemModel();
    }

    @Override
    public void getErrorProblemData() {
        mView.showProgress();
        // The literal "1" is sent as the third argument on every call and cannot be changed by the
        // view.
        mModel.getErrorProblemData(TGConfig.getUserAuthKey(), TGConfig.getUserID(), "1", new TGOnHttpCallBack<ThreeBean>() {
            @Override
            public void onSuccessful(ThreeBean bean) {
                mView.hideProgress();
                if ("001".equals(bean.getMsgCode())) {
                    mView.showErrorProblemData(bean);
                } else if ("100".equals(bean.getMsgCode())) {
                    mView.showExit(bean.getErrMsg());
                } else {
                    mView.showErrorInfo();
                }
            }

            @Override
            public void onFaild(String message) {
                mView.hideProgress();
                mView.showErrorInfo();
            }
        });
    }
}
